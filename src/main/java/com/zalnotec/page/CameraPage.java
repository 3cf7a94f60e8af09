/*
 * Shows one camera either as a live video stream or as a still frame, and lets the user switch
 * between the two and move among cameras of the same group. onCreate only sets the layout;
 * onAttachedToWindow binds the views, builds the panel helper and picks a stream type from the
 * network state. loadStream, onCameraSelected and onCameraChanged then use the saved live
 * preference and whether the address has a listed scheme to call playVideo or showFrameView. Both
 * put their view into currentContainer, while playState, frameMode and hasStream record the shown
 * mode. Rotation moves that view between containers and rearranges the control buttons.
 */
package com.zalnotec.page;

import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.zalnotec.util.AppUtils;
import com.zalnotec.util.NetworkUtils;
import com.zalnotec.util.PrefsHelper;
import com.zalnotec.model.Camera;
import com.zalnotec.model.CameraItem;
import com.zalnotec.model.CameraRepository;
import com.quaberix.views.CButton;
import com.quaberix.views.CLabel;
import com.quaberix.views.CLinearLayout;
import com.quaberix.views.CRelativeLayout;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedList;

import tr.gov.dorvonia.ibbceptrafik.R;

public class CameraPage extends BasePage implements View.OnClickListener {
	/**
	 * Set in onCreate and used as the context for inflating views, toasts and runOnUiThread.
	 */
	public static CameraPage				instance;
	public static ArrayList					cameraList							= new ArrayList();
	public static Camera					currentCamera;

	private final int						retryDelayMs						= 1000;
	public static final String				liveCameraSettingKey				= "liveCameraSettingKey";

	/**
	 * playVideo and showFrameView reset playState to idle, showFrame sets it to playing, and
	 * onClick dispatches on it.
	 */
	private final int						stateLive							= 1;
	private final int						statePlaying						= 2;
	private final int						stateIdle							= 0;
	byte									playState							= stateIdle;

	private boolean							hasStream							= false;
	/**
	 * Read only by onClick: while idle, true sends the live switch to the frame view and false
	 * retries the stream.
	 */
	boolean									liveEnabled							= true;
	private final long						timeoutMs							= 30000;
	public boolean							frameMode							= false;
	private String[]						supportedSchemes					= { "http", "https", "rtsp" };

	private String							currentStreamUrl;
	private String							currentUrl;

	StreamType								streamType;
	VideoView								videoView;
	RelativeLayout							frameView;
	CButton									liveSwitchButton;
	RelativeLayout.LayoutParams				defaultButtonParams, liveButtonParams;

	private CameraPanelHelper				cameraPanelHelper;
	private CLabel							dateLabel;

	CLinearLayout							landscapeButtons;
	CLinearLayout							portraitButtons;
	CRelativeLayout							upperSide;
	private RelativeLayout					landscapeContainer, portraitContainer;
	private View.OnClickListener			backClickListener	= new BackClickListener(this);

	/**
	 * Splits on '&' and accepts exactly four parts: the first three are returned in order and the
	 * fourth becomes the camera's display name when a camera is given. For "a&b&c&d" the result is
	 * [a, b, c] with display name d; "a&b" gives an empty list and leaves the camera untouched.
	 */
	public static LinkedList parseCameraArgs(String cameraArgs, Camera camera) {
		LinkedList list = new LinkedList();
		String[] splist = cameraArgs.split("&");
		if (splist.length == 4) {
			list.add(splist[0]);
			list.add(splist[1]);
			list.add(splist[2]);

			if (camera != null) {
				camera.setDisplayName(splist[3]);
			}
		} else {
			list = new LinkedList();
		}
		return list;
	}

	private void showFrameProgress(ProgressBar progressBar) {
		instance.runOnUiThread(new FrameProgressRunnable(this, progressBar));
	}

	/**
	 * The frame view is inflated only when null, which onCameraSelected and onCameraChanged
	 * arrange. That first call also starts a thread to load this camera's frame, while later calls
	 * just reattach the existing view.
	 */
	private void showFrameView(Camera camera) {
		frameMode = true;
		playState = stateIdle;
		liveSwitchButton.setSelected(false);

		if (frameView == null) {
			frameView = (RelativeLayout) instance.getLayoutInflater().inflate(R.layout.detail_page_frame_view_layout, null);
			frameView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));

			ImageView imageView = (ImageView) frameView.findViewById(R.id.detailpage_frameview);
			ProgressBar progressBar = (ProgressBar) frameView.findViewById(R.id.detailpage_frameviewprogress);
			View backButton = frameView.findViewById(R.id.detailpage_camera_backbtn);
			backButton.setOnClickListener(backClickListener);
			if (AppUtils.isTablet(instance)) {
				backButton.setVisibility(View.VISIBLE);
			}

