/*
 * Opens a one-to-one online consultation chat and keeps a floating window in step with app
 * visibility. start packs the contact, UI customization, optional anchor message, recent contact
 * and consult request into the intent and launches this activity. onCreate clears the helper's
 * dismissed flag and shows the window. onStop hides it and sets isAppFromBackground only when the
 * whole app has left the foreground. onResume then re-shows it once if the helper still reports it
 * shown. Activity results are also forwarded to FloatWindowHelper.
 */
package com.elbevio.jazhanghui.activity.mvp.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.garrora.xes.app.common.utils.manager.ActivityManager;
import com.garrora.xes.app.message.session.SessionCustomization;
import com.garrora.xes.app.message.session.activity.P2POnLineMessageActivity;
import com.garrora.xes.app.message.session.model.ConsultInfoReq;
import com.elbevio.jazhanghui.activity.utils.FloatWindowHelper;

public class LiveP2POnLineMessageActivity extends P2POnLineMessageActivity {

    /**
     * Set only in onStop when the app is not in the foreground. onResume consumes and clears it,
     * so the restore step runs once per return from background.
     */
    private boolean isAppFromBackground = false;
    /**
     * 启动聊天
     *
     * @param contactId     联系人账号
     * @param customization 定制化UI信息
     * @param anchor        需要定位到的消息，可为null
     */
    public static void start(Context context, String contactId, SessionCustomization customization, IMMessage anchor, RecentContact recentContact, ConsultInfoReq onlineConsult) {
        Intent intent = new Intent();
        intent.putExtra("onlineConsult", onlineConsult);
        intent.putExtra("account", contactId);
        intent.putExtra("customization", customization);
        intent.putExtra("recentcontact", recentContact);
        // The anchor extra is written only when an anchor is given, so it is absent rather than
        // null.
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        intent.setClass(context, LiveP2POnLineMessageActivity.class);
        // If an instance already sits in the task, the activities above it are cleared. That
        // instance is then reused and receives the new intent instead of a second copy being
        // created.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.live.activity.LiveP2POnLineMessageActivity", "onCreate",
                true);
        super.onCreate(savedInstanceState);
        // The dismissed flag is reset before showing, so every newly created chat screen starts
        // with the window requested. It is shown with the helper's small title and a null second
        // argument.
        FloatWindowHelper.INSTANCE.setUserDismiss(false);
        FloatWindowHelper.INSTANCE.showWindow(this,null, FloatWindowHelper.INSTANCE.getSmallTitle());
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.live.activity.LiveP2POnLineMessageActivity", "onCreate",
                false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Checked after the base onStop. A switch to another screen of this app keeps the window;
        // only leaving the app hides it.
        if (!ActivityManager.getInstance().isForeground()) {
            isAppFromBackground = true;
            FloatWindowHelper.INSTANCE.dismissViewByBackground(getApplication());
        }
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.live.activity.LiveP2POnLineMessageActivity", "onResume",
                true);
        super.onResume();
        // Restores the window only after a trip to the background, never on an ordinary resume.
        if (isAppFromBackground) {
            doSomethingWhenAppFromBackground();
            isAppFromBackground = false;
        }
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.live.activity.LiveP2POnLineMessageActivity", "onResume",
                false);
    }

    /**
     * Protected, so subclasses may change what happens on return from background.
     */
    protected void doSomethingWhenAppFromBackground() {
        // Re-shows the window only when the helper still reports it as shown.
        if (FloatWindowHelper.INSTANCE.isShow()){
            FloatWindowHelper.INSTANCE.showWindow(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after the base handling so FloatWindowHelper also sees each request and result
        // code.
        FloatWindowHelper.INSTANCE.onActivityResult(this,requestCode,resultCode);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.live.activity.LiveP2POnLineMessageActivity", "onRestart",
                true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.live.activity.LiveP2POnLineMessageActivity", "onRestart",
                false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.live.activity.LiveP2POnLineMessageActivity", "onStart",
                true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.live.activity.LiveP2POnLineMessageActivity", "onStart",
                false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.live.activity.LiveP2POnLineMessageActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
