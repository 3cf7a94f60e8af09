/*
 * Shows the weather list with a back button that finishes the page. If CameraRepository still
 * needs loading, a progress dialog is shown and a WeatherLoader runs on a new thread with this
 * page and the dialog. Otherwise the list adapter is set at once.
 */
package com.zalnotec.page;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import com.zalnotec.adapter.WeatherListAdapter;
import com.zalnotec.common.AppUtils;
import com.zalnotec.data.CameraRepository;
import com.zalnotec.util.LocalizationUtils;
import com.quaberix.views.CButton;
import com.quaberix.views.CListView;

import tr.gov.dorvonia.ibbceptrafik.R;

public class WeatherPage extends BasePage implements View.OnClickListener {
    /**
     * Set in onCreate and used as the adapter context and the click listener, so it refers to the
     * most recently created page.
     */
    public static WeatherPage instance = null;
    private CListView listView;
    private CButton backButton;

    final void loadWeatherList() {
        // Relies on the static instance, so it must only run after onCreate has assigned it.
        listView.setAdapter(new WeatherListAdapter(instance));
    }

    @Override
    public void onClick(View v) {
        if (v.equals(backButton))
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        instance = this;
        AppUtils.prepareActivity(this);
        setContentView(R.layout.weather_page);
        listView = (CListView) findViewById(R.id.listview_weather);
        backButton = (CButton) findViewById(R.id.weather_page_back_btn);
        backButton.setOnClickListener(instance);

        if (CameraRepository.instance.needsLoad()) {
            ProgressDialog d = ProgressDialog.show(instance, "",
                    LocalizationUtils.getLocalizedString(this, R.string.lutfen_bekleyiniz));
            // Loading runs off the UI thread; the loader is given the page and the dialog.
            Thread loader = new Thread(new WeatherLoader(this, d));
            loader.start();
        } else {
            loadWeatherList();
        }
    }

}
