/*
 * Shows the detail of one parking record, read from the static isparkData, beside a map panel
 * built by CameraPanelHelper. onCreate builds the map panel and keeps its two containers. It then
 * either shows the detail at once or, when the camera repository is empty, first hands this page
 * to a load task. showDetailView fills an inflated layout and places it in the primary container
 * on tablets and in the secondary one otherwise. On rotation the detail view moves between the
 * containers, and the map is suspended in landscape and resumed in portrait.
 */
package com.zalnotec.page;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalnotec.model.CameraRepository;
import com.zalnotec.model.IsparkData;
import com.zalnotec.util.AppUtils;
import com.quaberix.views.CLabel;

import java.util.ArrayList;

import tr.gov.dorvonia.ibbceptrafik.R;

public class IsparkDetailPage extends BasePage {

	/**
	 * Read by onCreate and showDetailView; when it is null, showDetailView returns at once and no
	 * detail is shown.
	 */
	public static IsparkData isparkData;
	private CameraPanelHelper mapController;
	private RelativeLayout primaryContainer;
	private RelativeLayout secondaryContainer;
	/**
	 * Set in onCreate and passed to AppUtils for width scaling and the tablet check.
	 */
	public static IsparkDetailPage instance;
	private View detailView;

	public void showDetailView() {
		if (isparkData == null)
			return;
		detailView = getLayoutInflater().inflate(R.layout.ispark_detail_layout,
				null);
		int capacity = isparkData.getCapacity();
		int available = isparkData.getAvailable();

		CLabel lblRate = (CLabel) detailView
				.findViewById(R.id.ispardetail_doluluk_orani);
		CLabel lblAvailable = (CLabel) detailView
				.findViewById(R.id.ispardetail_bos_yer);
		CLabel lblCapacity = (CLabel) detailView
				.findViewById(R.id.ispardetail_kapasite);
		CLabel lblTime = (CLabel) detailView
				.findViewById(R.id.ispardetail_calisma_saatleri);

		// Occupied share of capacity, truncated to an int: capacity 200 with 50 available gives
		// 150 / 200 * 100 = 75, shown as "%75".
		lblRate.setText("%" + (int) (((double) capacity - available)
				/ capacity * 100.0));
		lblAvailable.setText("" + available);
		lblCapacity.setText("" + capacity);

		// -1 means the occupancy is unknown
		if (available == -1) {
			lblRate.setText("---");
			lblAvailable.setText("---");
		}

		lblTime.setText(isparkData.getWorkingHours());

		// 604 is scaled by AppUtils for this screen; the detail is centred at that width and fills
		// the container's height.
		int width = AppUtils.getScaledWidth(604, instance);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				width, RelativeLayout.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);

		if (AppUtils.isTablet(instance)) {
			primaryContainer.removeAllViews();
			primaryContainer.addView(detailView, params);
		} else {
			secondaryContainer.removeAllViews();
			secondaryContainer.addView(detailView, params);
		}
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Only the container's first child is moved, and getChildAt returns null for an empty
		// container, so nothing is added in that case.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			mapController.suspend();
			findViewById(R.id.detail_page_map_parent)
					.setVisibility(View.INVISIBLE);
			View v = secondaryContainer.getChildAt(0);
			secondaryContainer.removeAllViews();
			if (v != null)
				primaryContainer.addView(v);
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			findViewById(R.id.detail_page_map_parent)
					.setVisibility(View.VISIBLE);
			View v = primaryContainer.getChildAt(0);
			primaryContainer.removeAllViews();
			if (v != null)
				secondaryContainer.addView(v);
			mapController.resume();
		}
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.setupWindow(this);
		// Must be set before showDetailView runs, because that method passes instance to AppUtils.
		instance = this;
		setContentView(R.layout.detail_page_layout);
		ArrayList mapElements = new ArrayList();
		mapElements.add(isparkData);
		// The list holds only this record, which may be null.
		mapController = new CameraPanelHelper(instance, mapElements);
		mapController.resume();
		primaryContainer = mapController.getPrimaryContainer();
		secondaryContainer = mapController.getSecondaryContainer();
		// Colour 0 is fully transparent, so the map shows through behind the detail.
		secondaryContainer.setBackgroundColor(0);

		if (isparkData != null) {
			// With no cameras loaded yet the detail is not shown here; the load task is given this
			// page instead.
			if (CameraRepository.instance.isEmpty()) {
				IsparkDetailLoadTask detailLoadTask = new IsparkDetailLoadTask(
						this);
				detailLoadTask.execute(new Void[0]);
			} else {
				showDetailView();
			}
		} else {
			showDetailView();
		}
	}

}
