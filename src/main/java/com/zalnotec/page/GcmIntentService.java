/*
 * Handles messages passed on by GcmBroadcastReceiver. It reads the "message" extra and posts a
 * notification that opens MainPage with an isNotification extra, then releases the receiver's
 * wakeful hold.
 */
package com.zalnotec.page;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.zalnotec.helpers.FacebookUtils;

import tr.gov.dorvonia.ibbceptrafik.R;

public class GcmIntentService extends IntentService {
	public static final int NOTIFICATION_ID = 1;
	private NotificationManager mNotificationManager;
	NotificationCompat.Builder builder;

	public GcmIntentService() {
		super("GcmIntentService");
	}

	/**
	 * The fixed id 1 (NOTIFICATION_ID) makes each message replace the previous notification.
	 * FLAG_UPDATE_CURRENT refreshes the existing pending intent's extras, and
	 * FLAG_ACTIVITY_CLEAR_TOP brings an existing MainPage forward.
	 */
	private void showNotification(String msg) {
		mNotificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent foo = new Intent(this, MainPage.class);
		foo.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		foo.putExtra("isNotification", true);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, foo,
				PendingIntent.FLAG_UPDATE_CURRENT);
		Notification n = new NotificationCompat.Builder(this).setSmallIcon(R.drawable.icon)
				.setContentTitle((CharSequence)FacebookUtils.getLocalizedString(this, R.string.notification_title))
				.setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
				.setContentText((CharSequence)msg).setContentIntent(contentIntent).setAutoCancel(true).build();
		n.defaults = Notification.DEFAULT_ALL;
		mNotificationManager.notify(1, n);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle extras = intent.getExtras();
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
		gcm.getMessageType(intent);

		if (!extras.isEmpty()) {
			String s = extras.getString("message");
			Log.e("extras", "extras:" + extras);
			showNotification(s);
		} else {
			Log.e("extras", "extras:null");
		}
		// Runs after both branches, so the wake lock taken for this intent is released once the
		// work is done.
		GcmBroadcastReceiver.completeWakefulIntent(intent);
	}
}
