/*
 * Activity with no layout that acts as a short-lived trampoline for the audio notification.
 * initEventAndData reads the "type" extra, gets the NotificationPlayer singleton and, for type 0,
 * pushes the "audioModel" extra into the notification. It then finishes at once whatever the type.
 * The lifecycle overrides only wrap the super calls in ActivityAgent trace markers.
 */
package com.elbevio.jazhanghui.activity.aidl;

import android.os.Bundle;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.player.model.AudioModel;
import com.garrora.xes.app.player.notification.NotificationPlayer;
import com.elbevio.jazhanghui.activity.base.XesBaseActivity;

public class NotifyActivity extends XesBaseActivity {

    /**
     * Stays null unless type is 0 or 1, which makes notifyNotificationInfo a no-op for any other
     * type.
     */
    private NotificationPlayer notification;
    @Override
    protected void initEventAndData() {

        // A missing extra defaults to 0, so an intent without "type" takes the path that also
        // updates the notification.
        int type = getIntent().getIntExtra("type", 0);
        if(type == 1){//通知栏播放  不顶起app
            notification = NotificationPlayer
                    .getInstance(XesApplicationUtil.application);
        }else if(type == 0){
            notification = NotificationPlayer
                    .getInstance(XesApplicationUtil.application);
            notifyNotificationInfo((AudioModel) getIntent().getParcelableExtra("audioModel"));
        }
        // Finishes on every path, including unknown types, so the activity never stays on screen.
        finish();
    }

    @Override
    protected void setListener() {

    }

    /**
     * Ignored while no NotificationPlayer has been obtained, which means it only has an effect
     * after initEventAndData has handled type 0 or 1.
     */
    public void notifyNotificationInfo( AudioModel model){
        if(notification != null){
            notification.notifyNotification(model);
        }
    }

    @Override
    protected int getLayout() {
        // 0 means no layout resource is supplied to the base activity.
        return 0;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each traced callback is bracketed: true before the super call, false after it.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.aidl.NotifyActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.aidl.NotifyActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.aidl.NotifyActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.aidl.NotifyActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.aidl.NotifyActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.aidl.NotifyActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.aidl.NotifyActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.aidl.NotifyActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.aidl.NotifyActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
