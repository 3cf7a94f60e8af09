/*
 * Shows saved favorites in three tabs: camera groups, sensor groups and single ispark entries.
 * onCreate reads them from FavoritesStore once through loadFavorites into three cached lists of
 * row views, and each tab swaps its list into listContainer. The static mode and selectedItem must
 * be set before the page starts. In CAMERA_MODE the tab strip collapses and the alt button opens a
 * name prompt that creates a new group holding selectedItem. In ANNOUNCEMENT_TYPE rows get
 * long-click listeners. The static instance serves as the Context for helpers, and state tracks
 * whether back should leave the page or return to a tab's top-level list.
 */
package com.zalnotec.page;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.zalnotec.helpers.FacebookUtils;
import com.zalnotec.map.MapOverlayLayer;
import com.zalnotec.model.Camera;
import com.zalnotec.model.Data;
import com.zalnotec.model.IsparkData;
import com.zalnotec.model.SensorData;
import com.zalnotec.model.repository.CameraRepositoryStore;
import com.zalnotec.storage.favorites.FavoritesStore;
import com.zalnotec.utils.AppUtils;
import com.quaberix.views.CButton;
import com.quaberix.views.CEditText;
import com.quaberix.views.CLabel;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import tr.gov.dorvonia.ibbceptrafik.R;

public class FavoritesPage extends BasePage implements View.OnClickListener {

	/**
	 * In this mode the tab strip is collapsed, the list matching selectedItem's type is shown, and
	 * the alt button opens the new-group prompt.
	 */
	public static final byte CAMERA_MODE = 1;
	/**
	 * Default mode: the cameras tab opens first and group and item rows get long-click listeners.
	 */
	public static final byte ANNOUNCEMENT_TYPE = 2;

	private CButton sensorsButton, camerasButton, othersButton, selectedTab;
	LinearLayout listContainer;
	private ScrollView listScroll;
	CButton backButton, altButton;
	private View newCategoryContainer;
	private CButton newCategoryNegativeButton, newCategoryPositiveButton;
	private CEditText newCategoryEdit;
	/**
	 * Set in onCreate and used as the Context for scaling, localized strings, keyboard calls and
	 * listener registration.
	 */
	public static FavoritesPage instance;
	/**
	 * Item filed into a newly named group in CAMERA_MODE; it is read at creation and on new
	 * intents, and cleared in onDestroy.
	 */
	public static Data selectedItem;
	public static byte mode = ANNOUNCEMENT_TYPE;
	/**
	 * Cached rows per tab, filled by loadFavorites; the show methods re-add these same View
	 * objects instead of rebuilding them.
	 */
	private LinkedList cameraViews = new LinkedList();
	LinkedList sensorViews = new LinkedList();
	LinkedList isparkViews = new LinkedList();
	/**
	 * 0 means a tab's top-level list is shown; onBackPressed treats 1 as a drilled-in level and
	 * returns to 0 instead of leaving the page.
	 */
	byte state = 0;

