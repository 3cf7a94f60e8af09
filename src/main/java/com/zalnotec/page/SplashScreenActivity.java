/*
 * Runs at launch: it shows the splash layout, requests runtime permissions where the platform
 * needs them, and then starts a data update with itself as the UpdateCallback. Before the update
 * starts, a flag is set in AppSettings and the home-screen widgets are told to update. A completed
 * or refreshed update opens MainPage and finishes this activity. A failed update shows an error
 * dialog, and a skipped update leaves the splash on screen.
 */
package com.zalnotec.page;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.zalnotec.app.ZalnoTecApplication;
import com.zalnotec.callback.UpdateCallback;
import com.zalnotec.common.AppSettings;
import com.zalnotec.common.AppUtils;
import com.zalnotec.util.PermissionUtils;
import com.zalnotec.util.PlatformUtils;
import com.zalnotec.widget.AppWidget;

import tr.gov.dorvonia.ibbceptrafik.R;

public class SplashScreenActivity extends Activity implements UpdateCallback {
    public static boolean isFirstRun = true;

    /**
     * Sets the shared AppSettings flag before the widget broadcast and the update task run, so
     * both can see it. This activity is both the context and the callback of UpdateTask, so one of
     * the on* methods below receives the outcome.
     */
    private void startDataUpdate() {
        AppSettings.dataUpdated = true;

        broadcastWidgetUpdate();

        UpdateTask updateTask = new UpdateTask(this, this, false);
        updateTask.execute();
    }

    /**
     * Both onUpdateComplete and onUpdateRefreshed end here.
     */
    void openMainPage() {
        /* Start the next activity */
        Intent mainIntent = new Intent(SplashScreenActivity.this, MainPage.class);
        startActivity(mainIntent);

        // SplashScreenActivity.class'a bir daha donulmeyecegi icin kapatiyoruz
        finish();
    }

    /**
     * Collects the ids of every placed AppWidget instance and sends them in an explicit broadcast
     * to AppWidget with the UPDATE_All action. With no widgets placed, the id array is empty.
     */
    private void broadcastWidgetUpdate() {
        /*  Widget Id Lists*/
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(this);
        ComponentName widgetComponent = new ComponentName(this, AppWidget.class);
        int[] widgetIds = widgetManager.getAppWidgetIds(widgetComponent);

        Intent sendIntent = new Intent(this, AppWidget.class);
        sendIntent.setAction("com.zalnotec.widget.UPDATE_All");
        sendIntent.putExtra(widgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
        sendBroadcast(sendIntent);
    }

    @Override
    public void onUpdateComplete() {
        // Called only for its side effect; the returned instance is not used.
        ZalnoTecApplication.getInstance();
        openMainPage();
    }

    @Override
    public void onUpdateFailed(String errorMessage) {
        // The errorMessage argument is not shown; the dialog uses a fixed string resource.
        AppUtils.showErrorDialog(this, R.string.guncelleme_hatasi, new UpdateErrorDialogListener(this));
    }

    /**
     * MainPage is not opened on this path, so the splash stays as it is.
     */
    @Override
    public void onUpdateSkipped() {
        // do nothing
    }

    @Override
    public void onUpdateRefreshed() {
        // The application singleton is cleared and then requested again, in that order, before the
        // widget broadcast and navigation.
        ZalnoTecApplication.reset();
        ZalnoTecApplication.getInstance();

        //Widget guncellensin
        Intent intent = new Intent("com.zalnotec.widget.UPDATE_All");
        // Unlike broadcastWidgetUpdate, this is an implicit broadcast that carries no widget ids
        // and names no target class.
        sendBroadcast(intent);

        openMainPage();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);

        if (PlatformUtils.needsRuntimePermissions()) {
            if (!PermissionUtils.hasPermissions(this)) {
                // After a permission request, the update waits for onRequestPermissionsResult and
                // is not started here.
                PermissionUtils.requestPermissions(this);
            } else {
                startDataUpdate();
            }
        } else {
            startDataUpdate();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == 100) {
            // The result of this check is discarded; startDataUpdate runs for any request code and
            // whether or not permissions were granted.
            PermissionUtils.hasPermissions(this);
        }

        startDataUpdate();
    }
}
