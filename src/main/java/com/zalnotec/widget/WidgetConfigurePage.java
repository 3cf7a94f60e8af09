/*
 * Configuration screen opened for an app widget: it reads the widget id from the launching intent,
 * builds the route list and wires the buttons. An add button reveals a panel with a text field;
 * confirming passes the typed code to RouteStore, shows a toast with the outcome, reloads the list
 * adapter and hides the panel again. Back closes the panel before leaving the screen.
 */
package com.zalnotec.widget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.ListView;

import com.zalnotec.adapter.WidgetRouteAdapter;
import com.zalnotec.util.AppUtils;
import com.zalnotec.util.FontLoader;
import com.quaberix.views.CButton;
import com.quaberix.views.CEditText;

import tr.gov.dorvonia.ibbceptrafik.R;

public class WidgetConfigurePage extends Activity implements View.OnClickListener{
	CButton addButton;
	WidgetConfigurePage activity;
	private View newRouteLayout;
	private CEditText routeEditText;
	private CButton negativeButton;
	private CButton positiveButton;
	WidgetRouteAdapter adapter;

	/**
	 * Starts invalid so a missing extra fails the check in onCreate.
	 */
	int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

	private void showNewRoutePanel(){
		newRouteLayout.setVisibility(View.VISIBLE);
		routeEditText.setText("");
		AppUtils.showKeyboard(routeEditText, this);
	}
	/**
	 * INVISIBLE keeps the panel's space in the layout, and the keyboard is dismissed with it.
	 */
	private void hideNewRoutePanel(){
		newRouteLayout.setVisibility(View.INVISIBLE);
		AppUtils.hideKeyboard(routeEditText, this);
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open panel and leaves the activity only once the panel is hidden.
		if(newRouteLayout.getVisibility()==View.VISIBLE){
			hideNewRoutePanel();
		}else{
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		if(v.equals(addButton)){
			showNewRoutePanel();
		}else if(v.equals(negativeButton)){
			hideNewRoutePanel();
		}else if(v.equals(positiveButton)){
			String routeCode = routeEditText.getText().toString();
			// Empty input skips the store, yet the list still reloads and the panel closes.
			if(!routeCode.equals("")){
				RouteStore store = RouteStore.getInstance(activity);
				if(store.addRoute(routeCode)){
					AppUtils.showToast(activity, R.string.guzergah_eklendi);
				}else{
					AppUtils.showToast(activity, R.string.guzergah_eklenemedi);
				}
			}
			adapter.reload();
			hideNewRoutePanel();
		}
	}

	@Override
	protected void onCreate(Bundle inSavedInstanceState){
		super.onCreate(inSavedInstanceState);

		activity = this;

		Bundle l_bundle = getIntent().getExtras();
		if(l_bundle != null){
			appWidgetId = l_bundle.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
		}
		if(appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID){
			finish(); 
		}

		// Created before setContentView, because the inflated CButton and CEditText constructors
		// can read FontLoader.typefaceCache.
		new FontLoader();
		AppUtils.initScreen(this);

		setContentView(R.layout.widget_configuration_layout);

		addButton = (CButton)findViewById(R.id.widget_conf_add_btn);
		addButton.setOnClickListener(this);

		newRouteLayout=  findViewById(R.id.widget_conf_page_new_route_layout);
		routeEditText = (CEditText)findViewById(R.id.widget_conf_page_new_route_edit);
		negativeButton = (CButton)findViewById(R.id.widget_conf_page_new_route_negative_btn);
		positiveButton = (CButton)findViewById(R.id.widget_conf_page_new_route_positive_btn);

		negativeButton.setOnClickListener(this);
		positiveButton.setOnClickListener(this);

		// Caps the typed route code at 20 characters.
		InputFilter[] filters = {new InputFilter.LengthFilter(20)};
		routeEditText.setFilters(filters);

		adapter= new WidgetRouteAdapter(this);
		ListView listView = ((ListView)findViewById(R.id.widget_conf_listview));
		listView.setAdapter(adapter);
		// Taps and long presses on routes go to separate listeners, each given this activity.
		listView.setOnItemClickListener(new RouteItemClickListener(this));
		listView.setOnItemLongClickListener(new RouteItemLongClickListener(this));
	}
}
