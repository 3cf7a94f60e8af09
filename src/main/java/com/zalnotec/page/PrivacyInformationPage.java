package com.zalnotec.page;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.hb.views.PinnedSectionListView;
import com.zalnotec.app.ZalnoTecApplication;
import com.zalnotec.common.DeviceInfo;
import com.zalnotec.common.FacebookUtils;
import com.zalnotec.config.DbConfig;
import com.zalnotec.config.DbModePrefs;
import com.zalnotec.core.session.SessionManager;
import com.zalnotec.util.DeviceUtils;

import tr.gov.dorvonia.ibbceptrafik.R;

/**
 * Privacy information display activity
 */
public class PrivacyInformationPage extends BasePage {

	/** Database switcher button */
	ToggleButton testModeToggle;
	
	/** Device info list view */
	PinnedSectionListView settingsList;
	
	/** Label detecting current state of development mode */
	TextView dbModeLabel;
	
	/** Display labels for app settings */
	String[] infoLabels = { 
			"Application Build Number" , 
			"Device OS Version" , 
			"DeviceId" , 
			"Database Version" , 
			"Device Application Token", 
			"Database Update Date" , 
			"Device Model" , 
			"Application Version" ,
			"User Id"
	};
	
	/** Display values for app settings */
	String[] infoValues;
	
	/**
	 * Changes the type of database used in the app
	 * @param isTest Whether in development mode or not
	 */
	private void applyDbMode(boolean isTest) {
		// The persisted preference is taken from this static flag, so the stored mode and the
		// in-memory mode always agree before the database is reloaded.
		DbConfig.isProduction = !isTest;

		if (isTest) {
			dbModeLabel.setText(FacebookUtils.getLocalizedString(this, R.string.privacypage_testdb));
		} else {
			dbModeLabel.setText(FacebookUtils.getLocalizedString(this, R.string.privacypage_proddb));
		}

		DbModePrefs.setProductionDb(this, DbConfig.isProduction);
		ZalnoTecApplication.reloadDatabase();
		ZalnoTecApplication.getDatabaseInfo();
	}
	
	/**
	 * Build up page GUI
	 */
	private void setupViews() {
		
		//get device info
		DeviceInfo info = buildDeviceInfo();
		
		settingsList = (PinnedSectionListView) findViewById(R.id.listview_privacy);
		
		// The device info is gathered once, when the page is set up, and is not refreshed when the
		// mode toggle changes.
		settingsList.setAdapter(new DeviceInfoAdapter(this, this, android.R.layout.simple_list_item_1, android.R.id.text1, info));
		testModeToggle = (ToggleButton) findViewById(R.id.privacyinfolayout_switcher);
		dbModeLabel = (TextView) findViewById(R.id.privacyinfolayout_textview);
		findViewById(R.id.settings_page_back_btn).setOnClickListener(new BackToSettingsListener(this));

		boolean isProduction = DbModePrefs.isProduction(this);
		boolean isTest = !isProduction;

		// Runs on every page open, so the database is reloaded even when the stored mode is
		// unchanged.
		applyDbMode(isTest);
		// Set before the listener is attached, so restoring the stored state does not fire
		// DbModeToggleListener a second time.
		testModeToggle.setChecked(isTest);

		testModeToggle.setOnCheckedChangeListener(new DbModeToggleListener(this));
	}
	
	/**
	 * Builds a device info object
	 */
	private DeviceInfo buildDeviceInfo() {
		DeviceInfo info = new DeviceInfo();
		
		//android version
		info.setOsVersion(Build.VERSION.RELEASE);
		
		//db info
		String dbVersion = ZalnoTecApplication.getDatabaseInfo().getVersion();
		// The placeholder version "empty" is shown as "0".
		info.setDbVersion(dbVersion.equals("empty") ? "0" : dbVersion);
		
		try {
			//get app info		
			PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			// If the package lookup fails, build number and app version stay unset and only the
			// stack trace is printed.
			info.setBuildNumber(packageInfo.versionCode + "");
			info.setAppVersion(packageInfo.versionName);
			
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		//device model
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		String deviceModel = manufacturer + " " + model;		
		info.setDeviceModel(deviceModel);
		
		//device id
		String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);		
		info.setDeviceId(deviceId);
		
		//device token
		info.setAppToken(getPackageName());
		
		//get last db install time		
		String dbDate = DeviceUtils.getLastUpdateDate(this);	
		
		try {
			//if no value is stored, fall back to app install time
			if (dbDate == null) {
				PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);				
				dbDate = String.valueOf(packageInfo.firstInstallTime);
			}		
		} catch (PackageManager.NameNotFoundException e) {}
		
		info.setDbUpdateDate(dbDate);
		info.setUserId(String.valueOf(SessionManager.getUserId()));
		
		return info;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_information_layout);
		setupViews();
	}

}
