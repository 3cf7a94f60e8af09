/*
 * Shows one sensor's id and speed beside a map panel built from the static sensorData. onCreate
 * creates CameraPanelHelper with the record, keeps its two containers, and fills the detail only
 * when sensorData is set. Rotation moves the detail view between the containers, suspending the
 * map in landscape and resuming it in portrait. onDestroy clears the static instance.
 */
package com.zalnotec.page;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalnotec.common.FacebookUtils;
import com.zalnotec.model.SensorData;
import com.zalnotec.util.AppUtils;
import com.quaberix.views.CLabel;

import java.util.ArrayList;

import tr.gov.dorvonia.ibbceptrafik.R;

public class SensorDetailPage extends BasePage {

	public static SensorData sensorData;
	private CameraPanelHelper mapController;
	private RelativeLayout primaryContainer;
	private RelativeLayout secondaryContainer;
	public static SensorDetailPage instance;
	private View detailView;
	
	/**
	 * Reads sensorData without a null check; onCreate calls it only when sensorData is set.
	 */
	public void showDetailView()
	{
		detailView = getLayoutInflater().inflate(R.layout.sensor_detail_layout, null);		

		CLabel lblID = (CLabel)detailView.findViewById(R.id.sensordetail_id);
		CLabel lblSpeed = (CLabel)detailView.findViewById(R.id.sensordetail_hiz);
				
		lblID.setText(""+sensorData.getId());
		// The speed is followed by the localized km/h unit, so 60 becomes "60 " plus that string.
		lblSpeed.setText(sensorData.getSpeed() + " " +FacebookUtils.getLocalizedString(this, R.string.kmh));
		
		// The detail goes in the primary container on tablets and the secondary one otherwise,
		// centred at the scaled width of 604.
		int width = AppUtils.getScaledWidth(604, instance);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width,RelativeLayout.LayoutParams.MATCH_PARENT); 		
		params.addRule(RelativeLayout.CENTER_IN_PARENT);		
		
		if(AppUtils.isTablet(instance))
		{
			primaryContainer.removeAllViews();
			primaryContainer.addView(detailView,params);
		}
		else
		{			
			secondaryContainer.removeAllViews();
			secondaryContainer.addView(detailView,params);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			mapController.suspend();
			// Only the first child is moved; an empty container gives null, so nothing is added.
			View v = secondaryContainer.getChildAt(0);
			secondaryContainer.removeAllViews(); 
			if(v != null)
				primaryContainer.addView(v);
		}
		else if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
		{
			View v = primaryContainer.getChildAt(0);
			primaryContainer.removeAllViews(); 
			if(v != null)
				secondaryContainer.addView(v);
			// The map resumes only after the detail view has moved back under it.
			mapController.resume();
		}
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		AppUtils.setupWindow(this);
		instance = this;
		setContentView(R.layout.detail_page_layout);
		ArrayList mapElements = new ArrayList();
		mapElements.add(sensorData);
		
		mapController = new CameraPanelHelper(instance,mapElements);
		mapController.resume();		
		primaryContainer = mapController.getPrimaryContainer();
		secondaryContainer = mapController.getSecondaryContainer();
		secondaryContainer.setBackgroundColor(0); 
		
		if(sensorData != null)
		{
			showDetailView();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the static reference only if no newer page has replaced it, so a later page's
		// instance is not lost.
		if(instance == this)
		{
			instance = null;
		}
	}
	
}
