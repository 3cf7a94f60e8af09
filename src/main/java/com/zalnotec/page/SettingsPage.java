/*
 * Settings screen that reads each stored preference into its toggle or label, then listens for
 * changes and writes them back. onCreate sets each toggle's checked state before attaching this
 * page as the listener, so restoring the saved state writes nothing. onCheckedChanged stores the
 * new value and, for some toggles, applies it at once to the map, the overlays or the notification
 * setup. Clicks open single-choice dialogs for update frequency and connection type, or close the
 * page. A click can also register this page as a minutes listener and then start the update
 * scheduler.
 */
package com.zalnotec.page;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.zalnotec.cmap.InfoOverlay;
import com.zalnotec.cmap.MapInitializer;
import com.zalnotec.common.FacebookUtils;
import com.zalnotec.overlay.MapOverlayLayer;
import com.zalnotec.util.AppUtils;
import com.zalnotec.util.NetworkUtils;
import com.zalnotec.util.PrefsHelper;
import com.quaberix.views.CButton;
import com.quaberix.views.CLabel;
import com.quaberix.views.CRelativeLayout;
import com.quaberix.views.CToggleButton;

import tr.gov.dorvonia.ibbceptrafik.R;

/**
 * Main settings page
 */
public class SettingsPage extends BasePage implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener, UpdateMinutesListener {

	/**
	 * Update frequency label
	 */
	private CLabel updateFreqLabel;

	/**
	 * Label showing the widget update frequency
	 */
	private CLabel updateFreqInfo;

	/**
	 * Label showing the update type
	 */
	private CLabel updateTypeInfo;

	/**
	 * Show opening settings button
	 */
	private CToggleButton showOpeningToggle;

	/**
	 * Map type button
	 */
	private CToggleButton mapToggle;

	/**
	 * Satellite type button
	 */
	private CToggleButton satelliteToggle;

	/**
	 * Live feed show switch
	 */
	private CToggleButton liveFeedToggle;

	/**
	 * Update frequency button
	 */
	private CRelativeLayout updateFreqFrame;

	/**
	 * Update settings layout
	 */
	private CRelativeLayout updateLayout;

	/**
	 * Internet settings layout
	 */
	private CRelativeLayout internetLayout;
	
	/**
	 * Back button
	 */
	private CButton backButton;

	/**
	 * Location tracking switch
	 */
	private CToggleButton locationToggle;
	
	/**
	 * Speed info toggle button
	 */
	private CToggleButton speedInfoToggle;
	
	/**
	 * Notifications toggle button
	 */
	private CToggleButton notificationToggle;
	
	/**
	 * Stations info toggle button
	 */
	private CToggleButton stationsToggle;
	
	/**
	 * Toggle for the camera link setting, stored through NetworkStatus.
	 */
	private CToggleButton cameraLinkToggle;
	
	/**
	 * Toggle for sending notifications; a change also re-runs the main page's GCM setup.
	 */
	private CToggleButton notificationSendToggle;
	
	/**
	 * Area whose touches go to PrivacyTouchListener.
	 */
	private View privacyView;
	
