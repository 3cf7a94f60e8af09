/*
 * Activity for editing one route's values. onCreate builds a RouteEditAdapter for the static
 * routeCode, which must be set before the activity starts, and shows it in an expandable list.
 * Saving writes the adapter's values to shared preferences under USER_VALUE and to RouteStore for
 * that route. It then persists the store, registers the page and finishes.
 */
package com.zalnotec.widget;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zalnotec.adapter.RouteEditAdapter;
import com.zalnotec.core.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;

import tr.gov.dorvonia.ibbceptrafik.R;

public class WidgetConfigureEditPage extends Activity implements View.OnClickListener {
	RouteEditAdapter adapter;
	public static String routeCode = "";
	public static WidgetConfigureEditPage instance;

	/**
	 * Appends "xx" after each value, so ["a","b"] is stored as "axxbxx".
	 */
	private void saveUserValues(ArrayList userValues) {
		String values = "";
		for (String s : (ArrayList<String>) userValues)
			values += s + "xx";
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		Editor editor = preferences.edit();
		editor.putString("USER_VALUE", values);
		editor.commit();

	}

	public ArrayList loadUserValues() {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		String savedValues = preferences.getString("USER_VALUE", null);
		if (savedValues == null)
			return new ArrayList<String>();

		// split drops trailing empty strings, so "axxbxx" reloads as [a, b], but an empty saved
		// string reloads as one empty item.
		String[] values = savedValues.split("xx");
		ArrayList<String> realValues = new ArrayList<String>(Arrays.asList(values));
		return realValues;
	}

	@Override
	public void onClick(View v) {
		// Save button: store the edited route values
		if (v.getId() == R.id.widget_conf_page_edit_save_btn) {
			ArrayList userValues = this.adapter.getUserValues();

			this.saveUserValues(userValues);

			RouteStore store = RouteStore.get(this);
			// The store's own persist must follow saveRoute, or the route change is not written.
			store.saveRoute(routeCode, userValues);
			store.persist();

			RouteStore.get(this).registerPage(this);

			this.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppUtils.setupWindow(this);
		this.setContentView(R.layout.widget_configuration_editroute_layout);
		this.instance = this;

		// Reads the static routeCode, which keeps whatever value was last assigned, not one passed
		// with this activity's intent.
		this.adapter = new RouteEditAdapter(this, this.routeCode);

		ExpandableListView route_list = (ExpandableListView) this.findViewById(R.id.widget_conf_editroute_listview);
		route_list.setAdapter(this.adapter);

		TextView routeNameView = (TextView) this.findViewById(R.id.widget_conf_editroute_name);
		routeNameView.setText(this.routeCode);

		View saveBtn = this.findViewById(R.id.widget_conf_page_edit_save_btn);
		saveBtn.setOnClickListener(this);
	}
}