			showFrame();
			Thread thread = new Thread(new FrameLoadTask(this, camera, progressBar, imageView));
			thread.start();
		} else {
			showFrame();
		}
	}

	private void loadStream(StreamType type) {
		Camera camera = currentCamera;
		// M3U8 takes the camera's HLS address; any other type takes its plain stream address.
		currentUrl = type == StreamType.M3U8 ? camera.getHlsUrl() : camera.getStreamUrl();
		boolean livePreferred = PrefsHelper.SettingsStore.getBoolean(this, liveCameraSettingKey, true);
		if (isSupportedUrl(currentUrl)) {
			hasStream = true;
		} else {
			hasStream = false;
			liveSwitchButton.setVisibility(View.GONE);
		}

		// The still frame is used when the live preference (default true) is off or the address is
		// unusable; otherwise startStream records address and type and plays.
		if (!livePreferred || !hasStream) {
			showFrameView(camera);
		} else {
			startStream(currentUrl, StreamType.M3U8);
		}
	}

	private void startStream(String url, StreamType type) {
		currentStreamUrl = url;
		streamType = type;
		playVideo(url);
	}

	private boolean isSupportedUrl(String url) {
		boolean supported = false;
		if (url != null && !url.equals("") && !url.equalsIgnoreCase("null")) {
			for (String scheme : supportedSchemes) {
				supported = url.startsWith(scheme);
				if (supported) {
					break;
				}
			}
		}

		return supported;
	}

	/**
	 * Inflates a fresh video layout on each call and replaces the container's content, so any
	 * frame view shown before is detached. The media controller is attached but kept invisible,
	 * and the prepared and error listeners get this page and the progress bar.
	 */
	private void playVideo(String streamUrl) {
		frameMode = false;

		liveSwitchButton.setSelected(false);
		playState = stateIdle;

		RelativeLayout view = (RelativeLayout) instance.getLayoutInflater().inflate(R.layout.detail_page_video_view_layout, null);
		view.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));

		videoView = (VideoView) view.findViewById(R.id.detailpage_videoview);
		ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.detailpage_videoviewprogress);

		View backButton = view.findViewById(R.id.detailpage_camera_backbtn);
		backButton.setOnClickListener(backClickListener);
		if (AppUtils.isTablet(instance)) {
			backButton.setVisibility(View.VISIBLE);
		}

		ViewGroup container = currentContainer();
		container.removeAllViews();
		container.addView(view);

		MediaController mediaCont = new MediaController(instance);
		mediaCont.setAnchorView(videoView);
		mediaCont.setMediaPlayer(videoView);

		videoView.setMediaController(mediaCont);
		mediaCont.setVisibility(View.INVISIBLE);

		Uri videoUri = Uri.parse(streamUrl);
		videoView.setVideoURI(videoUri);

		AppUtils.showToast(instance, R.string.kamera_sure_uyarisi);

		videoView.setOnPreparedListener(new VideoPreparedListener(this, progressBar));
		videoView.setOnErrorListener(new VideoErrorListener(this, progressBar));
	}

	/**
	 * Tablets always use the portrait container and phones the landscape one, whatever the current
	 * orientation.
	 */
	private ViewGroup currentContainer() {
		return AppUtils.isTablet(instance) ? portraitContainer : landscapeContainer;
	}

	/**
	 * Adds frameView, filling and centred, as the container's only child; frameView must already
	 * be inflated.
	 */
	private void showFrame() {
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		ViewGroup container = currentContainer();
		container.removeAllViews();
		container.addView(frameView, layoutParams);

		playState = statePlaying;

		onFrameShown();
	}

	final void onFrameShown() {
	}

	final void resetDateLabel() {
		findViewById(R.id.detailpage_date_row).setVisibility(4);
		dateLabel.setText("");
	}

	final void stopVideo() {
		if (videoView != null) {
			// Exceptions while stopping are swallowed, so onPause still reaches the superclass
			// call.
			try {
				videoView.stopPlayback();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Replays the last chosen address when it was found playable; otherwise shows a no-live-stream
	 * message.
	 */
	private void retryLive() {
		if (hasStream) {
			String url = currentUrl;

			playVideo(url);
		} else {
			AppUtils.showMessage(instance, R.string.canli_yayin_yok);
		}
	}

	/**
	 * Same decision as loadStream but always with the plain stream address, and currentCamera is
	 * left unchanged.
	 */
	public void onCameraSelected(CameraItem item) {
		frameView = null;

		Camera camera = (Camera) item;
		currentUrl = camera.getStreamUrl();
		boolean livePreferred = PrefsHelper.SettingsStore.getBoolean(this, liveCameraSettingKey, true);
		if (isSupportedUrl(currentUrl)) {
			hasStream = true;
		} else {
			hasStream = false;
			liveSwitchButton.setVisibility(View.GONE);
		}
		if (!livePreferred || !hasStream) {
			showFrameView(camera);
		} else {
			playVideo(currentUrl);
		}
	}

	/**
	 * Unlike onCameraSelected, it makes the camera current, and for a playable address shows the
	 * live switch again and clears frameMode before deciding.
	 */
	public void onCameraChanged(CameraItem item) {
		frameView = null;

		Camera camera = (Camera) item;
		currentCamera = camera;
		currentUrl = camera.getStreamUrl();
		boolean livePreferred = PrefsHelper.SettingsStore.getBoolean(this, liveCameraSettingKey, true);
		if (isSupportedUrl(currentUrl)) {
			hasStream = true;
			liveSwitchButton.setVisibility(View.VISIBLE);
			frameMode = false;
		} else {
			hasStream = false;
			liveSwitchButton.setVisibility(View.GONE);
		}

		if (!livePreferred || !hasStream || frameMode) {
			showFrameView(camera);
		} else {
			playVideo(currentUrl);
		}
	}

	/**
	 * Puts the current camera first, then every other camera in the repository map with the same
	 * group name; a camera with the current id is skipped so it is not listed twice. The helper is
	 * rebuilt over the list and entry 0, the current camera, is selected. currentCamera must be
	 * set first.
	 */
	public void loadCameraList() {
		cameraList.clear();
		cameraList.add(currentCamera);

		Enumeration cameraMapKeys = CameraRepository.Store.getCameraMap().keys();
		while (cameraMapKeys.hasMoreElements()) {
			Object key = cameraMapKeys.nextElement();

			Camera camera = (Camera) CameraRepository.Store.getCameraMap().get(key);
			if (camera != null) {
				boolean equal = currentCamera.getId() == camera.getId();
				if (!equal) {
					if (currentCamera.getGroupName().equals(camera.getGroupName()))
						cameraList.add(camera);
				}
			}
		}
		cameraPanelHelper = new CameraPanelHelper(instance, cameraList);
		onCameraSelected((CameraItem) cameraList.get(0));
	}

	/**
	 * Moves the playback, live and fullscreen buttons into the landscape row, detaching each from
	 * its portrait parent first because a view with a parent cannot be added elsewhere. Failures
	 * are printed and the method goes on. The 58 by 38 dp size with a 28 dp top margin goes to
	 * LandscapeLayoutTask.
	 */
	public void layoutLandscape() {
		int topMargin = AppUtils.dpToPx(28, this);
		int width = AppUtils.dpToPx(58, this);
		int heigth = AppUtils.dpToPx(38, this);
		landscapeButtons.setVisibility(View.VISIBLE);
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width, heigth);
		param.setMargins(0, topMargin, 0, 0);
		try {
			portraitButtons.removeView(CameraPanelHelper.prevButton);
			portraitButtons.removeView(CameraPanelHelper.playButton);
			portraitButtons.removeView(CameraPanelHelper.nextButton);
			portraitButtons.removeView(CameraPanelHelper.stopButton);
			upperSide.removeView(liveSwitchButton);
			upperSide.removeView(CameraPanelHelper.fullscreenButton);

			landscapeButtons.addView(CameraPanelHelper.prevButton);
			landscapeButtons.addView(CameraPanelHelper.playButton);
			landscapeButtons.addView(CameraPanelHelper.nextButton);
			landscapeButtons.addView(CameraPanelHelper.stopButton);
			landscapeButtons.addView(liveSwitchButton);
			landscapeButtons.addView(CameraPanelHelper.fullscreenButton);
		} catch (Exception e) {
			e.printStackTrace();
		}
		LandscapeLayoutTask lt = new LandscapeLayoutTask(this, param);
		lt.start();
	}

	/**
	 * Reverses layoutLandscape, then gives the row buttons 58 by 38 dp with a 28 dp left margin
	 * and restores the two saved layout params.
	 */
	public void layoutPortrait() {
		int leftMargin = AppUtils.dpToPx(28, this);
		int width = AppUtils.dpToPx(58, this);
		int heigth = AppUtils.dpToPx(38, this);
		landscapeButtons.setVisibility(View.INVISIBLE);
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width, heigth);
		param.setMargins(leftMargin, 0, 0, 0);

		try {
			landscapeButtons.removeView(CameraPanelHelper.prevButton);
			landscapeButtons.removeView(CameraPanelHelper.playButton);
			landscapeButtons.removeView(CameraPanelHelper.nextButton);
			landscapeButtons.removeView(CameraPanelHelper.stopButton);
			landscapeButtons.removeView(CameraPanelHelper.fullscreenButton);
			landscapeButtons.removeView(liveSwitchButton);

			portraitButtons.addView(CameraPanelHelper.prevButton);
			portraitButtons.addView(CameraPanelHelper.playButton);
			portraitButtons.addView(CameraPanelHelper.nextButton);
			portraitButtons.addView(CameraPanelHelper.stopButton);
			upperSide.addView(CameraPanelHelper.fullscreenButton);
			upperSide.addView(liveSwitchButton);
		} catch (Exception e) {
			e.printStackTrace();
		}
		CameraPanelHelper.prevButton.setLayoutParams(param);
		CameraPanelHelper.playButton.setLayoutParams(param);
		CameraPanelHelper.nextButton.setLayoutParams(param);
		CameraPanelHelper.stopButton.setLayoutParams(param);
		CameraPanelHelper.fullscreenButton.setLayoutParams(defaultButtonParams);
		liveSwitchButton.setLayoutParams(liveButtonParams);
	}

	/**
	 * The fullscreen and live buttons' layout params are saved here, before any rotation moves
	 * them, for layoutPortrait. With a current camera, offline selects RTSP and online M3U8;
	 * tablets then start in the landscape arrangement.
	 */
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		dateLabel = (CLabel) findViewById(R.id.detail_page_date_label);

		cameraPanelHelper = new CameraPanelHelper(instance, cameraList);
		cameraPanelHelper.setup();

		liveSwitchButton = (CButton) findViewById(R.id.detail_page_live_switch_btn);
		liveSwitchButton.setOnClickListener(this);

		landscapeButtons = (CLinearLayout) findViewById(R.id.detail_page_landscape_rl_buttons);
		portraitButtons = (CLinearLayout) findViewById(R.id.detail_page_ll_buttons);
		upperSide = (CRelativeLayout) findViewById(R.id.detail_page_rl_upper_side);
		defaultButtonParams = (RelativeLayout.LayoutParams) CameraPanelHelper.fullscreenButton.getLayoutParams();
		liveButtonParams = (RelativeLayout.LayoutParams) liveSwitchButton.getLayoutParams();
		portraitContainer = cameraPanelHelper.getPortraitContainer();
		landscapeContainer = cameraPanelHelper.getLandscapeContainer();

		landscapeContainer.setBackgroundColor(Color.BLACK);

		if (currentCamera != null) {
			if (!NetworkUtils.NetworkStatus.isOnline(this)) {
				loadStream(StreamType.RTSP);
			} else {
				loadStream(StreamType.M3U8);
			}
		}

		if (AppUtils.isTablet(instance)) {
			portraitContainer.setBackgroundColor(Color.BLACK);
			layoutLandscape();
		}
	}

	/**
	 * Handles only the live switch: idle shows the frame when liveEnabled, else retries; live
	 * stops video and shows the frame; playing retries.
	 */
	@Override
	public void onClick(View v) {
		if (v.equals(liveSwitchButton))
			if (playState == stateIdle) {
				if (liveEnabled) {
					showFrameView(currentCamera);
				} else {
					retryLive();
				}
			} else if (playState == stateLive) {
				stopVideo();
				showFrameView(currentCamera);
			} else if (playState == statePlaying) {
				retryLive();
			}
	}

	/**
	 * Landscape releases the helper and moves the shown view into the portrait container with its
	 * back button visible. Portrait moves it back, clears the portrait background, hides the
	 * button and sets the helper up again. A NullPointerException is printed and the superclass
	 * call still runs.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		try {
			if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				cameraPanelHelper.release();
				View cameraPage = landscapeContainer.getChildAt(0);
				landscapeContainer.removeAllViews();
				portraitContainer.addView(cameraPage);
				portraitContainer.setBackgroundColor(Color.BLACK);
				cameraPage.findViewById(R.id.detailpage_camera_backbtn).setVisibility(View.VISIBLE);
				layoutLandscape();
			} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
				View cameraPage = portraitContainer.getChildAt(0);
				portraitContainer.removeAllViews();
				portraitContainer.setBackgroundColor(00000000);
				landscapeContainer.addView(cameraPage);
				cameraPage.findViewById(R.id.detailpage_camera_backbtn).setVisibility(View.INVISIBLE);
				cameraPanelHelper.setup();
				layoutPortrait();
			}
		} catch (NullPointerException npe) {
			npe.printStackTrace();
		}
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppUtils.setupActivity(this);
		instance = this;
		setContentView(R.layout.detail_page_layout);
	}

	@Override
	protected void onPause() {
		stopVideo();
		super.onPause();
	}

}
