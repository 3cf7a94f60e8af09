/*
 * Plays an audio stream through a MediaPlayer. onCreate builds the player and sets its data
 * source. Each start command calls prepareAsync and attaches the prepared and error listeners, and
 * START_STICKY asks the system to restart the service. Because onStartCommand is overridden
 * without calling super, IntentService never passes intents to onHandleIntent. The static
 * isPlaying and isStarting flags are shared state that other code can read. resetPlayer swaps in a
 * fresh player and cancels the notification that showNotification posts.
 */
package com.zalnotec.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.zalnotec.page.MainPage;

import java.io.IOException;

import tr.gov.dorvonia.ibbceptrafik.R;

public class RadioService extends IntentService {
    public static final String ACTION_RADIO_SERVICE = "com.zalnotec.service.RADIO_SERVICE";
    public static final String ACTION_LISTENER_BROADCAST = "com.zalnotec.broadcast.RADIO_SERVICE_LISTENER";
    /**
     * Status codes for listeners: 0 stopped, 1 playing, -1 error.
     */
    public static final int STATUS_STOPPED = 0;
    public static final int STATUS_PLAYING = 1;
    public static final int STATUS_ERROR = -1;
    public static final String EXTRA_STATUS_TEXT = "RADIO_STATUS_STR";
    public static final String EXTRA_SERVICE_STATUS = "RADIO_SERVICE_STATUS";
    /**
     * showNotification and cancelNotification use the same id, so a cancel removes the posted
     * notification and a repeated show replaces it.
     */
    public static final int NOTIFICATION_ID = 10001;
    private static final String TAG = RadioService.class.getSimpleName();
    /**
     * isPlaying is set true as soon as a start command arrives and false in initPlayer and
     * resetPlayer.
     */
    public static boolean isPlaying = false;
    public static boolean isStarting = false;
    private boolean isPaused;
    MediaPlayer mediaPlayer = null;

    public final String streamUrl = "rtsp://radio-stream.example/sc/stream";

    public RadioService() {
        super("");
    }

    /**
     * If setDataSource fails, the exception is only printed, and the player stays created but
     * without a source.
     */
    private void initPlayer() {
        isPlaying = false;

        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(streamUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The notification uses a custom RemoteViews layout. FLAG_NO_CLEAR keeps it from being removed
     * by a clear-all, and tapping it opens MainPage with FLAG_ACTIVITY_CLEAR_TOP.
     */
    final void showNotification(Context ctx) {
        NotificationCompat.Builder b = new NotificationCompat.Builder(ctx).setSmallIcon(R.drawable.icon);

        // RemoteView
        RemoteViews remoteView = new RemoteViews(ctx.getPackageName(), R.layout.radio_notify_layout);
        remoteView.setTextViewText(R.id.radio_notify_layout_textview, "Radyo çalıyor");


        Intent intent = new Intent(ctx, MainPage.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notify = b.build();
        // contentIntent and contentView are set on the built notification, after build, instead of
        // on the builder.
        notify.contentIntent = pendingIntent;
        notify.contentView = remoteView;
        notify.flags |= Notification.FLAG_NO_CLEAR;
        notificationManager.notify(NOTIFICATION_ID, notify);
    }

    /**
     * Releases the current player and creates a new one with the same stream source. This returns
     * the player to the initialized state that prepareAsync in onStartCommand needs, and it also
     * cancels the notification.
     */
    final void resetPlayer() {
        isPlaying = false;

        mediaPlayer.reset();
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaPlayer.release();
        }

        mediaPlayer = new MediaPlayer();

        try {
            if (streamUrl != null)
                mediaPlayer.setDataSource(streamUrl);
        } catch (IllegalArgumentException e1) {
            e1.printStackTrace();
        } catch (SecurityException e1) {
            e1.printStackTrace();
        } catch (IllegalStateException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        cancelNotification(this);
    }

    private void cancelNotification(Context context) {
        NotificationManager m = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        m.cancel(NOTIFICATION_ID);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        initPlayer();
    }

    @Override
    public void onDestroy() {
        // resetPlayer leaves a freshly created player behind, and that player is released here.
        resetPlayer();
        mediaPlayer.release();
        mediaPlayer = null;

        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        isPlaying = true;

        // prepareAsync returns at once, and the listeners attached just after it handle the
        // result. The player must be freshly initialized or reset; a second start command with no
        // reset in between finds it already preparing or prepared.
        mediaPlayer.prepareAsync();
        mediaPlayer.setOnPreparedListener(new RadioPreparedListener(this));

        mediaPlayer.setOnErrorListener(new RadioErrorListener(this));

        return START_STICKY;
    }


}