	/**
	 * The dialog opens with the stored frequency index selected and passes the choice to
	 * UpdateFreqSelectListener; Cancel or the back key only dismisses it.
	 */
	private void showUpdateFrequencyDialog() {
		int itemIndex = NetworkUtils
				.getUpdateFrequencyIndex(this, PrefsHelper.SettingsStore);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setSingleChoiceItems(R.array.widget_guncelleme_secenekleri,
				itemIndex, new UpdateFreqSelectListener(this));
		builder.setNegativeButton(R.string.iptal, null);
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	/**
	 * Same pattern as the frequency dialog, using the stored connection type index and its own
	 * option array.
	 */
	private void showInternetDialog() {
		int itemIndex = NetworkUtils
				.getInternetIndex(this, PrefsHelper.SettingsStore);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setSingleChoiceItems(R.array.widget_internet_secenekleri,
				itemIndex, new InternetSelectListener(this));
		builder.setNegativeButton(R.string.iptal, null);
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Maps the stored frequency index to text: 0, 1 and 2 give 5, 15 and 30 minutes, 3 and 4 give
	 * 1 and 2 hours, and 5 means periodic updates are off. Any other index leaves the label empty.
	 * The connection type label shows the array entry at the stored index. Any exception ends the
	 * method quietly, and a label set before it keeps its new text.
	 */
	final void refreshSettingsLabels() {
		try {
			int frequencyValue = NetworkUtils.getUpdateFrequencyIndex(this,
					PrefsHelper.SettingsStore);
			String freqValueStr = "";

			if (frequencyValue == 0) {
				freqValueStr = "5 " + FacebookUtils.getLocalizedString(this, R.string.dakika);
			} else if (frequencyValue == 1) {
				freqValueStr = "15 " + FacebookUtils.getLocalizedString(this, R.string.dakika);
			} else if (frequencyValue == 2) {
				freqValueStr = "30 " + FacebookUtils.getLocalizedString(this, R.string.dakika);
			} else if (frequencyValue == 3) {
				freqValueStr = "1 " + FacebookUtils.getLocalizedString(this, R.string.saat);
			} else if (frequencyValue == 4) {
				freqValueStr = "2 " + FacebookUtils.getLocalizedString(this, R.string.saat);
			} else if (frequencyValue == 5) {
				freqValueStr = FacebookUtils.getLocalizedString(this, R.string.periyodik_guncellemeyi_kapat);
			}

			updateFreqInfo.setText(freqValueStr);

			int internetValue = NetworkUtils.getInternetIndex(this,
					PrefsHelper.SettingsStore);
			String[] interTypes = getResources().getStringArray(
					R.array.widget_internet_secenekleri);

			updateTypeInfo.setText(interTypes[internetValue]);

		} catch (Exception ex) {
		}
	}
	
	@Override
	public void onUpdateMinutesChanged(int newMinutes) {
		updateFreqLabel.setText(newMinutes + "dk");
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Any exception from the storage or UI calls below is swallowed, so the toggle keeps its
		// new state even if applying it fails.
		try {
			// Values stored under mapTypeTag: true for the standard map, false for satellite.
			boolean isMap = true;
			boolean isSatellite = false;

			// Map and satellite toggles act as one radio pair. The checked one is disabled so it
			// cannot be unchecked by tapping, and the other is enabled and unchecked. That change
			// calls back here with isChecked false, which these branches ignore.
			if (buttonView.equals(mapToggle)) {
				if (isChecked) {
					mapToggle.setEnabled(false);
					satelliteToggle.setEnabled(true);

					satelliteToggle.setChecked(false);
					PrefsHelper.SettingsStore
							.putBoolean(this, "mapTypeTag", isMap);		
					MapInitializer.MapSettings.setStandardMap(isMap);
				}
			} else if (buttonView.equals(satelliteToggle)) {
				if (isChecked) {
					satelliteToggle.setEnabled(false);
					mapToggle.setEnabled(true);

					mapToggle.setChecked(false);
					PrefsHelper.SettingsStore
							.putBoolean(this, "mapTypeTag", isSatellite);					
							MapInitializer.MapSettings.setStandardMap(isSatellite);
				}
			} else if (buttonView.equals(liveFeedToggle)) {
				// Only stored here; nothing on the map changes at once.
				PrefsHelper.SettingsStore.putBoolean(this,
						"liveCameraSettingKey", isChecked);				
			} else if (buttonView.equals(showOpeningToggle)) {
				NetworkUtils.NetworkStatus.setOpeningEnabled(this, isChecked);
			} else if (buttonView.equals(locationToggle)) { 
				NetworkUtils.NetworkStatus.setLocationEnabled(this, isChecked);
				MapInitializer.MapSettings.setLocationTracking(isChecked);
			} else if (buttonView.equals(speedInfoToggle)) { 
				NetworkUtils.NetworkStatus.setSpeedInfoEnabled(this, isChecked);
				// The preference is saved before the overlay is touched, so if the overlay call
				// throws, the setting is still stored.
				MapOverlayLayer.overlay.setSpeedInfoVisible(isChecked);
			} else if (buttonView.equals(notificationToggle)) { 
				NetworkUtils.NetworkStatus.setNotificationEnabled(this, isChecked);
				// The info view is redrawn so it reflects the new notification setting at once.
				InfoOverlay.infoView.refresh();
			} else if (buttonView.equals(stationsToggle)) { 
				NetworkUtils.NetworkStatus.setStationsEnabled(this, isChecked);
				InfoOverlay.infoView.refresh();
			}else if (buttonView.equals(notificationSendToggle)){
				NetworkUtils.NetworkStatus.setNotificationSendEnabled(this, isChecked);
					// Runs after the new send setting is stored, so the GCM setup sees it.
					MainPage.instance.initGcm();
			}
			else if (buttonView.equals(cameraLinkToggle)) { 
				NetworkUtils.NetworkStatus.setCameraLinkEnabled(this, isChecked);
			}
		} catch (Exception e) {}
	}

	/**
	 * Click callback
	 */
	@Override
	public void onClick(View v) {
		if (v.equals(backButton)) {
			finish();
		} else if (v.equals(updateFreqFrame)) {
			// Registered before the scheduler starts, so this page receives the new minutes
			// through onUpdateMinutesChanged.
			SettingsUpdateFrePage.registerListener(this);			
			
			UpdateScheduler.scheduler.start();
		} else if (v.equals(updateLayout)) {
			showUpdateFrequencyDialog();
		} else if (v.equals(internetLayout)) {
			showInternetDialog();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		AppUtils.setupWindow(this);
		setContentView(R.layout.settings_page);

		// show map opening
		showOpeningToggle = (CToggleButton) findViewById(R.id.buttonSettingsShowOpeningSwitch);		
		boolean isOpeningEnabled = NetworkUtils.NetworkStatus.isOpeningEnabled(this);		
		showOpeningToggle.setChecked(isOpeningEnabled);
		showOpeningToggle.setOnCheckedChangeListener(this);

		// map selection buttons
		mapToggle = (CToggleButton) findViewById(R.id.imageViewSettingsMap);
		satelliteToggle = (CToggleButton) findViewById(R.id.imageViewSettingsSatellite);
		// With nothing stored the default true selects the standard map; only the stored choice is
		// checked, and listeners are attached afterwards so this writes nothing back.
		if (PrefsHelper.SettingsStore.getBoolean(this, "mapTypeTag", true)) {
			mapToggle.setChecked(true);
		} else {
			satelliteToggle.setChecked(true);
		}
		mapToggle.setOnCheckedChangeListener(this);
		satelliteToggle.setOnCheckedChangeListener(this);

		// getting controls
		updateFreqLabel = (CLabel) findViewById(R.id.textViewSettingsUpdateFrequency);

		liveFeedToggle = (CToggleButton) findViewById(R.id.buttonSettingsShowLiveFeedSwitch);
		boolean isLiveFeedEnabled = PrefsHelper.SettingsStore.getBoolean(this,
				"liveCameraSettingKey", true);
		liveFeedToggle.setChecked(isLiveFeedEnabled);
		liveFeedToggle.setOnCheckedChangeListener(this);

		updateFreqFrame = (CRelativeLayout) findViewById(R.id.settings_update_fre_frame);
		updateFreqFrame.setOnClickListener(this);

		updateLayout = (CRelativeLayout) findViewById(R.id.relativeLayoutWidgetSettingsUpdate);
		internetLayout = (CRelativeLayout) findViewById(R.id.relativeLayoutWidgetSettingsInternet);
		updateLayout.setOnClickListener(this);
		internetLayout.setOnClickListener(this);

		backButton = (CButton) findViewById(R.id.settings_page_back_btn);
		backButton.setOnClickListener(this);

		// This label uses the minutes from UpdateSettingsStore, while the frequency info label
		// uses the separate index from NetworkUtils.
		int minutes = UpdateSettingsStore.getUpdateMinutes(this);
		updateFreqLabel.setText(minutes + "dk");

		updateFreqInfo = (CLabel) findViewById(R.id.widgetSettingsUpdateFreInfo);
		updateTypeInfo = (CLabel) findViewById(R.id.widgetSettingsUpdateTypeInfo);

		// Placed after both info labels are found, since it writes to them.
		refreshSettingsLabels();
		
		//show location tracking
		locationToggle = (CToggleButton) findViewById(R.id.settings_konum_takibi_izin_btn);
		boolean isLocationEnabled = NetworkUtils.NetworkStatus.isLocationEnabled(this);		
		locationToggle.setChecked(isLocationEnabled);
		locationToggle.setOnCheckedChangeListener(this);
		
		//show speed info
		speedInfoToggle = (CToggleButton) findViewById(R.id.settings_hiz_bilgisi_btn);
		notificationToggle = (CToggleButton) findViewById(R.id.settings_bildirim_btn);
		stationsToggle = (CToggleButton) findViewById(R.id.settings_iskeleler_btn);
		cameraLinkToggle = (CToggleButton) findViewById(R.id.buttonSettingsShowCameraLinkSwitch);
		
		boolean isSpeedInfoEnabled = NetworkUtils.NetworkStatus.isSpeedInfoEnabled(this);
		boolean isNotificationEnabled = NetworkUtils.NetworkStatus.isNotificationEnabled(this);
		boolean isStationsEnabled = NetworkUtils.NetworkStatus.isStationsEnabled(this);
		boolean isCameraLinkEnabled = NetworkUtils.NetworkStatus.isCameraLinkEnabled(this);
		speedInfoToggle.setChecked(isSpeedInfoEnabled);
		speedInfoToggle.setOnCheckedChangeListener(this);
		notificationToggle.setChecked(isNotificationEnabled);
		notificationToggle.setOnCheckedChangeListener(this);
		stationsToggle.setChecked(isStationsEnabled);
		stationsToggle.setOnCheckedChangeListener(this);
		cameraLinkToggle.setChecked(isCameraLinkEnabled);
		cameraLinkToggle.setOnCheckedChangeListener(this);
		
		//notification send
		notificationSendToggle = (CToggleButton)findViewById(R.id.settings_bildirim_gonderme_btn);
		boolean isNotificationSendEnabled = NetworkUtils.NetworkStatus.isNotificationSendEnabled(this);
		notificationSendToggle.setChecked(isNotificationSendEnabled);
		notificationSendToggle.setOnCheckedChangeListener(this);
		
		//privacy info view		 		
		privacyView = findViewById(R.id.privacyinfoview);
			
		// The helper is passed to the touch listener attached below.
		PrivacyTouchHelper touchHelper = new PrivacyTouchHelper(this);
		
		privacyView.setOnTouchListener(new PrivacyTouchListener(this, touchHelper));			
	}	
}