	/**
	 * Any exception while looking up the camera or inflating the row yields null, so callers must
	 * check the result.
	 */
	private View createCameraItem(int cid, String groupname) {
		View container = null;
		try {
			Camera c = CameraRepositoryStore.getCamera(cid);
			container = getLayoutInflater().inflate(R.layout.favorites_camera_item, null);
			CLabel title = (CLabel) container
					.findViewById(R.id.favorite_cameraitem_title_label);
			title.setText(c.getTitle());
			// The title gets a fixed height of 72, the info label is made invisible (4) and the
			// right-side button visible (0), so the row shows only the name.
			title.getLayoutParams().height = 72;
			View info = container.findViewById(R.id.favorite_cameraitem_info_label);
			info.setVisibility(4);
			info = container.findViewById(R.id.favorite_cameraitem_sagok_btn);

			info.setVisibility(0);

			// Every row type here uses the same sizing: height is AppUtils.scaledSize of 77 and
			// width -1 (MATCH_PARENT).
			int h = AppUtils.scaledSize(77, instance);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, h);
			container.setLayoutParams(lp);

			container.setOnClickListener(new CameraClickListener(this, c));
			// The long-click listener, which gets the group name, is attached only in
			// ANNOUNCEMENT_TYPE mode.
			if (mode == ANNOUNCEMENT_TYPE) {
				container.setOnLongClickListener(new CameraLongClickListener(this, groupname, c, container));
			}
		} catch (Exception ex) {
			container = null;
		}
		return container;
	}

	/**
	 * Reuses the camera item layout as a group header; the tag holds the group name so
	 * updateCameraCount can find this row later.
	 */
	private View createCameraGroup(String group, int count) {
		View container = getLayoutInflater().inflate(R.layout.favorites_camera_item,
				null);
		container.setTag(group);
		CLabel title = (CLabel) container
				.findViewById(R.id.favorite_cameraitem_title_label);
		title.setText(group);
		CLabel info = (CLabel) container
				.findViewById(R.id.favorite_cameraitem_info_label);
		// Example: a count of 3 gives "3 " followed by the localized camera-count text.
		info.setText(count + " " + FacebookUtils.getLocalizedString(instance, R.string.adet_kamera_bulunmaktadir));
		int h = AppUtils.scaledSize(77, instance);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, h);
		container.setLayoutParams(lp);
		container.setOnClickListener(new CameraGroupClickListener(this, group, info, count));
		if (mode == ANNOUNCEMENT_TYPE) {
			container.setOnLongClickListener(new CameraGroupLongClickListener(this, group, container));
		}
		return container;
	}

	/**
	 * Switching tabs resets state and the back caption; reselecting the current tab only hides the
	 * alt button. It does not fill the list, so callers follow it with the matching show method.
	 */
	private void selectTab(CButton b) {
		if (!b.equals(selectedTab)) {
			state = 0;
			backButton.setText(R.string.anasayfa);
			selectedTab.setSelected(false);
			b.setSelected(true);
			selectedTab = b;
		}
		altButton.setVisibility(4);
	}

	/**
	 * Rewrites the label of the row tagged with group, using the list size stored now in
	 * FavoritesStore. If the group is gone, the null list throws and the catch only prints it,
	 * leaving the label unchanged.
	 */
	private void updateCameraCount(String group) {
		try {
			Iterator it = cameraViews.iterator();
			View v = null;
			while (it.hasNext()) {
				v = (View) it.next();
				if (v.getTag().toString().equals(group)) {
					CLabel info = (CLabel) v
							.findViewById(R.id.favorite_cameraitem_info_label);
					int count = ((ArrayList) FavoritesStore.getCameraGroups().get(group)).size();
					info.setText(count + " " + FacebookUtils.getLocalizedString(instance, R.string.adet_kamera_bulunmaktadir));
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Counterpart of createCameraItem for sensors, looked up in MapOverlayLayer.sensors. A speed
	 * of 45 gives the localized speed word, ": 45 " and the localized unit. Any failure returns
	 * null.
	 */
	private View createSensorItem(int sid, String groupname) {
		View container = null;
		try {
			SensorData s = MapOverlayLayer.sensors.findById(sid);
			container = getLayoutInflater().inflate(R.layout.favorites_sensor_item, null);
			CLabel title = (CLabel) container
					.findViewById(R.id.favorite_sensoritem_title_label);
			title.setText(s.getTitle());
			CLabel info = (CLabel) container
					.findViewById(R.id.favorite_sensoritem_info_label);
			info.setText(FacebookUtils.getLocalizedString(instance, R.string.hiz) + ": " + s.getSpeed() + " " + FacebookUtils.getLocalizedString(instance, R.string.kmh));

			View okButton = container.findViewById(R.id.favorite_sensoritem_sagok_btn);

			okButton.setVisibility(0);
			int h = AppUtils.scaledSize(77, instance);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, h);
			container.setLayoutParams(lp);

			container.setOnClickListener(new SensorClickListener(this, s));
			if (mode == ANNOUNCEMENT_TYPE) {
				container.setOnLongClickListener(new SensorLongClickListener(this, groupname, s, container));
			}
		} catch (Exception ex) {
			container = null;
		}
		return container;
	}

	/**
	 * Sensor version of createCameraGroup, tagged with the group name for updateSensorCount.
	 */
	private View createSensorGroup(String group, int count) {
		View container = getLayoutInflater().inflate(R.layout.favorites_sensor_item,
				null);
		container.setTag(group);
		CLabel title = (CLabel) container
				.findViewById(R.id.favorite_sensoritem_title_label);
		title.setText(group);
		CLabel info = (CLabel) container
				.findViewById(R.id.favorite_sensoritem_info_label);
		info.setText(count + " " + FacebookUtils.getLocalizedString(instance, R.string.adet_yol_sensoru_bulunmaktadir));
		int h = AppUtils.scaledSize(77, instance);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, h);
		container.setLayoutParams(lp);
		container.setOnClickListener(new SensorGroupClickListener(this, group, info, count));
		if (mode == ANNOUNCEMENT_TYPE) {
			container.setOnLongClickListener(new SensorGroupLongClickListener(this, group, container));
		}
		return container;
	}

	/**
	 * Same lookup as updateCameraCount, over sensorViews and the stored sensor groups.
	 */
	private void updateSensorCount(String group) {
		try {
			Iterator it = sensorViews.iterator();
			View v = null;
			while (it.hasNext()) {
				v = (View) it.next();
				if (v.getTag().toString().equals(group)) {
					CLabel info = (CLabel) v
							.findViewById(R.id.favorite_sensoritem_info_label);
					int count = ((ArrayList) FavoritesStore.getSensorGroups().get(group)).size();
					info.setText(count + " " + FacebookUtils.getLocalizedString(instance, R.string.adet_yol_sensoru_bulunmaktadir));
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Ispark entries are not grouped, so each row is one item tagged "ispark:" plus its id. The
	 * long-click listener is attached in every mode, and failures return null.
	 */
	private View createIsparkItem(int iid) {
		View container = null;
		try {
			IsparkData i = CameraRepositoryStore.getIspark(iid);
			container = getLayoutInflater().inflate(R.layout.favorites_ispark_item, null);
			container.setTag("ispark:" + iid);
			CLabel title = (CLabel) container
					.findViewById(R.id.favorite_isparkitem_title_label);
			title.setText(i.getTitle());
			title.getLayoutParams().height = 72;
			View info = container
					.findViewById(R.id.favorite_isparkitem_info_label);
			info.setVisibility(4);

			int h = AppUtils.scaledSize(77, instance);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, h);
			container.setLayoutParams(lp);

			container.setOnClickListener(new IsparkClickListener(this, i));
			container.setOnLongClickListener(new IsparkLongClickListener(this, i, container));
		} catch (Exception ex) {
			container = null;
		}
		return container;
	}

	/**
	 * Collapses the three tab buttons to zero height; they stay in the layout but take no space.
	 */
	private void hideTabHeights() {
		ViewGroup.LayoutParams lp = sensorsButton.getLayoutParams();
		lp.height = 0;
		sensorsButton.setLayoutParams(lp);
		lp = camerasButton.getLayoutParams();
		lp.height = 0;
		camerasButton.setLayoutParams(lp);
		lp = othersButton.getLayoutParams();
		lp.height = 0;
		othersButton.setLayoutParams(lp);
	}

	/**
	 * Hashtable enumeration order is unspecified, so group rows appear in no fixed order. Groups
	 * mapped to null are skipped. Ispark ids are stored as strings, parsed, and dropped when their
	 * row cannot be built.
	 */
	private void loadFavorites() {
		View childView = null;
		Hashtable camerahash = FavoritesStore.getCameraGroups();

		if (camerahash.size() > 0) {
			Enumeration en = camerahash.keys();
			Object key = null;
			List group = null;
			while (en.hasMoreElements()) {
				key = en.nextElement();
				group = (List) camerahash.get(key);
				if (group != null) {
					int count = group.size();
					childView = createCameraGroup((String) key, count);
					cameraViews.add(childView);
				}
			}
		}
		Hashtable sensorhash = FavoritesStore.getSensorGroups();

		if (sensorhash.size() > 0) {
			Enumeration en = sensorhash.keys();
			Object key = null;
			List group = null;
			while (en.hasMoreElements()) {
				key = en.nextElement();
				group = (List) sensorhash.get(key);
				if (group != null) {
					int count = group.size();
					childView = createSensorGroup((String) key, count);
					sensorViews.add(childView);
				}
			}
		}
		ArrayList isparkgroup = FavoritesStore.getIsparkIds();
		String isparkid = "";
		Iterator it = isparkgroup.iterator();
		while (it.hasNext()) {
			isparkid = (String) it.next();
			childView = createIsparkItem(AppUtils.parseInt(isparkid));
			if (childView != null) {
				isparkViews.add(childView);
			}
		}
	}

	/**
	 * The list is cleared first because the cached views are reused, and Android rejects adding a
	 * child that still has a parent.
	 */
	private void showCameras() {
		listContainer.removeAllViews();
		Iterator it = cameraViews.iterator();
		View v = null;
		while (it.hasNext()) {
			v = (View) it.next();
			listContainer.addView(v);
		}
	}

	private void showSensors() {
		listContainer.removeAllViews();
		Iterator it = sensorViews.iterator();
		View v = null;
		while (it.hasNext()) {
			v = (View) it.next();
			listContainer.addView(v);
		}
	}

	private void showIsparks() {
		listContainer.removeAllViews();
		Iterator it = isparkViews.iterator();
		View v = null;
		while (it.hasNext()) {
			v = (View) it.next();
			listContainer.addView(v);
		}
	}

	/**
	 * Fixed bottom margins per orientation: landscape uses 10 for the alt button and 72 for the
	 * list, portrait uses 110 and 172. The casts require altButton to sit in a RelativeLayout and
	 * listScroll in a LinearLayout.
	 */
	private void adjustMargins() {
		if (AppUtils.isLandscape((Context) instance)) {
			LinearLayout.LayoutParams lp = null;
			RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) altButton
					.getLayoutParams();
			rlp.bottomMargin = 10;
			altButton.setLayoutParams(rlp);
			lp = (LinearLayout.LayoutParams) listScroll.getLayoutParams();
			lp.bottomMargin = 72;
			listScroll.setLayoutParams(lp);
		} else {
			LinearLayout.LayoutParams lp = null;
			RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) altButton
					.getLayoutParams();
			rlp.bottomMargin = 110;
			altButton.setLayoutParams(rlp);
			lp = (LinearLayout.LayoutParams) listScroll.getLayoutParams();
			lp.bottomMargin = 172;
			listScroll.setLayoutParams(lp);
		}
	}

	/**
	 * Shows the prompt and opens the keyboard on its field; hideNewCategory reverses both.
	 */
	private void showNewCategory() {
		newCategoryContainer.setVisibility(0);
		AppUtils.showKeyboard(newCategoryEdit, instance);
	}

	private void hideNewCategory() {
		newCategoryContainer.setVisibility(4);
		AppUtils.hideKeyboard(newCategoryEdit, instance);
	}

	/**
	 * Adds the row both to the cache and to the on-screen list.
	 */
	public void addIsparkView(int iid) {
		View v = createIsparkItem(iid);
		isparkViews.add(v);
		listContainer.addView(v);
	}

	/**
	 * Strips the prefix from each tag: "ispark:42" becomes "42" and matches iid 42. The matching
	 * row is detached from its parent and dropped from the cache. Exceptions are printed and
	 * swallowed.
	 */
	public void removeIsparkView(int iid) {
		try {
			Iterator it = isparkViews.iterator();
			View v = null;
			String s = null;
			while (it.hasNext()) {
				v = (View) it.next();
				s = v.getTag().toString();
				s = s.replace("ispark:", "");
				if (("" + iid).equals(s)) {
					((ViewGroup) v.getParent()).removeView(v);
					isparkViews.remove(v);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		// In the drilled-in state, back restores the home caption, hides the alt button and
		// redraws the selected tab's top-level list instead of finishing the activity.
		if (state == 1) {
			backButton.setText(R.string.anasayfa);
			state = 0;
			altButton.setVisibility(4);
			if (camerasButton.isSelected()) {
				showCameras();
			} else if (sensorsButton.isSelected()) {
				showSensors();
			} else if (othersButton.isSelected()) {
				showIsparks();
			}
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.equals(backButton)) {
			onBackPressed();
		} else if (v.equals(camerasButton)) {
			selectTab(camerasButton);
			showCameras();
		} else if (v.equals(sensorsButton)) {
			selectTab(sensorsButton);
			showSensors();
		} else if (v.equals(othersButton)) {
			selectTab(othersButton);
			showIsparks();
		} else if (v.equals(altButton)) {
			if (mode == CAMERA_MODE) {
				showNewCategory();
			}
		} else if (v.equals(newCategoryPositiveButton)) {
			// An empty name creates nothing, but the prompt still closes below.
			String cname = newCategoryEdit.getText().toString();
			if (!cname.equals("")) {
				View newChildView = null;
				switch (selectedItem.getType()) {
				case SENSOR:
					// The && skips addSensorToGroup when addSensorGroup fails. The new row starts
					// at a count of 1 for the single added item.
					if (FavoritesStore
							.addSensorGroup(instance, cname)
							&& FavoritesStore.addSensorToGroup(
									instance, cname, (SensorData) selectedItem)) {
						newChildView = createSensorGroup(cname, 1);
						sensorViews.add(newChildView);
						listContainer.addView(newChildView);
					}
					break;
				case CAMERA:
					if (FavoritesStore
							.addCameraGroup(instance, cname)
							&& FavoritesStore.addCameraToGroup(
									instance, cname, (Camera) selectedItem)) {
						newChildView = createCameraGroup(cname, 1);
						cameraViews.add(newChildView);
						listContainer.addView(newChildView);
					}
					break;

				default:
					break;
				}
			}
			hideNewCategory();
		} else if (v.equals(newCategoryNegativeButton)) {
			hideNewCategory();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Margins are re-applied for the new orientation before the superclass handles the change.
		adjustMargins();
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// loadFavorites and adjustMargins use instance as their Context, so it must be set first.
		instance = FavoritesPage.this;
		AppUtils.initActivity(this);
		setContentView(R.layout.favorite_page_layout);
		listContainer = (LinearLayout) findViewById(R.id.favoritepage_listview);
		listScroll = (ScrollView) findViewById(R.id.favoritepage_listview_parent);
		backButton = (CButton) findViewById(R.id.favorite_page_back_btn);
		backButton.setOnClickListener(this);
		sensorsButton = (CButton) findViewById(R.id.favorite_page_sensors_btn);
		sensorsButton.setOnClickListener(this);
		camerasButton = (CButton) findViewById(R.id.favorite_page_cameras_btn);
		camerasButton.setOnClickListener(this);
		othersButton = (CButton) findViewById(R.id.favorite_page_others_btn);
		othersButton.setOnClickListener(this);
		altButton = (CButton) findViewById(R.id.favorite_page_alt_btn);
		altButton.setOnClickListener(instance);

		newCategoryContainer = findViewById(R.id.favorite_page_new_cat_btn);
		newCategoryEdit = (CEditText) findViewById(R.id.favorite_page_new_cat_edit);
		newCategoryNegativeButton = (CButton) findViewById(R.id.favorite_page_new_cat_negative_btn);
		newCategoryPositiveButton = (CButton) findViewById(R.id.favorite_page_new_cat_positive_btn);
		newCategoryNegativeButton.setOnClickListener(instance);
		newCategoryPositiveButton.setOnClickListener(instance);

		camerasButton.setSelected(true);
		sensorsButton.setSelected(false);
		othersButton.setSelected(false);

		// selectTab compares against and deselects selectedTab, so it must be non-null before any
		// tab switch.
		selectedTab = camerasButton;
		loadFavorites();
		// The alt button is shown after selectTab, which hides it. Without a selectedItem the list
		// stays empty in this mode.
		if (mode == CAMERA_MODE) {
			hideTabHeights();
			if (selectedItem != null) {
				switch (selectedItem.getType()) {
				case SENSOR:
					selectTab(sensorsButton);
					showSensors();
					break;
				case CAMERA:
					showCameras();
					break;

				default:
					break;
				}
				altButton.setVisibility(0);
			}
		} else if (mode == ANNOUNCEMENT_TYPE) {
			showCameras();
		}
		adjustMargins();
	}

	@Override
	protected void onDestroy() {
		selectedItem = null;
		// Another FavoritesPage may have replaced instance since then, so it is cleared only while
		// it still points here.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (mode == CAMERA_MODE) {
			hideTabHeights();
			if (selectedItem != null) {
				switch (selectedItem.getType()) {
				case SENSOR:
					showSensors();
					break;
				case CAMERA:
					showCameras();
					break;

				default:
					break;
				}
				altButton.setVisibility(0);
			}
			state = 0;
		}
	}
}
