/*
 * Stops the widget update scheduler when a connectivity broadcast reports no connection and starts
 * it otherwise, using the application context. A missing EXTRA_NO_CONNECTIVITY extra counts as
 * connected.
 */
package com.zalnotec.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

public class NetworkReceiver extends BroadcastReceiver {

	
	public static final String LOG_TAG = "NetworkReceiver";
	
	@Override
	public void onReceive(Context context, Intent intent) {

		final boolean connectionLost = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
		final WidgetScheduler scheduler = new WidgetScheduler(context.getApplicationContext());
		
		if (connectionLost) {						
			
			scheduler.stop();
			
			
		} else {
			
			scheduler.start();
				
		}
	}
}
