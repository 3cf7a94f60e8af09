/*
 * Runs the app's main screen: a map with a right-side menu drawer, slide-in bars, prediction
 * clocks and popups. onCreate stores the static instance and calls initialize. initialize creates
 * the shared services, registers the broadcast receivers, starts push registration and builds
 * every view. Every button routes through the single onClick, which compares the sender against
 * the stored views and hands off to small helpers. All popups share one overlay layout: showPopup
 * empties it before adding a child, so only one popup is shown at a time. The wake lock, radio
 * flag and route sound player are tied to pause, resume and destroy.
 */
package com.zalnotec.page;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.zalnotec.adapter.TravelStepAdapter;
import com.zalnotec.app.ZalnoTecApplication;
import com.zalnotec.cmap.CGoogleMap;
import com.zalnotec.cmap.CMapFragment;
import com.zalnotec.cmap.InfoOverlay;
import com.zalnotec.cmap.MapInitializer;
import com.zalnotec.common.AlertUtils;
import com.zalnotec.common.FacebookUtils;
import com.zalnotec.common.PlaybackListener;
import com.zalnotec.content.ContentManager;
import com.zalnotec.data.CameraRepository;
import com.zalnotec.data.DataEventListener;
import com.zalnotec.data.DataEventType;
import com.zalnotec.data.ItemType;
import com.zalnotec.hearingimpaired.HearingImpairedManager;
import com.zalnotec.intent.IntentHelper;
import com.zalnotec.push.SessionManager;
import com.zalnotec.sensor.PredictionTime;
import com.zalnotec.sensor.SensorManager;
import com.zalnotec.services.RadioService;
import com.zalnotec.travel.TravelManager;
import com.zalnotec.travel.TravelRoute;
import com.zalnotec.userinput.UserInputPopup;
import com.zalnotec.util.AppConfig;
import com.zalnotec.util.AppSettings;
import com.zalnotec.util.AppUtils;
import com.zalnotec.util.FontLoader;
import com.zalnotec.util.FontUtils;
import com.zalnotec.util.LocationHelper;
import com.zalnotec.util.NetworkUtils;
import com.zalnotec.util.PrefsHelper;
import com.zalnotec.util.RouteSoundPlayer;
import com.zalnotec.vms.VMSPopup;
import com.zalnotec.vms.VmsPointStore;
import com.zalnotec.widget.AppWidget;
import com.quaberix.views.CAnalogClock;
import com.quaberix.views.CButton;
import com.quaberix.views.CLabel;
import com.quaberix.views.CLinearLayout;
import com.quaberix.views.CRelativeLayout;
import com.quaberix.views.CView;
import com.quaberix.views.RouteSelectionPopup;
import com.splunk.mint.Mint;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;

import net.simonvt.menudrawer.MenuDrawer;

import tr.gov.dorvonia.ibbceptrafik.R;

/**
 * Gets callbacks from four sources: view clicks, map camera/click/long-click events, repository
 * data events and route sound playback events.
 */
public class MainPage extends BasePage implements View.OnClickListener, GoogleMap.OnCameraChangeListener, GoogleMap.OnMapClickListener, GoogleMap.OnMapLongClickListener, DataEventListener, PlaybackListener
{
	ProgressDialog progressDialog;

	Handler handler;
	Runnable pendingRunnable;

	/**
	 * Activity'nin statik referansı.
	 */
	public static MainPage instance;

	/**
	 * The view fields below are filled by the setup methods in setupMenuDrawer; a failed lookup
	 * inside a try block leaves the rest of that block's fields null.
	 */
	private CButton menuButton;
	private CButton notificationButton;
	private CAnalogClock clockNow;
	private CAnalogClock clock15;
	private CAnalogClock clock30;
	private CAnalogClock clock45;
	private CAnalogClock clock60;
	/**
	 * Holds the one clock currently drawn as selected; setSelectedClock moves the selected state
	 * so only one clock is marked at a time.
	 */
	private CAnalogClock selectedClock;
	private CButton trafficSelectedButton;
	private CButton predictionButton;
	private View bridgeButton;
	CLinearLayout timesFrame;
	private CButton settingsButton;
	private CButton routeSoundButton;
	private CButton announcementButton;
	private View announcementsView;
	private CButton favoritesButton;
	private View cameraView;
	/**
	 * The two receivers are created and registered together in registerReceivers; the matching
	 * flags let unregisterReceivers skip any receiver that was never registered.
	 */
	private ScreenStateReceiver screenStateReceiver;
	private RadioStateReceiver radioReceiver;
	private boolean screenReceiverRegistered;
	private boolean radioReceiverRegistered;
	/**
	 * Route sound player created in initServices; onClick, the lifecycle methods and toggleRadio
	 * check it so that route sound and radio are not left running together.
	 */
	RouteSoundPlayer locationTracker;
	private CButton accessibilityButton;
	private MenuDrawer menuDrawer;
	private View parkView;
	private View travelView;
	private View weatherView;
	private View aboutView;
	private CLabel cameraLabel;
	private CLabel parkLabel;
	private CLabel travelLabel;
	View bottomMenuLayout;
	CButton distanceButton;
	CButton durationButton;
	View travelMenuLayout;
	private VMSPopup vmsPopup;
	private ViewGroup travelPopupView;
	private CButton topMenuOpenButton;
	LinearLayout topLayout;
	private View shareView;
	private UserInputPopup userInputPopup;
	/**
	 * Set only in onConfigurationChanged and false until then; long-press input and the density
	 * gauge placement both depend on it.
	 */
	private boolean isLandscape;
	private CLinearLayout rightButtonsLayout;
	private CRelativeLayout rightIndexLayout;
	private CButton radioButton;
	/**
	 * Created by createWakeLock and may stay null if creation failed; every use below is either
	 * wrapped in a try block or null-checked.
	 */
	private PowerManager.WakeLock wakeLock;

	public GoogleCloudMessaging gcm;
	/**
	 * Preference keys read by getRegistrationId and written together by storeRegistrationId, so a
	 * stored id is always paired with the version code that got it.
	 */
	public static final String REGISTRATION_ID_KEY = "registration_id";
	public static final String MESSAGE_KEY = "message"; 
	private static final String APP_VERSION_KEY = "appVersion";
	private static final int PLAY_SERVICES_REQUEST_CODE = 9000;
	/**
	 * Menu width in dp; it is converted with AppUtils.toPixels before use, both for the drawer and
	 * for the inflated menu's layout params.
	 */
	private final int MENU_WIDTH = 478;
	/**
	 * Duration in milliseconds shared by every slide animation in this class, so the top bar,
	 * times frame, travel menu and bottom menu all move at the same speed.
	 */
	private final long ANIMATION_DURATION = 300;
	private final String SNAPSHOT_FILE_NAME = "Snapshot.png";

	CRelativeLayout mainRootLayout;

	/** Harita. */
	public CGoogleMap map;
	int mapMode = 1;

	/**
	 * Overlay that hosts whichever popup is open; its background alpha is 167 while a popup is
	 * shown and 0 when cleared.
	 */
	public RelativeLayout popupLayout;

	/**
	 * Density gauge views; densityRoot is moved between rightButtonsLayout and rightIndexLayout
	 * depending on orientation.
	 */
	public CView densityBackground;
	public CView densityStatus;
	public CRelativeLayout densityLayout;
	public CRelativeLayout densityDrawLayout;
	public CRelativeLayout densityRoot;

	public CLabel densityLabel;
	public CLabel densityPercentLabel;

	/**
	 * Only changes the radio button's look; startRadio and stopRadio call this together with the
	 * RadioService.isPlaying flag.
	 */
	public void setRadioSelected(boolean isSelected) {
		radioButton.setSelected(isSelected);
	}

	/**
	 * Mesajı ana thread üzerinde gösterir.
	 */
	public void showMessage(String message)
	{
		// Posting through a handler on the main looper lets background threads call this;
		// MessageRunnable runs later on the UI thread.
		Handler mainHandler = new Handler(Looper.getMainLooper());
		mainHandler.post(new MessageRunnable(this, message));
	}

	/**
	 * Starts empty and is what fetchRegistrationId returns, read at the moment the background
	 * thread is started.
	 */
	String pendingRegistrationId = "";

	/**
	 * Sets the static instance before initialize so code reached during setup can already use
	 * MainPage.instance.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		/** Statik referansı aktar **/
		instance = this;

