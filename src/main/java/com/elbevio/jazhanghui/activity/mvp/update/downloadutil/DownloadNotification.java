/*
 * Shows a silent progress notification for an app-update download and drives it by polling shared
 * download status once per second. startTimer builds the notification, then an RxJava interval
 * posts a Message whose what field is the current download type to handlerUI. The handler
 * refreshes the progress bar on type 2, finishes on type 3 and treats any other value as failure;
 * both ending paths stop the polling and release the downloader. The builder, manager and
 * notification are static, so every instance shares them, and the progress branch relies on
 * initNotification having run first.
 */
package com.elbevio.jazhanghui.activity.mvp.update.downloadutil;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import androidx.core.app.NotificationCompat;

import com.garrora.xes.app.common.utils.manager.ActivityManager;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.app.XesAPP;
import com.elbevio.jazhanghui.activity.mvp.update.model.UpdateStatus;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class DownloadNotification {

    /**
     * Polling subscription; null when no timer is running, which lets timerCancel be called
     * repeatedly.
     */
    private Disposable mDisposable;
    private static NotificationCompat.Builder builder;
    private static NotificationManager notificationManager;
    private static Notification notification;


    public DownloadNotification() {
    }

    public void initNotification() {
        try {
            notificationManager = (NotificationManager) XesAPP.getApplicationInstance().getSystemService(Context.NOTIFICATION_SERVICE);

            // Android 8 and later require a channel. Lights, vibration and sound are all turned
            // off so the many progress updates stay quiet despite the high importance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String id = "update";
                CharSequence name = "update_version";
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel mChannel = new NotificationChannel(id, name, importance);
                mChannel.enableLights(false);
                mChannel.enableVibration(false);
                mChannel.setVibrationPattern(new long[]{0});
                mChannel.setSound(null, null);
                notificationManager.createNotificationChannel(mChannel);
                builder = new NotificationCompat.Builder(XesAPP.getApplicationInstance(), id);
            } else {
                builder = new NotificationCompat.Builder(XesAPP.getApplicationInstance(), "update");
            }

            // setOnlyAlertOnce keeps the repeated notify calls under the same id from alerting
            // again.
            builder.setContentTitle(XesAPP.getApplicationInstance().getString(R.string.hk_xes_isupgradding))
                    .setSmallIcon(R.mipmap.logo)  //设置小图标
                    .setLargeIcon(BitmapFactory.decodeResource(XesAPP.getApplicationInstance().getResources(), R.mipmap.logo)) //设置大图标
                    .setOnlyAlertOnce(true)
                    .setVibrate(new long[]{0}) //静音
                    .setSound(null)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setAutoCancel(false)
                    .setContentText(XesAPP.getApplicationInstance().getString(R.string.hk_downloading_progress) + 0 + "%") //这里设置0，因为还没开启线程
                    .setProgress(100, 0, false);

            // Only built here, not posted; the first type-2 tick posts it under id 1.
            notification = builder.build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every notification this app has posted, not only the progress one, then stops the
     * polling.
     */
    public void cancelAll() {
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
        timerCancel();
    }


    public void timerCancel() {
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }


    /**
     * The no-argument Handler binds to the looper of the thread that creates this object, and
     * handleMessage runs there, so create instances on the main thread.
     */
    public Handler handlerUI = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3: // download finished
                    cancelAll();
                    // The finished APK is installed through the top activity only when the
                    // background flag is set; otherwise only cleanup happens here.
                    if (UpdateStatus.getInstance().background) {
                        DownloadApk.getInstance().installApp(ActivityManager.getInstance().getTopActivity());
                    }
                    DownloadApk.getInstance().destroy();
                    break;
                case 2: // downloading
                    // Connectivity is checked on every tick, so losing the network mid-download
                    // aborts it with the stored exception text.
                    if (!NetworkUtil.isNetAvailable(XesAPP.getApplicationInstance())) {
                        cancelAll();
                        ToastUtil.show(XesAPP.getApplicationInstance(), UpdateStatus.getInstance().exception);
                        DownloadApk.getInstance().destroy();
                    } else {
                        // The cast drops any fractional part for the bar, while the text appends
                        // process exactly as stored.
                        builder.setProgress(100, (int) UpdateStatus.getInstance().process, false);
                        builder.setContentText(XesAPP.getApplicationInstance().getString(R.string.hk_downloading_progress) + UpdateStatus.getInstance().process + "%");
                        notification = builder.build();
                        // Reusing id 1 replaces the same notification instead of stacking new
                        // ones.
                        notificationManager.notify(1, notification);
                    }
                    break;
                default: // download failed
                    cancelAll();
                    ToastUtil.show(XesAPP.getApplicationInstance(), UpdateStatus.getInstance().exception);
                    DownloadApk.getInstance().destroy();
                    break;
            }
        }
    };

    public void startTimer() {
        initNotification();
        // The first tick fires immediately and then once per second on an RxJava background
        // thread; doOnNext only posts a Message, so the UI work runs on the handler's thread.
        mDisposable = Flowable.interval(0, 1, TimeUnit.SECONDS)
                .doOnNext(t -> {
                    Message message = Message.obtain();
                    message.what = UpdateStatus.getInstance().getDownloadType();
                    handlerUI.sendMessage(message);
                }).subscribe();
    }

}
