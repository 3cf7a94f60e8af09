/*
 * Shows the details of one IdoStation, passed in through the static selectedIdo. CameraPanelHelper
 * builds the map and the left and right containers from a one-element list. showDetails fills the
 * labels and places the view in the left container in landscape or the right one in portrait. On
 * rotation the same view moves between the containers, and the map is hidden and paused in
 * landscape, then shown and resumed in portrait.
 */
package com.zalnotec.page;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalnotec.model.IdoStation;
import com.zalnotec.utils.AppUtils;
import com.quaberix.views.CLabel;

import java.util.ArrayList;

import tr.gov.dorvonia.ibbceptrafik.R;

public class IdoDetailPage extends BasePage {

	public static IdoDetailPage instance;
	private View detailView;
	public static IdoStation selectedIdo;
	private CameraPanelHelper mapPresenter;
	private RelativeLayout leftContainer, rightContainer;

	/**
	 * Requires selectedIdo to be non-null. The view is 604 scaled units wide, fills the height
	 * (-1) and is centered in whichever container suits the current orientation.
	 */
	public void showDetails() {
		detailView = getLayoutInflater().inflate(R.layout.ido_detail_layout, null);
		String capacity = selectedIdo.getCapacity();
		CLabel hoursLabel = (CLabel) detailView.findViewById(R.id.idodetail_calisma_saatleri);
		CLabel capLabel = (CLabel) detailView.findViewById(R.id.idodetail_kapasite);
		CLabel descLabel = (CLabel) detailView.findViewById(R.id.idodetail_aciklama);
		CLabel addr = (CLabel) detailView.findViewById(R.id.idodetail_adres);

		String s = selectedIdo.getWorkingHours();
		hoursLabel.setText(s);
		capLabel.setText(capacity);
		descLabel.setText(selectedIdo.getDescription());
		addr.setText(selectedIdo.getAddress());
		int rightPreferred = AppUtils.scaledSize(604, instance);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(rightPreferred, -1);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		if (AppUtils.isLandscape((Context) instance)) {
			leftContainer.removeAllViews();
			leftContainer.addView(detailView, lp);
		} else {
			rightContainer.removeAllViews();
			rightContainer.addView(detailView, lp);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Moves child 0, so the detail view must be the container's only child. It is removed from
		// the old container before being added, because a view cannot be added while it still has
		// a parent.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			mapPresenter.pauseMap();
			findViewById(R.id.detail_page_map_parent).setVisibility(4);
			View temp = rightContainer.getChildAt(0);
			rightContainer.removeAllViews();
			leftContainer.addView(temp);
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			findViewById(R.id.detail_page_map_parent).setVisibility(0);
			View temp = leftContainer.getChildAt(0);
			leftContainer.removeAllViews();
			rightContainer.addView(temp);
			mapPresenter.resumeMap();
		}
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.initActivity(this);
		instance = IdoDetailPage.this;
		setContentView(R.layout.detail_page_layout);
		// The helper always receives a one-element list, even when selectedIdo is null; the
		// details are filled only when an item is present.
		ArrayList temp = new ArrayList();
		temp.add(selectedIdo);
		mapPresenter = new CameraPanelHelper(instance, temp);
		mapPresenter.resumeMap();
		leftContainer = mapPresenter.getLeftContainer();
		rightContainer = mapPresenter.getRightContainer();
		rightContainer.setBackgroundColor(Color.TRANSPARENT);
		if (selectedIdo != null) {
			showDetails();
		}
	}
}
