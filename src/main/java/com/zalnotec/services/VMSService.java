/*
 * Turns the configured VMS value into points held in the shared VmsPointStore, then asks the
 * home-screen widgets to redraw. The value is decrypted and split on '&' into records of the form
 * "id,number", and each record becomes a VmsPoint. The new points replace the store's previous
 * contents under the store's lock. The work runs on the IntentService worker thread, one intent at
 * a time.
 */
package com.zalnotec.services;

import android.app.IntentService;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.zalnotec.common.AppConfig;
import com.zalnotec.crypto.StringCipher;
import com.zalnotec.vms.VmsPoint;
import com.zalnotec.vms.VmsPointStore;
import com.zalnotec.widget.AppWidget;

public class VMSService extends IntentService {

    public VMSService() {
        super("VMSService");
    }

    /**
     * Returns the ids of every placed AppWidget instance; the array is empty when none are placed.
     */
    public int[] getWidgetIds(Context context) {
        // *********	Id Listeleri Tanimlamalari başlangıç
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        ComponentName widgetComponent = new ComponentName(context, AppWidget.class);
        int[] widgetIds = widgetManager.getAppWidgetIds(widgetComponent);
        return widgetIds;
        // *********	Id Listeleri Tanimlamalari bitis
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The configured value is decrypted directly; nothing is downloaded in this method.
        String vmsDadaText = AppConfig.getInstance().getVmsUrl();

        try {
            if (vmsDadaText != null) {
                String plainVmsData = StringCipher.decrypt(vmsDadaText, "<VMS_DATA_KEY>");

                // A null result or "-1" (in any case) leaves the store unchanged.
                if (!(plainVmsData == null || plainVmsData.equalsIgnoreCase("-1"))) {
                    String[] array = plainVmsData.split("&");

                    if (array != null) {
                        // Clearing and refilling happen under the list's monitor, so readers that
                        // lock the same list see either the old set or the complete new one.
                        synchronized (VmsPointStore.points) {
                            VmsPointStore.points.clear();
                            for (int i = 0; i < array.length; i++) {
                                // For example, "12,34" gives id 12 and 34 and is stored as
                                // VmsPoint(34, 12). A record such as "12" or "x,1" is printed and
                                // skipped, and the remaining records are still read.
                                String ids[] = array[i].split(",");
                                try {
                                    int id = Integer.parseInt(ids[0]);
                                    int latitude = Integer.parseInt(ids[1]);

                                    VmsPointStore.points.add(new VmsPoint(latitude, id));
                                } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }

            // Widget icin servis guncelleyelim
            Intent sendIntent = new Intent(this, AppWidget.class);
            // The UI update is sent even when no data was decrypted. It is not sent if an
            // exception escapes the parsing above.
            sendIntent.setAction("com.zalnotec.widget.UPDATE_UI");
            sendIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, getWidgetIds(getApplicationContext()));
            sendBroadcast(sendIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