		// Everything the screen needs is built synchronously here, before onCreate returns.
		initialize();
	}

	/**
	 * The order matters: initServices must come first because registerReceivers,
	 * VmsPointStore.instance.load and the view setup all read the static instances that
	 * initServices constructs.
	 */
	private void initialize() {
		/** Tüm servisleri başlat. **/
		initServices(this);

		/** Gerekli olan alıcı'ları kaydet. **/
		registerReceivers();

		/** Push için. **/
		initGcm();

		// Needs the VmsPointStore constructed in initServices.
		VmsPointStore.instance.load();

		/** Güç yöneticisini yarat. **/
		createWakeLock();

		/** Menü çekmecesini kur. **/
		setupMenuDrawer();

		/** Uygulama bildirimden açıldıysa duyuruları göster. **/
		Bundle bundle = getIntent().getExtras();
		// Stays false when the activity was not started from a notification.
		boolean isNotification = false;

		// If the intent has no extras, bundle is null and getBoolean throws; the empty catch
		// leaves isNotification false in that case.
		try {
			isNotification = bundle.getBoolean("isNotification");

		} catch (Exception ex) {
		}

		// Opening announcements here assumes PageNavigator was constructed in initServices.
		if (isNotification) {
			PageNavigator.instance.openAnnouncements();
		}
	}

	/**
	 * Ekran açık kalma yöneticisini yarat.
	 */
	private void createWakeLock() {
		// Any failure is only printed, leaving wakeLock null, which onResume checks for.
		try {
			PowerManager powerManager = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
			// FULL_WAKE_LOCK keeps the screen fully on, ACQUIRE_CAUSES_WAKEUP turns it on when
			// acquired, and ON_AFTER_RELEASE resets the user activity timer on release so the
			// screen does not switch off right away.
			wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "MyWakeLock");

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	/**
	 * Menü çekmeceyini kur.
	 */
	private void setupMenuDrawer()
	{
		// MENU_WIDTH is converted to pixels before the drawer is created; setupMenuButtons uses
		// the same conversion for the menu view.
		MenuDrawer.t = AppUtils.toPixels(MENU_WIDTH, this);
		menuDrawer = MenuDrawer.a(this, net.simonvt.menudrawer.o.OVERLAY, net.simonvt.menudrawer.r.RIGHT, 0);
		// Every setup call below looks up views with findViewById, so they run only after
		// main_layout has been handed to the drawer.
		menuDrawer.l(tr.gov.dorvonia.ibbceptrafik.R.layout.main_layout);
		
		// setupPopupLayout runs before the popups are built so clearPopup and showPopup have a
		// layout to work on.
		setupTopMenu();
		setupPopupLayout();
		setupVmsPopup();
		setupUserInputPopup();
		
		setupTravelPopup();
		
		setupMenuButtons();
		setupClocks();
		setupPredictionButtons();
		// Needs menuDrawer, which exists by this point.
		setTouchLock(true);
		setupRadioButton();
		// Resumes the map through MapInitializer before setupMapAndButtons attaches the listeners
		// and loads the repository.
		resetMapView();
		setupMapAndButtons();
	}

	/**
	 * Radyo start stop buttonunu kurar.
	 */
	private void setupRadioButton() {
		// A missing view causes an NPE when the listener is set; it is printed and radioButton
		// stays null.
		try {
			radioButton = (CButton) findViewById(tr.gov.dorvonia.ibbceptrafik.R.id.c_btn_radio);
			radioButton.setOnClickListener(this);

		} catch (NullPointerException e) {
			e.printStackTrace();

		}
	}

	/**
	 * Yukarıdaki bulunan mavi menüyü kurar.
	 */
	private void setupTopMenu() {
		// The top layout itself is also a click target; onClick has no branch for it, so tapping
		// it only absorbs the touch.
		try {
			topMenuOpenButton = (CButton) findViewById(tr.gov.dorvonia.ibbceptrafik.R.id.main_top_menu_open_btn);
			topMenuOpenButton.setOnClickListener(this);
			topLayout = (LinearLayout) findViewById(tr.gov.dorvonia.ibbceptrafik.R.id.main_top_layout);
			topLayout.setOnClickListener(this);

		} catch (NullPointerException e) {
			e.printStackTrace();

		}
	}

	/**
	 * Menü çekmecesinin üzerindeki butonları setler.
	 */
	private void setupMenuButtons() {
		// If any lookup below returns null, the NPE stops the block, and the listeners for the
		// views after it are never set.
		try {
			View menu = getLayoutInflater().inflate(R.layout.main_menu_layout, null);
			// Width matches the drawer width computed in setupMenuDrawer; height fills the parent.
			menuDrawer.a(menu, new LinearLayout.LayoutParams(AppUtils.toPixels(MENU_WIDTH, this), LinearLayout.LayoutParams.MATCH_PARENT));

			menuButton = (CButton) findViewById(R.id.main_menu_btn);
			menuButton.setOnClickListener(this);
			notificationButton = (CButton) findViewById(R.id.main_menu_bildirim_btn);
			settingsButton = (CButton) findViewById(R.id.main_menu_ayarlar_btn);
			routeSoundButton = (CButton) findViewById(R.id.main_menu_route_sound_button);
			announcementButton = (CButton) findViewById(R.id.main_topmenu_duyuru_btn);
			announcementsView = findViewById(R.id.main_menu_duyurular_btn);
			weatherView = findViewById(R.id.main_menu_hava_drumu_btn);
			aboutView = findViewById(R.id.main_menu_about_btn);
			parkView = findViewById(R.id.main_menu_park_btn);
			travelView = findViewById(R.id.main_menu_seyahatsuresi_btn);
			favoritesButton = (CButton) findViewById(R.id.main_menu_favorites_btn);
			cameraView = findViewById(R.id.main_menu_kameralar_btn);
			accessibilityButton = (CButton) findViewById(R.id.main_menu_engelli_btn);

			cameraLabel = (CLabel) findViewById(R.id.main_bottommenu_kamera_label);
			parkLabel = (CLabel) findViewById(R.id.main_bottommenu_park_label);
			travelLabel = (CLabel) findViewById(R.id.main_bottommenu_seyahatsuresi_label);

			bottomMenuLayout = findViewById(R.id.main_bottom_menu_layout);

			// Every click lands in onClick, which works out the action by comparing the sender
			// with these fields.
			notificationButton.setOnClickListener(this);
			settingsButton.setOnClickListener(this);
			routeSoundButton.setOnClickListener(this);
			announcementButton.setOnClickListener(this);
			announcementsView.setOnClickListener(this);
			weatherView.setOnClickListener(this);
			aboutView.setOnClickListener(this);
			parkView.setOnClickListener(this);
			travelView.setOnClickListener(this);
			favoritesButton.setOnClickListener(this);
			cameraView.setOnClickListener(this);
			accessibilityButton.setOnClickListener(this);

		} catch (NullPointerException e) {
			e.printStackTrace();

		}
	}

	/**
	 * Arka plan şeffaflaşacak layoutu yaratır.
	 */
	private void setupPopupLayout() {
		// clearPopup runs right after the lookup so the overlay starts empty and fully
		// transparent.
		try {
			popupLayout = (RelativeLayout) findViewById(R.id.main_popup_layout);

			clearPopup();

			// PopupTouchListener handles touches on the transparent overlay around an open popup.
			popupLayout.setOnTouchListener(new PopupTouchListener(this));

		} catch (NullPointerException e) {
			e.printStackTrace();

		}
	}

	/**
	 * Seyahat sonuclarını gösteren popupu kurar.
	 */
	private void setupTravelPopup() {
		// The popup is only inflated here; showTravelResult fills and shows it.
		try {
			travelPopupView = (ViewGroup) getLayoutInflater().inflate(R.layout.seyahat_popup_layout, null);
			int width = AppUtils.toPixels(446, this);
			int topBottomMargin = AppUtils.toPixels(10, this);

			//Layout parametrelerini ekle
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// Centred in the overlay, 446 dp wide with 10 dp top and bottom margins, and its
			// height wraps the result list.
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			params.topMargin = topBottomMargin;
			params.bottomMargin = topBottomMargin;
			travelPopupView.setLayoutParams(params);

			travelPopupView.setOnClickListener(this);


			// The OK button has its own listener, while a tap on the popup body goes to onClick,
			// which has no branch for it.
			travelPopupView.findViewById((R.id.seyahat_popup_ok_btn)).setOnClickListener(new TravelPopupOkClickListener(this));
			travelMenuLayout = findViewById(R.id.seyahat_menu_layout);

			//mesafe süre layoutu
			distanceButton = (CButton) findViewById(R.id.main_seyahat_menu_mesafe_btn);
			durationButton = (CButton) findViewById(R.id.main_seyahat_menu_sure_btn);

			distanceButton.setOnClickListener(this);
			durationButton.setOnClickListener(this);

		} catch (NullPointerException e) {
			e.printStackTrace();

		}
	}

	/**
	 * VMS popupu kurar.
	 */
	private void setupVmsPopup() {
		// Not inside a try block, so an inflate failure or a root view that is not a VMSPopup
		// propagates out of onCreate.
		vmsPopup = (VMSPopup) getLayoutInflater().inflate(R.layout.vms_popup_layout, null);
		int width = AppUtils.toPixels(568, this);
		int height = AppUtils.toPixels(504, this);

		//Layout parametrelerini ekle
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		vmsPopup.setLayoutParams(params);
	}

	/**
	 * Kullanıcı hizmet uyarı popupunu kurar.
	 */
	private void setupUserInputPopup() {
		// Built in code rather than inflated; its fixed 568×345 dp size is centred in the overlay
		// when showPopup adds it.
		userInputPopup = new UserInputPopup(this, null);
		int width = AppUtils.toPixels(568, this);
		int height = AppUtils.toPixels(345, this);

		//Layout parametrelerini ekle
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		userInputPopup.setLayoutParams(params);
	}

	/**
	 * Haritayı ve yoğunluk göstergesini kurar.
	 */
	private void setupMapAndButtons() {
		// When initMap returns false, no map listeners are added and the repository is not loaded;
		// the user only sees the device error alert.
		try {
			//Paylaşım butonu
			shareView = findViewById(R.id.c_map_share);
			shareView.setOnClickListener(this);

			densityBackground 	= (CView) findViewById(R.id.main_view_yogunluk_bg);
			densityStatus 		= (CView) findViewById(R.id.main_view_yogunluk_durum);
			densityDrawLayout 	= (CRelativeLayout) findViewById(R.id.main_view_yogunluk_cizim);
			densityLayout 		= (CRelativeLayout) findViewById(R.id.main_rl_yogunluk);
			densityRoot 		= (CRelativeLayout) findViewById(R.id.main_view_yogunluk_rl);
			densityLabel 		= (CLabel) findViewById(R.id.main_tv_yogunluk);
			densityPercentLabel = (CLabel) findViewById(R.id.main_tv_yogunluk_yuzde);

			rightButtonsLayout = (CLinearLayout) findViewById(R.id.main_ll_right_buttons);
			rightIndexLayout = (CRelativeLayout) findViewById(R.id.main_rl_right_index);

			densityLabel.setTextColor(Color.BLUE);
			densityPercentLabel.setTextColor(Color.BLUE);

			FontUtils.applyFont(densityLabel, 8, FontUtils.MAIN_FONT);
			FontUtils.applyFont(densityPercentLabel, 16, FontUtils.MAIN_FONT);

			// The map view must come from main_layout; all map setup below is skipped when initMap
			// fails.
			map = (CGoogleMap) findViewById(R.id.main_map);

			if (map.initMap(this))
			{
				map.enableMyLocation(true);

				map.setBuildingsEnabled(false);

				//Pusula kapalı
				map.setCompassEnabled(false);

				map.setMyLocationVisible(true);

				map.setSatelliteButtonVisible(true);

				//Kullanıcıdan map type'ı al.
				boolean isRoadMap = PrefsHelper.instance.getBoolean(this, "mapTypeTag", true);

				// The stored map type defaults to true (road map) when the user never changed it;
				// nothing is applied if MapInitializer has not been created.
				if (MapInitializer.instance != null)
				{
					if (isRoadMap)
						MapInitializer.instance.setMapType(true);
					else
						MapInitializer.instance.setMapType(false);
				}

				// The repository is added as a listener before load is called, so events raised
				// while loading already reach it.
				map.addEventListener(CameraRepository.instance);

				//Kamera değişim olayına abone ol.
				map.addCameraChangeListener(this);

				//Haritaya tıklama olayına abone ol.
				map.addMapClickListener(this);

				//Haritaya uzun basıldığında olayına abone ol.
				map.addMapLongClickListener(this);

				// Starts loading data; results come back through onDataEvent because initServices
				// added this page as a listener.
				CameraRepository.instance.load();

				// Touches on the transparent view over the map go to MapTouchListener.
				findViewById(R.id.cmap_transparent_view).setOnTouchListener(new MapTouchListener(this));

			} else {
				// Shown when the map could not be initialised on this device.
				AlertUtils.showAlert(this, R.string.device_error);
			}

		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Tahmin ve köprüler butonlarını kurar.
	 */
	private void setupPredictionButtons(){



		// trafficSelectedButton is not null-checked here, but toggleTimesFrame and hideTimesFrame
		// change its visibility.
		trafficSelectedButton = (CButton) findViewById(R.id.main_menu_tahmini_trafik_selected_btn);

		predictionButton = (CButton) findViewById(R.id.main_menu_tahmini_btn);
		bridgeButton = findViewById(R.id.main_kopruler_btn);

		// The bridge and prediction buttons may be missing from the layout, so listeners are set
		// only on the views that exist.
		if(predictionButton !=null)
			predictionButton.setOnClickListener(this);
		if(bridgeButton!=null)
			bridgeButton.setOnClickListener(this);
	}

	/**
	 * Traffic prediction saatlerini gösteren popupu kurar.
	 */
	private void setupClocks() {
		// Five clocks show now and 15, 30, 45 and 60 minutes ahead; all share the same three
		// bitmaps decoded once.
		try {
			timesFrame = (CLinearLayout) findViewById(R.id.times_frame);
			Bitmap dialMap = BitmapFactory.decodeResource(getResources(), R.drawable.saat);
			Bitmap hourHandMap = BitmapFactory.decodeResource(getResources(), R.drawable.akrep);
			Bitmap minuteHandMap = BitmapFactory.decodeResource(getResources(), R.drawable.yelkovan);
			Calendar calendar = Calendar.getInstance();

			// The now clock starts selected and becomes selectedClock, so selectClock always has a
			// non-null clock to compare with.
			clockNow = (CAnalogClock) findViewById(R.id.analog_simdi);
			clockNow.setDialBitmap(dialMap);
			clockNow.setMinuteHandBitmap(minuteHandMap, 9, 42);
			clockNow.setHourHandBitmap(hourHandMap, 9, 35);
			calendar.setTime(new Date());
			clockNow.setTime(calendar);
			clockNow.setSelected(true);
			selectedClock = clockNow;

			clock15 = (CAnalogClock) findViewById(R.id.analog_15);
			clock15.setDialBitmap(dialMap);
			clock15.setMinuteHandBitmap(minuteHandMap, 9, 42);
			clock15.setHourHandBitmap(hourHandMap, 9, 35);
			// The offset is in milliseconds: 1000 × 60 × 15 = 900000 ms, which is 15 minutes ahead
			// of the current time.
			calendar.setTime(new Date(System.currentTimeMillis() + (1000 * 60 * 15)));
			clock15.setTime(calendar);

			clock30 = (CAnalogClock) findViewById(R.id.analog_30);
			clock30.setDialBitmap(dialMap);
			clock30.setMinuteHandBitmap(minuteHandMap, 9, 42);
			clock30.setHourHandBitmap(hourHandMap, 9, 35);
			calendar.setTime(new Date(System.currentTimeMillis() + (1000 * 60 * 30)));
			clock30.setTime(calendar);

			clock45 = (CAnalogClock) findViewById(R.id.analog_45);
			clock45.setDialBitmap(dialMap);
			clock45.setMinuteHandBitmap(minuteHandMap, 9, 42);
			clock45.setHourHandBitmap(hourHandMap, 9, 35);
			calendar.setTime(new Date(System.currentTimeMillis() + (1000 * 60 * 45)));
			clock45.setTime(calendar);

			clock60 = (CAnalogClock) findViewById(R.id.analog_60);
			clock60.setDialBitmap(dialMap);
			clock60.setMinuteHandBitmap(minuteHandMap, 9, 42);
			clock60.setHourHandBitmap(hourHandMap, 9, 35);
			calendar.setTime(new Date(System.currentTimeMillis() + (1000 * 60 * 60)));
			clock60.setTime(calendar);

			// Each clock's click goes to onClick; the four future clocks are accepted only when
			// SensorManager has predictions.
			clockNow.setOnClickListener(this);
			clock15.setOnClickListener(this);
			clock30.setOnClickListener(this);
			clock45.setOnClickListener(this);
			clock60.setOnClickListener(this);

		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Menü çekmecesini açar animasyonlu.
	 */
	private void openMenu() {
		if (!menuDrawer.a()) {
			menuDrawer.t();
		}
	}

	/**
	 * Menü çekmecesini kapatır animasyonlu.
	 */
	private void closeMenu() {
		if (menuDrawer.a()) {
			menuDrawer.u();
		}
	}

	/**
	 * Mavi menüyü gösterir.
	 */
	private void showTopLayout() {
		// Runs only while the bar is INVISIBLE; it slides down from one bar height above its
		// place, and this method never changes its visibility itself.
		if (topLayout.getVisibility() == View.INVISIBLE) {
			TranslateAnimation animation = new TranslateAnimation(0, 0, -topLayout.getHeight(), 0);
			animation.setDuration(ANIMATION_DURATION);
			animation.setFillAfter(true);
			topLayout.startAnimation(animation);
			// The listener is set after startAnimation, so the bar's state change happens in
			// TopLayoutShowListener.
			animation.setAnimationListener(new TopLayoutShowListener(this));
		}
	}

	/**
	 * Mavi menüyü gizler.
	 */
	final void hideTopLayout() {
		// The bar hides only when the times frame and travel menu are both closed and the bar is
		// visible, so it never slides away while one of those panels needs it.
		if ((timesFrame.getVisibility() == View.INVISIBLE) && (travelMenuLayout.getVisibility() == View.INVISIBLE) && (topLayout.getVisibility() == View.VISIBLE)) {
			Animation animation = topLayout.getAnimation();

			// Skips the hide while a show or hide animation is still running, which prevents two
			// animations from fighting over the bar.
			if ((animation == null) || (animation.hasEnded())) {
				TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -topLayout.getHeight());
				translateAnimation.setDuration(ANIMATION_DURATION);
				translateAnimation.setFillAfter(true);
				topLayout.startAnimation(translateAnimation);
				translateAnimation.setAnimationListener(new TopLayoutHideListener(this));
			}
		}
	}

	/**
	 * Alttaki şefaf menüyü gösterir.
	 */
	final void showBottomMenu() {
		// Slides up from 88 dp below its place; unlike the top bar there is no visibility check,
		// so each call restarts the animation.
		int height = AppUtils.toPixels(88, this);

		// Slide up animation
		TranslateAnimation slideUp = new TranslateAnimation(0, 0, height, 0);
		slideUp.setDuration(ANIMATION_DURATION);
		slideUp.setFillAfter(true);
		bottomMenuLayout.startAnimation(slideUp);
		slideUp.setAnimationListener(new BottomMenuShowListener(this));
	}

	/**
	 * Alttaki şeffaf menüyü gizler.
	 */
	final void hideBottomMenu() {
		// Slides down by the layout's measured height, so it only moves if the menu has already
		// been laid out.
		TranslateAnimation slideDown = new TranslateAnimation(0, 0, 0, bottomMenuLayout.getHeight());
		slideDown.setDuration(ANIMATION_DURATION);
		slideDown.setFillAfter(true);
		bottomMenuLayout.startAnimation(slideDown);
		slideDown.setAnimationListener(new BottomMenuHideListener(this));
	}

	/**
	 * Seçimli menüdeki işaretlenen butonları boşaltır.
	 */
	private void updateMenuSelection() {
		// Clears the look of every selected category; the repository selection itself is left
		// alone, so toggleMenuFilter can still ask isSelected afterwards.
		for (ItemType itemType : (LinkedList<ItemType>) CameraRepository.instance.getSelectedTypes()) {
			switch (itemType) {
			case CAMERA:
				cameraView.setSelected(false);
				cameraLabel.setTextColor(Color.BLACK);
				break;

			case ISPARK:
				parkView.setSelected(false);
				parkLabel.setTextColor(Color.BLACK);
				break;

			case TRAVEL:
				travelView.setSelected(false);
				travelLabel.setTextColor(Color.BLACK);

				// Deselecting travel also turns off TravelManager and hides the distance/duration
				// menu; selected types other than these three are skipped.
				TravelManager.instance.setEnabled(false);
				hideTravelMenu();

				break;
			}
		}
	}

	/**
	 * Tüm menüleri ve ayarları reset'ler.
	 */
	private void resetAllSelections() {

		// Closes the drawer, shows the top bar, toggles the times frame and clears the bottom
		// categories, so the map goes back to showing sensors only.
		closeMenu();
		showTopLayout();
		// This is a toggle: if the times frame is already visible, it is hidden instead of shown.
		toggleTimesFrame();
		updateMenuSelection();
		// Selecting SENSOR is how the repository's filter is reset to the default view.
		CameraRepository.instance.select(ItemType.SENSOR);
	}

	/**
	 * Köprüler butonunun olayı.
	 */
	private void onBridgeClick() {
		try {
			// Closing the times frame also switches the prediction back to the now clock.
			if (timesFrame.getVisibility() == View.VISIBLE) {
				hideTimesFrame();
			}

			// The camera moves to the west center at zoom 11 only if the bridge button is not
			// selected and the camera is not already there; sensors are refreshed and the info
			// overlay cleared first.
			if (!bridgeButton.isSelected() && !MapInitializer.instance.isAtPosition(CGoogleMap.westCenter, map.getCameraTarget())) {
				SensorManager.instance.refresh();
				InfoOverlay.instance.clear();
				MapInitializer.instance.moveCamera(CGoogleMap.westCenter, 11.0F);
			}

			// The VMS popup opens only when the network is available; any exception in this method
			// ends the click silently.
			if (NetworkUtils.instance.isNetworkAvailable(this)) {
				showVmsPopup();
			}

		} catch (Exception e) {
		}
	}

	/**
	 * Saatler popupunu gösterir / gizler.
	 */
	private void toggleTimesFrame() {
		// When hidden, the frame slides down from one frame height above and the selected traffic
		// marker is shown; otherwise hideTimesFrame takes over.
		if (timesFrame.getVisibility() == View.INVISIBLE) {
			//Menüyü göster
			trafficSelectedButton.setVisibility(View.VISIBLE);

			// The frame is animated from minus its height to its place; TimesFrameShowListener
			// deals with the end of the slide.
			TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -timesFrame.getHeight(), 0);
			translateAnimation.setDuration(ANIMATION_DURATION);
			translateAnimation.setFillAfter(true);
			timesFrame.startAnimation(translateAnimation);
			translateAnimation.setAnimationListener(new TimesFrameShowListener(this));

		} else {
			hideTimesFrame();
		}
	}

	/**
	 * Saatler popupunu saklar.
	 *
	 * @return Gizledi mi?
	 */
	private boolean hideTimesFrame() {
		// Returns true only when a hide animation was actually started, and false when the frame
		// was already hidden or an animation is still running.
		if (timesFrame.getVisibility() == View.VISIBLE) {
			// Resets the prediction to the current time before hiding, so a closed frame never
			// leaves a future prediction active.
			selectClock(clockNow, PredictionTime.DK0);

			//Menüyü gizle
			trafficSelectedButton.setVisibility(View.INVISIBLE);

			Animation animation = timesFrame.getAnimation();

			// If the frame is still animating, the clock reset and hidden marker above still apply
			// but no slide starts.
			if ((animation == null) || (animation.hasEnded())) {
				// Slide up animation
				TranslateAnimation slideUp = new TranslateAnimation(0, 0, 0, -timesFrame.getHeight());
				slideUp.setDuration(ANIMATION_DURATION);
				slideUp.setFillAfter(true);
				timesFrame.startAnimation(slideUp);
				slideUp.setAnimationListener(new TimesFrameHideListener(this));
				timesFrame.postInvalidate();

				return true;
			}
		}
		//Gizleme yoksa false döndür.
		return false;
	}

	/**
	 * VMS popupunu gösterir.
	 */
	private void showVmsPopup() {
		// showPopup removes any earlier popup before adding this one.
		showPopup(vmsPopup);
		vmsPopup.setVisibility(View.VISIBLE);
		vmsPopup.show();
	}

	/**
	 * Kullanıcı popupunu gizler.
	 */
	private void hideUserInputPopup()
	{
		// Hides the popup and then empties the overlay, so the overlay background goes transparent
		// again.
		userInputPopup.hide();
		userInputPopup.setVisibility(View.INVISIBLE);
		clearPopup();
	}

	/**
	 * Popup yöneticisini temizle.
	 */
	final void clearPopup() {
		// Guarded because setupPopupLayout may have failed and left popupLayout null.
		if (popupLayout != null) {
			popupLayout.removeAllViews();
			// Alpha 0 makes the overlay background fully transparent; the layout's background
			// drawable must exist.
			popupLayout.getBackground().setAlpha(0);
		}
	}

	/**
	 * Seyahat seçenek dialogunu gösterir.
	 */
	private void showTravelChoiceDialog() {
		// Opened from onDataEvent when travel points have been chosen.
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		// The -1 means no item starts checked; the choice, cancel and negative actions are each
		// handled by their own listener class.
		alertDialog.setSingleChoiceItems(R.array.seyahat_secenekleri, -1, new TravelChoiceClickListener(this));
		alertDialog.setOnCancelListener(new TravelChoiceCancelListener(this));
		alertDialog.setNegativeButton(R.string.iptal, new TravelChoiceNegativeListener(this));
		alertDialog.create().show();
	}

	/**
	 * Haritayı yeniden başlatır.
	 */
	private void resetMapView() {
		// An exception, for example when MapInitializer has not been created, is only printed.
		try {
			MapInitializer.instance.resume();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Seyahat menüsünü gösterir.
	 */
	private void showTravelMenu() {
		// Opens only from INVISIBLE, sliding down from one menu height above;
		// TravelMenuShowListener deals with the end of the slide.
		if (travelMenuLayout.getVisibility() == View.INVISIBLE) {
			TranslateAnimation slideUp = new TranslateAnimation(0, 0, -travelMenuLayout.getHeight(), 0);
			slideUp.setDuration(ANIMATION_DURATION);
			slideUp.setFillAfter(true);
			travelMenuLayout.startAnimation(slideUp);
			slideUp.setAnimationListener(new TravelMenuShowListener(this));
		}
	}

	/**
	 * Seyahat menüsünü gizler.
	 */
	private void hideTravelMenu() {
		// Both route buttons are deselected before the slide, so a reopened menu always starts
		// with no route chosen.
		if (travelMenuLayout.getVisibility() == View.VISIBLE) {
			distanceButton.setSelected(false);
			durationButton.setSelected(false);

			TranslateAnimation slideUp = new TranslateAnimation(0, 0, 0, -travelMenuLayout.getHeight());
			slideUp.setDuration(ANIMATION_DURATION);
			slideUp.setFillAfter(true);
			travelMenuLayout.startAnimation(slideUp);
			slideUp.setAnimationListener(new TravelMenuHideListener(this));
			travelMenuLayout.postInvalidate();
		}
	}

	/**
	 * Müzik sesi kapalıysa açar.
	 */
	private void unmuteStream() {
		// See what volume we are on
		AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		//Eğer ses sıfırlanmışsa, sesi aç.
		if (audio.getStreamVolume(AudioManager.STREAM_MUSIC) <= 0) {
			// The stream may be muted as well as at zero volume, so it is unmuted before the
			// volume is adjusted.
			audio.setStreamMute(AudioManager.STREAM_MUSIC, false);

			// When the volume is still 0, direction 1 (ADJUST_RAISE) raises it by one step and
			// FLAG_SHOW_UI shows the volume bar; otherwise direction 0 (ADJUST_SAME) only shows
			// the bar.
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 0 ? 1 : 0, AudioManager.FLAG_SHOW_UI);
		}
	}

	/**
	 * Ekran açılma / kapanma Alıcısı ve Radyo başlama / sıfırlayıcısını kaydeder.
	 */
	private void registerReceivers() {
		// Screen on and off broadcasts go to ScreenStateReceiver, and the radio service action
		// goes to RadioStateReceiver, which is given this page.
		screenStateReceiver = new ScreenStateReceiver();
		IntentFilter screenFilter = new IntentFilter();
		screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
		screenFilter.addAction(Intent.ACTION_SCREEN_ON);
		registerReceiver(screenStateReceiver, screenFilter);
		// The flags are set right after each registration so unregisterReceivers only unregisters
		// what was registered, because unregistering an unknown receiver throws.
		screenReceiverRegistered = true;

		radioReceiver = new RadioStateReceiver(this);
		IntentFilter radioFilter = new IntentFilter();
		radioFilter.addAction("com.zalnotec.broadcast.RADIO_SERVICE_LISTENER");
		registerReceiver(radioReceiver, radioFilter);
		radioReceiverRegistered = true;
	}

	/**
	 * Uygulamanın versiyonunu al.
	 * @param context Context.
	 * @return Versiyon kodu.
	 */
	private static int getAppVersion(Context context) {
		// Returns 0 when the package info cannot be read, so a failure compares as a version
		// change against any stored code other than 0.
		int i = 0;
		try {
			// versionCode is the integer build version from the manifest.
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			i = packageInfo.versionCode;
		} catch (Exception e) {}

		return i;
	}

	/**
	 * Kayıtlı registration id.
	 * @param context Context.
	 * @return Varsa id.
	 */
	private String getRegistrationId(Context context) {
		// Returns an empty string when no id is stored, or when the id was stored under another
		// app version, so initGcm asks for a new one.
		SharedPreferences prefs = getPreferences(context);

		String registrationId = prefs.getString(REGISTRATION_ID_KEY, "");
		if (registrationId.isEmpty()) 
			return ""; 

		// The default Integer.MIN_VALUE makes an id saved without a version count as stale.
		int registeredVersion = prefs.getInt(APP_VERSION_KEY, Integer.MIN_VALUE);
		int currentVersion = getAppVersion(context); 

		// Example: id stored with version 12 and app now at 13 means the stored id is dropped and
		// "" is returned.
		if (registeredVersion != currentVersion) {
			Log.i("getRegistrationId", "Uygulama versiyonu de\ufffdi\ufffdmi\ufffd.");

			return "";

		} 

		return registrationId;
	}

	/**
	 * Uygulamada ihtiyaç olan servisleri ayağa kaldırır.
	 * @param caller Çağıran activity.
	 */
	private void initServices(Activity caller) {
		// These objects are not kept here; the rest of this class reaches them through their
		// static instance fields, so this method has to run before any of those fields is read.
		ZalnoTecApplication.initialize();
		new AppSettings(caller);
		new NetworkUtils();
		new FontLoader();
		new AppConfig();
		new PrefsHelper(caller);
		new PageNavigator();
		new CameraRepository(caller);
		new ContentManager(caller);
		new VmsPointStore(caller);
		new TravelManager(caller);
		new HearingImpairedManager(caller);

		// This activity is passed for both constructor arguments.
		locationTracker = new RouteSoundPlayer(this, this);

		// Registers for the repository's data events, which arrive in onDataEvent.
		CameraRepository.instance.addListener(this);
	}

	/**
	 * Push için idyi kaydet.
	 *
	 * @param context Context.
	 * @param registrationId ID.
	 */
	private void storeRegistrationId(Context context, String registrationId) {
		// The id and the current version code are written in one edit so getRegistrationId can
		// reject the id after an update.
		SharedPreferences prefs = getPreferences(context); 
		int appVersion = getAppVersion(context); 

		SharedPreferences.Editor editor = prefs.edit(); 
		editor.putString(REGISTRATION_ID_KEY, registrationId); 
		editor.putInt(APP_VERSION_KEY, appVersion);
		// commit writes synchronously and returns only after the preferences are saved.
		editor.commit();
	}

	/**
	 * Radyoyu başlatır veya durdurur.
	 * @param sender Tıklanan buton.
	 */
	private void toggleRadio(View sender) {
		// The static RadioService.isPlaying flag decides the direction; starting the radio first
		// stops route sound so both never play at once.
		if (!RadioService.isPlaying) {
			if (locationTracker.isPlaying())
				locationTracker.stop();

			startRadio();

		} else {
			stopRadio();
		}
	}

	/** Kullanıcı popupunu verilen noktaya göre açar. */
	private void showUserInputAt(LatLng latLng)
	{
		// The user input popup is placed in the shared overlay and given the position to report.
		showPopup(userInputPopup);
		userInputPopup.setVisibility(View.VISIBLE);
		userInputPopup.show(latLng);
	}

	/**
	 * Alt menüden seçilen kategoriye göre filtreleme yapar.
	 */
	private void onBottomMenuSelected(ItemType itemType) {
		// A category tap always closes the prediction frame first, which also resets the clock to
		// now.
		if (timesFrame.getVisibility() == View.VISIBLE) {
			hideTimesFrame();
		}

		// Only travel opens its extra menu; types other than the three cases do nothing.
		switch (itemType) {
		case CAMERA:
			toggleMenuFilter(ItemType.CAMERA, cameraView);
			break;
		case ISPARK:
			toggleMenuFilter(ItemType.ISPARK, parkView);
			break;

		case TRAVEL:
			toggleMenuFilter(ItemType.TRAVEL, travelView);
			showTravelMenu();
			break;

		default:
			break;
		}
	}

	/**
	 * Menü'den çağırılan istediğimiz itemleri filtreler.
	 * @param itemType Filtrelenen eleman.
	 * @param sender Seçilen buton.
	 */
	private void toggleMenuFilter(ItemType itemType, View sender) {
		// All category looks are cleared first, so at most one bottom category appears selected
		// after this call.
		updateMenuSelection();
		// Tapping the active category turns it off by going back to SENSOR, while tapping another
		// one switches to it; for example with CAMERA active, tapping park selects ISPARK, and
		// tapping park again returns to SENSOR.
		if (CameraRepository.instance.isSelected(itemType)) {
			CameraRepository.instance.select(ItemType.SENSOR);
			sender.setSelected(false);
		} else {
			CameraRepository.instance.select(itemType);
			sender.setSelected(true);

			// Only the chosen category's label gets the highlight colour; travel also turns on
			// TravelManager.
			if (sender.equals(cameraView)) {
				cameraLabel.setTextColor(getResources().getColor(R.color.main_bottommenu_textcolor));
			} else if (sender.equals(parkView)) {
				parkLabel.setTextColor(getResources().getColor(R.color.main_bottommenu_textcolor));
			} else if (sender.equals(travelView)) {
				travelLabel.setTextColor(getResources().getColor(R.color.main_bottommenu_textcolor));
				TravelManager.instance.setEnabled(true);
			}
		}
	}

	/**
	 * Seçilen tahmin saatini uygular.
	 * @param clock saat.
	 * @param tag Hangi saat? (15, 30, sıfır(şimdiki saat))
	 */
	private void selectClock(CAnalogClock clock, PredictionTime tag) {
		// Does nothing when the clock is already selected; exceptions, such as a missing
		// SensorManager, are ignored.
		try {
			// The clock look changes before SensorManager is told which prediction time to use.
			if (!selectedClock.equals(clock)) {
				setSelectedClock(clock, tag);
				SensorManager.instance.setPredictionTime(tag);
			}
		} catch (Exception e) {}
	}

	/**
	 * Mesafe / süre seçeneğini değiştirir.
	 */
	private void onTravelOptionClick(View sender) {
		// Both routes being null means no travel points were chosen yet, so the user is asked to
		// pick a route first.
		if ((TravelManager.instance.getDistanceRoute() == null) && (TravelManager.instance.getDurationRoute() == null)) {
			AppUtils.showToast(this, R.string.once_guzergah_secmelisiniz);

		} else if (sender.equals(distanceButton)) {
			// A selected distance button is cleared along with its route; otherwise the route is
			// chosen and the button is selected only when calculateRoute finds a route.
			if (distanceButton.isSelected()) {
				distanceButton.setSelected(false);
				TravelManager.instance.clearRoute(TravelManager.SHORTEST_DISTANCE);
			} else {
				TravelManager.instance.selectRoute(TravelManager.SHORTEST_DISTANCE);

				if (calculateRoute(TravelManager.SHORTEST_DISTANCE))
					distanceButton.setSelected(true);
			}
		}
		else if (durationButton.isSelected()) {
			// Any sender other than the distance button is treated as the duration button, with
			// the same clear-or-select logic.
			durationButton.setSelected(false);
			TravelManager.instance.clearRoute(TravelManager.SHORTEST_DURATION);

		} else {
			TravelManager.instance.selectRoute(TravelManager.SHORTEST_DURATION);

			if (calculateRoute(TravelManager.SHORTEST_DURATION))
				durationButton.setSelected(true);
		}
	}

	/**
	 * Seçili saati günceller.
	 */
	private void setSelectedClock(CAnalogClock clock, PredictionTime togPredictionNo) {
		// Deselects the old clock before selecting the new one, keeping a single selected clock.
		selectedClock.setSelected(false);
		clock.setSelected(true);
		selectedClock = clock;
	}

	private void onPushMessage(String message) {
	}

	/**
	 * Seçilen seyahat tipine göre sonucu gösterir.
	 */
	private boolean calculateRoute(int selectedTravelType) {

		// Stays null for a travel type that is neither constant, and then false is returned with
		// nothing shown.
		TravelRoute route = null; 

		if (selectedTravelType == TravelManager.SHORTEST_DISTANCE) {
			route = TravelManager.instance.getDistanceRoute(); 
		} else if (selectedTravelType == TravelManager.SHORTEST_DURATION) {
			route = TravelManager.instance.getDurationRoute(); 
		}

		if (route != null)
		{
			// Raw route values are converted with AppUtils; zero or negative results later show as
			// "---".
			double distance = AppUtils.toKilometers(route.getDistance());
			int duration = AppUtils.toMinutes(route.getDuration());

			// Steps come as one comma-separated string, so "A,B,C" becomes three list rows.
			String[] steps = route.getSteps().split(",");

			showTravelResult(steps, distance, duration, selectedTravelType);

			// TravelManager is given the current map and camera position so it can draw the route.
			TravelManager.instance.setMap(MapInitializer.instance.getMapInstance());
			TravelManager.instance.onCameraChange(MapInitializer.instance.getCameraPosition());

			// Markers are cleared once the route is drawn.
			MapInitializer.instance.clearMarkers();
		}

		// The caller selects the route button only when this returns true.
		return route != null;
	}

	/*
	 * Servislerden gelen verilerin işlendiği metot.
	 */
	@Override
	public void onDataEvent(DataEventType eventType) {
		// Load events are moved onto the UI thread with runOnUiThread; other event types are
		// ignored.
		switch (eventType) {
		case READPOI:
			runOnUiThread(new PoiLoadedRunnable(this));
			break;

		case READISPARK:
			runOnUiThread(new IsparkLoadedRunnable(this));
			break;

		case READANNOUNCEMENT:
			runOnUiThread(new AnnouncementLoadedRunnable(this));
			break;

		// Unlike the cases above, the dialog is built directly on the thread that raised the
		// event.
		case TRAVELSPOISSELECTED:
			showTravelChoiceDialog();
			break;
		}
	}

	/**
	 * Buton başına dokunulduğunda işlerin yapıldığı metot.
	 */
	@Override
	public void onClick(View sender) {
		// Senders are matched in order with equals; the first match wins and views with no branch
		// are ignored.
		if (sender.equals(radioButton)) {
			//Radyo start / stop.
			toggleRadio(sender);
		}
		else if (sender.equals(menuButton)) {
			//Menü çekmecesini aç.
			openMenu();
		}
		else if (sender.equals(topMenuOpenButton)) {
			//Mavi menüyü göster.
			showTopLayout();
		}
		else if (sender.equals(notificationButton)) {
			//Harita üzerinde konum işaretleme penceresi.
			onUserInputLocation();
			closeMenu();
		}
		else if (sender.equals(settingsButton)) {
			//Ayarlar penceresi.
			PageNavigator.instance.openSettings();
			closeMenu();
		}

		else if (sender.equals(parkView)) {
			//Park alanları.
			onBottomMenuSelected(ItemType.ISPARK);

		}
		else if (sender.equals(routeSoundButton)) {
			//Rota sesi başlat veya durdur.

			if (!AppWidget.widgetActive) {
				// Route sound needs the home screen widget to be active; without it only a warning
				// appears.
				AlertUtils.showAlert(this, R.string.widget_not_found_warning);
			} else {
				if (!locationTracker.isPlaying()) {
					unmuteStream();

					// Stored route keys are read with "%%" as the list separator, then only keys
					// whose own list is non-empty are kept.
					ArrayList<String> prefs = PrefsHelper.getInstance(this).getList(this, "widgetRouteListKey", "%%");
					ArrayList<String> validPrefs = new ArrayList<String>();

					for(String key : prefs)
					{
						ArrayList<String> routeArray = PrefsHelper.instance.getList(this, key, "%%");

						// A key whose stored list is null or empty is dropped.
						if((routeArray != null) && ((routeArray == null) || (!routeArray.isEmpty())))
							validPrefs.add(key);
					}

					// The list is rebuilt in place so the same object goes to the popup and its
					// listener.
					prefs.clear();
					prefs.addAll(validPrefs);

					// Several routes open a chooser; exactly one stops the radio and plays with a
					// null route; none shows the empty-route dialog. For example keys a, b, c with
					// b empty leaves a and c, so the chooser opens.
					if (prefs.size() > 1)
					{
						RouteSelectionPopup popup = new RouteSelectionPopup(this, topLayout, sender, prefs);
						showPopup(popup);
						popup.setOnRouteSelectedListener(new RouteSelectListener(this, prefs));
					}

					else if (prefs.size() > 0) {
						stopRadio();

						locationTracker.play(null);
					}

					else {
						showEmptyRouteWarning();

					}
				} else {
					// A second tap while route sound plays stops it.
					locationTracker.stop();

				}
			}
		} else if (sender.equals(announcementButton) || sender.equals(announcementsView)) {
			// The announcements page opens only when the repository has them; otherwise its
			// message is shown.
			if (CameraRepository.instance.isAnnouncementAvailable()) {
				PageNavigator.instance.openAnnouncements();
			} else {
				AlertUtils.showAlert(this, CameraRepository.instance.getAnnouncementMessage());
			}
			closeMenu();
		}

		else if (sender.equals(weatherView)) {
			// Same pattern as announcements, but the drawer is left open.
			if (CameraRepository.instance.isWeatherAvailable()) {
				PageNavigator.instance.openWeather();
			} else {
				AlertUtils.showAlert(this, CameraRepository.instance.getWeatherMessage());
			}
		}

		else if (sender.equals(aboutView))
			PageNavigator.instance.openAbout();

		else if (sender.equals(travelView))
			onBottomMenuSelected(ItemType.TRAVEL);

		else if (sender.equals(favoritesButton)) {
			PageNavigator.instance.openFavorites();
			closeMenu();
		}
		else if (sender.equals(cameraView)) {
			onBottomMenuSelected(ItemType.CAMERA);
		}
		else if (sender.equals(distanceButton))
			onTravelOptionClick(distanceButton);

		else if (sender.equals(durationButton))
			onTravelOptionClick(durationButton);

		else if (sender.equals(accessibilityButton)) {
			HearingImpairedManager.instance.open();

			closeMenu();

		}

		else if (sender.equals(predictionButton)) {
			// The prediction button resets filters and toggles the times frame.
			resetAllSelections();

		}
		else if (sender.equals(bridgeButton)) {
			onBridgeClick();

		}
		else if (sender.equals(clockNow)) {

			// The now clock needs no predictions, so it is always accepted.
			selectClock(clockNow, PredictionTime.DK0);

		}
		else if (sender.equals(this.clock15)) {

			// Future clocks need prediction data; without it an error alert is shown and the
			// selection stays as it was.
			if (SensorManager.instance.hasPredictions())
				selectClock(this.clock15, PredictionTime.DK15);
			else
				AlertUtils.showAlert(this, R.string.predictions_error);

		}
		else if (sender.equals(this.clock30)) {

			if (SensorManager.instance.hasPredictions())
				selectClock(this.clock30, PredictionTime.DK30);
			else
				AlertUtils.showAlert(this, R.string.predictions_error);
		}
		else if (sender.equals(this.clock45)) {

			if (SensorManager.instance.hasPredictions())
				selectClock(this.clock45, PredictionTime.DK45);
			else
				AlertUtils.showAlert(this, R.string.predictions_error);
		}
		else if (sender.equals(this.clock60)) {

			if (SensorManager.instance.hasPredictions())
				selectClock(this.clock60, PredictionTime.DK60);
			else
				AlertUtils.showAlert(this, R.string.predictions_error);

		} else if (sender.equals(shareView)) {

			// The sharer object does its work from its constructor and is not kept.
			new MapSnapshotSharer(this);

		}
	}

	@Override
	public void onPlaybackStatusChanged(int status, MediaPlayer mediaPlayer) {
	}

	/**
	 * Rota sesi başladığında çağrılır.
	 */
	@Override
	public void onPlaybackStarted() {
		// Route playback holds the screen on; an acquire failure, such as a null wake lock, is
		// only printed.
		try {
			wakeLock.acquire();
		} catch (Exception e) {
			e.printStackTrace();
		}
		routeSoundButton.setBackgroundResource(R.drawable.route_sound_icon_active);
	}

	/**
	 * Rota sesi durduğunda çağrılır.
	 */
	@Override
	public void onPlaybackStopped() {
		// Releases only when held, to avoid the exception a release without a hold throws.
		try {
			if (wakeLock.isHeld())
				wakeLock.release();
		} catch (Exception e) {
			e.printStackTrace();
		}
		routeSoundButton.setBackgroundResource(R.drawable.route_sound_icon_deactive);
	}

	@Override
	public void onCameraChange(CameraPosition cameraPosition) {
	}

	/**
	 * Sistemin geri butonu ile çalışan kısım.
	 * Açık popup varsa kapatır, menü açıksa menüyü kapatır, yoksa sayfadan çıkar.
	 */
	@Override
	public void onBackPressed()
	{
		// Back closes an open popup first, then the drawer, and only then stops sensors and leaves
		// the page.
		try {
			if (popupLayout != null)
			{
				//Popup açıksa kapat.
				if (popupLayout.getChildCount() > 0)
				{
					clearPopup();
					return;
				}

				//Menü açıksa kapat.
				if (menuDrawer.a())
				{
					closeMenu();
					return;
				}

				// Sensors are stopped only when really leaving, not when back just closes a popup
				// or the drawer.
				SensorManager.instance.stop();
				super.onBackPressed();

			} else {
				super.onBackPressed();
			}

		} catch (NullPointerException e) {
			// On an NPE, the null fields are recorded through Mint as extra data and the page is
			// still closed.
			Mint.addExtraData("MainPage-onBackPress", "NullPointer");

			if(popupLayout == null)
				Mint.addExtraData("MainPage-onBackPress", "popupWindowLayout");

			if(menuDrawer == null)
				Mint.addExtraData("MainPage-onBackPress", "mMenuDrawer");

			if(SensorManager.instance == null)
				Mint.addExtraData("MainPage-onBackPress", "SensorManager");

			super.onBackPressed();
		}
	}

	/**
	 * Ekran yönü değiştiğinde yoğunluk göstergesini ilgili yere taşır.
	 */
	@Override
	public void onConfigurationChanged(Configuration config) {
		// Moves the density gauge between the two layouts depending on the new orientation; any
		// exception is only printed.
		try {
			if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				isLandscape = true;

				// Long-press input is refused in landscape, so an open user input popup is closed
				// on rotation.
				hideUserInputPopup();

				// The gauge is removed from both possible parents first, because adding a view
				// that still has a parent throws.
				rightButtonsLayout.removeView(densityRoot);
				rightIndexLayout.removeView(densityRoot);
				// In landscape it goes first in the right button column; in portrait it is
				// appended to the right index layout.
				rightButtonsLayout.addView(densityRoot, 0);

			} else if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
				isLandscape = false;

				rightIndexLayout.removeView(densityRoot);
				rightButtonsLayout.removeView(densityRoot);

				rightIndexLayout.addView(densityRoot);
			}

			// Sensors are refreshed after the layout change, and ConfigurationChangedRunnable runs
			// 200 ms later.
			SensorManager.instance.refresh();

			Handler handler = new Handler();
			handler.postDelayed(new ConfigurationChangedRunnable(this), 200);

			super.onConfigurationChanged(config);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// Receivers are unregistered first so no broadcasts arrive while the page is being torn
		// down.
		unregisterReceivers();

		// The radio service is stopped here only if the static flag says it is playing.
		CMapFragment.clearState();
		//Radyo çalışıyorsa durdur.
		if (RadioService.isPlaying)
			stopService(IntentHelper.createExplicitIntent(this, new Intent("com.zalnotec.service.RADIO_SERVICE")));

		try {

			// Any failure while destroying SensorManager is ignored so the rest of the teardown
			// still runs.
			SensorManager.instance.destroy();

		} catch (Exception e) {}

		// Static helpers are cleared, then route sound and the progress dialog are shut down if
		// active.
		AppConfig.clear();
		LocationHelper.clear();

		{ 
			if((locationTracker != null) && (locationTracker.isPlaying()))
				locationTracker.stop();

			if((progressDialog != null) && (progressDialog.isShowing()))
				progressDialog.dismiss();
		}

		super.onDestroy();
	}

	/**
	 * Haritaya tıklamalar yapıldığı zamanı işleye sokan metot.
	 */
	@Override
	public void onMapClick(LatLng pos) {
		showTopLayout();
	}

	@Override
	public void onMapLongClick(LatLng pos) {
		// The pressed point is wrapped in a Location so distanceTo can measure in metres.
		Location point = new Location(""); 
		point.setLatitude(pos.latitude); 
		point.setLongitude(pos.longitude); 

		Location myLoc = null;
		// If the map has no current location, the copy throws, myLoc stays null and the
		// location-missing toast is shown.
		try { myLoc = new Location(map.getMyLocation()); } catch(Exception e) { e.printStackTrace();}

		// Input is allowed only in portrait, with a known location and location services on.
		if (!isLandscape) {
			if ((myLoc != null) && LocationHelper.getInstance().isLocationEnabled(this)) {
				// Metres: a point 800 m away opens the input popup, while one 1500 m away shows
				// the too-far toast.
				int MAX_DISTANCE = 1000;

				float distanceTo = point.distanceTo(myLoc);
				if (distanceTo <= MAX_DISTANCE) {
					showUserInputAt(pos);
				} else {
					//Seçilen nokta konumunuza çok uzak.
					AppUtils.showToast(this, R.string.maks_uzaklik_alert);
				}
			}

			else {
				//Konum bulunamadı.
				AppUtils.showToast(this, R.string.konum_alinamadi);

			}
		}
		else {
			//Yatay konumda hizmet noktası eklenemez.
			AppUtils.showToast(this, R.string.user_input_landscape_warning);

		}
	}

	/**
	 * Uygulama arka plana atılmış.
	 */
	@Override
	protected void onPause() {
		// Each step has its own try block so a failure in one does not skip the others.
		try { MapInitializer.instance.pause();} catch(Exception e){e.printStackTrace(); }

		// The wake lock can be acquired more than once (onResume and onPlaybackStarted), so it is
		// released until no hold remains.
		try { while(wakeLock.isHeld()) { wakeLock.release(); } } catch(Exception e) { e.printStackTrace(); }

		// Route sound is paused, not stopped, so onResume can continue the same route.
		if((locationTracker != null) && (locationTracker.isPlaying()))
			locationTracker.pause();

		super.onPause();
	}

	@Override
	protected void onResume() {
		// Mirrors onPause: resumes the map, takes the wake lock again and replays the route that
		// was paused.
		resetMapView();

		// The wake lock is acquired on every resume, even without route playback.
		try { if(wakeLock != null) {  wakeLock.acquire(); } } catch(Exception e) { e.printStackTrace(); }

		// getCurrentRoute is passed so playback continues on the route that was paused.
		if((locationTracker != null) && (locationTracker.isPaused()))
			locationTracker.play(locationTracker.getCurrentRoute());

		super.onResume();
	}

	/**
	 * Kullanıcıya harita üzerinde bir yer secimi yaptirir.
	 */
	public void onUserInputLocation() {
		// Same rules as a long press but at the user's own position, so no distance check is
		// needed.
		if (!isLandscape) {
			Location myLoc = null;
			try { myLoc = new Location(map.getMyLocation()); } catch(Exception e) { e.printStackTrace(); }

			// Both a current location and enabled location services are required before the popup
			// opens at map.getMyLatLng().
			if ((myLoc != null) && LocationHelper.getInstance().isLocationEnabled(this))
				showUserInputAt(map.getMyLatLng());

			else {
				AppUtils.showToast(this, R.string.konum_alinamadi);

			}
		}

		else {
			AppUtils.showToast(this, R.string.user_input_landscape_warning);

		}
	}

	/**
	 * Push almak üzere uygulamayı kaydeder.
	 */
	public void initGcm() {
		// A stored id for the current version is used right away; otherwise a background fetch is
		// started.
		String registrationId = "";
		try {
			gcm = GoogleCloudMessaging.getInstance(this); 
			registrationId = getRegistrationId(this); 

			if (registrationId.isEmpty()) {
				fetchRegistrationId();

			} else {
				// SessionManager is created only for a stored id in this branch; the fetch path
				// does not create one here.
				new SessionManager(this, registrationId);
			}

		} catch (Exception e) {
			e.printStackTrace();

			// After an exception SessionManager still gets whatever id was read, which may be
			// empty.
			new SessionManager(this, registrationId);
		}
	}

	/**
	 * All push values live in a private preferences file named after this class.
	 */
	private SharedPreferences getPreferences(Context context) 
	{ 
		return getSharedPreferences(MainPage.class.getSimpleName(), Context.MODE_PRIVATE); 
	}

	/**
	 * Registration id'yi arka planda alır.
	 */
	private String fetchRegistrationId() 
	{
		// The fetch runs on a new thread so the network call does not block onCreate.
		Thread t = new Thread(new RegistrationRunnable(this)); 
		t.start(); 
		// Returns the field's value as it is when the thread starts, not the result of that
		// thread.
		return pendingRegistrationId; 
	}

	/**
	 * Verilen görünümü yarı saydam arka planla popup olarak gösterir.
	 */
	private void showPopup(View view) {
		// Any current popup is removed first, so the overlay holds at most one child.
		clearPopup();
		// Alpha 167 of 255 gives a background about 65 percent opaque behind the popup.
		popupLayout.getBackground().setAlpha(167);
		popupLayout.addView(view);
	}

	/**
	 * Fills the travel popup from a computed route, shows it and makes sure the travel menu is
	 * open.
	 */
	private void showTravelResult(String[] steps, double distance, int duration, int selectedTravelType) {

		// Non-positive values show as "---"; for example 12.5 km and 0 minutes show 12.5 followed
		// by the km string, and "---".
		String distanceText = (distance > 0) ? distance + FacebookUtils.getString(this, R.string.km) : "---";
		String durationText = (duration > 0) ? duration + FacebookUtils.getString(this, R.string.dk) : "---";

		// Each step string becomes one row through TravelStepAdapter.
		ListView listview = (ListView) travelPopupView.findViewById(R.id.seyahat_popup_listview);
		listview.setAdapter(new TravelStepAdapter(this, steps));

		CLabel distanceLabel = (CLabel) travelPopupView.findViewById(R.id.seyahat_popup_mesafe_label);
		CLabel durationLabel = (CLabel) travelPopupView.findViewById(R.id.seyahat_popup_sure_label);

		distanceLabel.setText(distanceText);
		durationLabel.setText(durationText);

		CLabel methodLabel = (CLabel) travelPopupView.findViewById(R.id.seyahat_popup_method_label);

		if (selectedTravelType == TravelManager.SHORTEST_DISTANCE) {
			methodLabel.setText(R.string.en_kisa_mesafeye_gore);

		} else if (selectedTravelType == TravelManager.SHORTEST_DURATION) {
			methodLabel.setText(R.string.en_kisa_sureye_gore);

		}

		// The popup is shown in the shared overlay before the travel menu is opened.
		showPopup(travelPopupView);
		travelPopupView.setVisibility(View.VISIBLE);
		showTravelMenu();
	}

	/**
	 * Kayıtlı alıcıları kaldırır.
	 */
	private void unregisterReceivers() {
		// Each receiver is unregistered only if both its flag is set and it exists.
		if (screenReceiverRegistered)
			if (screenStateReceiver != null)
				unregisterReceiver(screenStateReceiver);

		if (radioReceiverRegistered)
			if (radioReceiver != null)
				unregisterReceiver(radioReceiver);
	}

	/**
	 * Yoğunluk göstergesini gösterir veya gizler.
	 */
	public void setDensityVisible(boolean isVisible) {
		// The gauge placement follows isLandscape exactly as in onConfigurationChanged, removing
		// it from both parents before adding it.
		if (isVisible) {
			if (isLandscape) {
				rightButtonsLayout.removeView(densityRoot);

				rightIndexLayout.removeView(densityRoot);
				rightButtonsLayout.addView(densityRoot, 0);

			} else {
				rightIndexLayout.removeView(densityRoot);
				rightButtonsLayout.removeView(densityRoot);
				rightIndexLayout.addView(densityRoot);

			}
			densityRoot.setVisibility(View.VISIBLE);

		} else {
			// GONE rather than INVISIBLE, so the hidden gauge takes no space.
			densityRoot.setVisibility(View.GONE);
		}
	}

	/**
	 * The positive and negative choices are handled by EmptyRoutePositiveListener and
	 * EmptyRouteNegativeListener.
	 */
	public void showEmptyRouteWarning() {
		AlertUtils.showConfirmDialog(this, R.string.empty_route_table_warning, R.string.empty_route_table_warning_for_toast, new EmptyRoutePositiveListener(this), new EmptyRouteNegativeListener(this));
	}

	/**
	 * The static flag is set before starting the service, so a second call does nothing and the
	 * service is not started twice.
	 */
	public void startRadio() {
		if (!RadioService.isPlaying) {
			setRadioSelected(true);
			RadioService.isPlaying = true;

			startService(IntentHelper.createExplicitIntent(this, new Intent("com.zalnotec.service.RADIO_SERVICE")));

		}
	}

	/**
	 * Clears both route buttons and both routes in TravelManager, whichever was active.
	 */
	public void resetTravelOptions() {

		distanceButton.setSelected(false);
		TravelManager.instance.clearRoute(TravelManager.SHORTEST_DISTANCE);
		durationButton.setSelected(false);
		TravelManager.instance.clearRoute(TravelManager.SHORTEST_DURATION);
	}

	/**
	 * Mirrors startRadio: the flag and button are reset before the service is stopped, and nothing
	 * happens if the radio was not playing.
	 */
	public void stopRadio() {
		if (RadioService.isPlaying) {
			setRadioSelected(false);
			RadioService.isPlaying = false;

			stopService(IntentHelper.createExplicitIntent(this, new Intent("com.zalnotec.service.RADIO_SERVICE")));
		}
	}

	/**
	 * Menü çekmecesinin dokunma dinleyicisini kurar.
	 */
	private void setTouchLock(boolean hasHole) { menuDrawer.setOnTouchListener(new MenuDrawerTouchListener(this, hasHole)); }
}
