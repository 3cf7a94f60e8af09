/*
 * Shows a grid of favourite cameras, one tile per id in the static favoriteIds list, each with the
 * camera's name and an image loaded on its own thread. Tiles are created once in onCreate and kept
 * in itemViews. layoutForOrientation inflates the landscape layout on tablets or the portrait one
 * otherwise, rebinds the header and six columns, and puts tile k into column k. A configuration
 * change repeats only the layout step, so tiles are not rebuilt.
 */
package com.zalnotec.page;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zalnotec.util.AppSettings;
import com.zalnotec.util.AppUtils;
import com.zalnotec.model.Camera;
import com.zalnotec.model.CameraRepository;
import com.quaberix.views.CButton;
import com.quaberix.views.CImageView;
import com.quaberix.views.CLabel;

import java.util.LinkedList;

import tr.gov.dorvonia.ibbceptrafik.R;

public class FavoritesAllCamerasPage extends BasePage implements View.OnClickListener {
	public static String					headerTitle	= "";
	/**
	 * Integer camera ids read in onCreate; when null the page builds no tiles.
	 */
	public static LinkedList				favoriteIds;
	FavoritesAllCamerasPage					instance;

	private CLabel							headerLabel;
	private CButton							backButton;
	private LinkedList						columns		= new LinkedList();
	private LinkedList						itemViews	= new LinkedList();

	private void showProgress(ProgressBar progressBar) {
		instance.runOnUiThread(new FavoriteProgressRunnable(this, progressBar));
	}

	/**
	 * A camera missing from the repository still gets a tile without a name, and its image thread
	 * is started with the id regardless.
	 */
	private View createItemView(int camId) {
		Camera camera = CameraRepository.Store.getCamera(camId);
		View view = getLayoutInflater().inflate(R.layout.favorites_allcams_item, null);
		CImageView imageView = (CImageView) view.findViewById(R.id.favorite_allcams_frame);
		ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.favorite_allcams_progress);
		CLabel label = (CLabel) view.findViewById(R.id.favorite_allcams_name);
		if (camera != null) {
			label.setText(camera.getName());
		}
		Thread thread = new Thread(new ItemImageLoadTask(this, camId, progressBar, imageView));
		thread.start();
		return view;
	}

	private void layoutForOrientation() {
		if (AppUtils.isTablet(instance))
			layoutLandscape();
		else {
			layoutPortrait();
		}
	}

	/**
	 * setContentView replaces the whole view tree, so the columns are rebound and each tile is
	 * detached from its old column before being added. Tiles are 300 by 268 dp with 3 dp side and
	 * top margins, or 429 by 383 dp with 4 dp on large screens.
	 */
	private void layoutLandscape() {
		setContentView(R.layout.favorites_all_cameras_landscape_layout);
		bindColumns();

		int k = 0;
		int itemCount = itemViews.size();
		while (k < itemCount) {
			View itemView = (View) itemViews.get(k);
			ViewParent parent = itemView.getParent();
			// Clearing the old parent only loses this tile, since each column receives one tile.
			if (parent != null) {
				ViewGroup vg = (ViewGroup) parent;
				vg.removeAllViews();
			}
			int dpWidth = 300;

			int dpHeight = 268;

			int margin = 3;
			if (AppSettings.isLargeScreen()) {
				dpWidth = 429;
				dpHeight = 383;

				margin = 4;
			}
			int width = AppUtils.dpToPx(dpWidth, instance);
			int height = AppUtils.dpToPx(dpHeight, instance);
			int dpMargin = AppUtils.dpToPx(margin, instance);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
			params.leftMargin = dpMargin;
			params.rightMargin = dpMargin;
			params.topMargin = dpMargin;
			itemView.setLayoutParams(params);
			((ViewGroup) columns.get(k)).addView(itemView);
			k++;
		}
	}

	/**
	 * Same steps as layoutLandscape with 308 by 276 dp tiles and a 6 dp top margin only, or 440 by
	 * 394 dp and 9 dp on large screens.
	 */
	private void layoutPortrait() {
		setContentView(R.layout.favorites_all_cameras_portrait_layout);

		bindColumns();

		int k = 0;
		int itemCount = itemViews.size();
		while (k < itemCount) {
			View itemView = (View) itemViews.get(k);
			ViewParent parent = itemView.getParent();
			if (parent != null) {
				ViewGroup vg = (ViewGroup) parent;
				vg.removeAllViews();
			}
			int dpWidth = 308;

			int dpHeight = 276;

			int margin = 6;
			if (AppSettings.isLargeScreen()) {
				dpWidth = 440;
				dpHeight = 394;

				margin = 9;
			}
			int width = AppUtils.dpToPx(dpWidth, instance);
			int height = AppUtils.dpToPx(dpHeight, instance);
			int dpMargin = AppUtils.dpToPx(margin, instance);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
			params.topMargin = dpMargin;
			itemView.setLayoutParams(params);
			((ViewGroup) columns.get(k)).addView(itemView);
			k++;
		}
	}

	/**
	 * Must follow setContentView, since the back button, header and columns are looked up in the
	 * layout just set; clearing keeps only the current layout's six columns.
	 */
	private void bindColumns() {
		backButton = (CButton) findViewById(R.id.favorite_allcams_back_btn);
		backButton.setOnClickListener(instance);

		headerLabel = (CLabel) findViewById(R.id.favorite_allcams_header_label);
		headerLabel.setText(headerTitle);

		columns.clear();
		columns.add((ViewGroup) findViewById(R.id.fav_allcams1));
		columns.add((ViewGroup) findViewById(R.id.fav_allcams2));
		columns.add((ViewGroup) findViewById(R.id.fav_allcams3));
		columns.add((ViewGroup) findViewById(R.id.fav_allcams4));
		columns.add((ViewGroup) findViewById(R.id.fav_allcams5));
		columns.add((ViewGroup) findViewById(R.id.fav_allcams6));
	}

	@Override
	public void onClick(View v) {
		if (v.equals(backButton))
			finish();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		layoutForOrientation();
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.setupActivity(this);
		instance = this;

		if (favoriteIds != null) {
			int k = 0;
			int idCount = favoriteIds.size();
			while (k < idCount) {
				int camId = ((Integer) favoriteIds.get(k)).intValue();
				View itemView = createItemView(camId);
				itemViews.add(itemView);
				k++;
			}
		}
		layoutForOrientation();
	}
}
