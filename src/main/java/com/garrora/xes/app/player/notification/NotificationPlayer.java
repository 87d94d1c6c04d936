/*
 * Keeps one app-wide NotificationPlayer that posts, updates and removes a single low-importance
 * notification for the audio now in play. The constructor registers the channel before anything is
 * posted, since from Android O a notification needs an existing channel. Each notifyNotification
 * call builds the whole notification again under the same id, so it replaces the one shown. A null
 * model or cancel removes it.
 */
package com.garrora.xes.app.player.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.garrora.xes.app.player.model.AudioModel;

/**
 * The notification of the audio being played (title, playing or paused), one for the app, updated as the audio
 * changes. The channel's id and name are not given in the tree: chosen.
 */
public class NotificationPlayer {

    private static final String CHANNEL_ID = "audio_player";
    /**
     * Every post and cancel uses this one id, so updates replace the shown notification instead of
     * adding another.
     */
    private static final int NOTIFICATION_ID = 0x7A01;
    private static volatile NotificationPlayer instance;

    private final Context context;
    private final NotificationManager manager;

    private NotificationPlayer(Context context) {
        // The application context is kept, so the long-lived singleton holds no activity after it
        // closes.
        this.context = context.getApplicationContext();
        this.manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O. Low importance posts without sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "音频播放", NotificationManager.IMPORTANCE_LOW));
        }
    }

    public static NotificationPlayer getInstance(Context context) {
        // Double-checked locking: the volatile field makes an instance built inside the lock
        // visible to other threads. Only the first caller's context is used; contexts passed later
        // are ignored.
        if (instance == null) {
            synchronized (NotificationPlayer.class) {
                if (instance == null) {
                    instance = new NotificationPlayer(context);
                }
            }
        }
        return instance;
    }

    /** Shows (or updates) the notification for the audio; null removes it. */
    public void notifyNotification(AudioModel model) {
        // With no NotificationManager there is nothing to post to, so every call does nothing.
        if (manager == null) {
            return;
        }
        if (model == null) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        // The platform play icon is used when the app reports no icon (0). The notification is
        // ongoing only while playing, so a paused one can be swiped away. setOnlyAlertOnce keeps
        // each update from alerting again.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.ic_media_play)
                .setContentTitle(model.title)
                .setContentText(model.isPlaying ? "正在播放" : "已暂停")
                .setOngoing(model.isPlaying)
                .setOnlyAlertOnce(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    public void cancel() {
        if (manager != null) {
            manager.cancel(NOTIFICATION_ID);
        }
    }
}
