/*
 * Lists the update-frequency options and ticks the one whose minutes match the stored setting.
 * onCreate sets the static instance before building the list, because each option reads the stored
 * minutes through it. Each row carries its FrequencyOption as a tag and a click listener built
 * with this page. clearTicks hides every tick so that one can be shown again. Listeners given to
 * registerListener are kept in a static list shared across pages.
 */
package com.zalnotec.page;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalnotec.util.AppUtils;
import com.quaberix.views.CButton;
import com.quaberix.views.CLabel;
import com.quaberix.views.CLinearLayout;

import java.util.LinkedList;

import tr.gov.dorvonia.ibbceptrafik.R;

/**
 * Page for selecting update frequency
 */
public class SettingsUpdateFrePage extends BasePage implements View.OnClickListener {

	/**
	 * Set in onCreate before the options are added, because addOption reads the stored minutes
	 * through it.
	 */
	public static SettingsUpdateFrePage instance;
	
	/** Listeners notified of update minute changes */
	static LinkedList<UpdateMinutesListener> listeners = new LinkedList<UpdateMinutesListener>();
	
	/** List of options for update intervals */
	private CLinearLayout optionList;
	
	/** Back button */
	private CButton backButton;
	
	/**
	 * Registers a listener for updating the current frequency
	 */
	public static void registerListener(UpdateMinutesListener listener) {
		// Appends to the static list, which outlives any single page.
		listeners.add(listener);
	}
	
	/**
	 * Adds an option for updating to the list of options
	 */
	private void addOption(FrequencyOption option) {
		RelativeLayout view = (RelativeLayout) getLayoutInflater().inflate(R.layout.settings_update_fre_item, null);

		CButton iconBtn = (CButton) view.findViewById(R.id.settings_update_fre_icon);
		CLabel textLbl = (CLabel) view.findViewById(R.id.settings_update_fre_text);

		iconBtn.setBackgroundResource(option.iconRes);
		// The row text is the option's minutes followed by "dakika", for example "2 dakika".
		textLbl.setText(option.minutes + " dakika");

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 83);
		params.topMargin = 4;

		CButton tickBtn = (CButton) view.findViewById(R.id.settings_update_fre_tick);

		// Only the row whose minutes equal the stored value shows its tick.
		if (UpdateSettingsStore.getUpdateMinutes(instance) == option.minutes) {
			tickBtn.setVisibility(View.VISIBLE);
		} else {
			tickBtn.setVisibility(View.INVISIBLE);
		}

		optionList.addView(view, params);
		// The tag lets the click handler find which option the row stands for.
		view.setTag(option);
		view.setOnClickListener(new OptionClickListener(this));
	}

	/**
	 * Adds all the options for update frequency
	 */
	private void addOptions() {
		addOption(new FrequencyOption(this, 1, R.drawable.dk2icon));
		addOption(new FrequencyOption(this, 2, R.drawable.dk3icon));
		addOption(new FrequencyOption(this, 3, R.drawable.dk4icon));
		addOption(new FrequencyOption(this, 4, R.drawable.dk5icon));
	}

	/**
	 * Removes ticks from view
	 */
	final void clearTicks() {
		int childCount = optionList.getChildCount();

		// Every child was added by addOption, so each has a tick view to hide.
		for (int i = 0; i < childCount; i++) {
			View childLayout = optionList
					.getChildAt(i);
			View tickButton = childLayout
					.findViewById(R.id.settings_update_fre_tick);

			tickButton.setVisibility(View.INVISIBLE);
		}
	}
	
	@Override
	public void onClick(View v) {
		if (v.equals(backButton)) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		AppUtils.setupWindow(this);
		setContentView(R.layout.settings_update_fre_page);

		// back button
		backButton = (CButton) findViewById(R.id.settings_update_page_back_btn);
		backButton.setOnClickListener(this);

		// option list
		optionList = (CLinearLayout) findViewById(R.id.setting_update_page_list);
		addOptions();

	}

}
