/*
 * Receives a broadcast whose "event" extra carries a serialized EventBase and reposts that event
 * on the default EventBus, so subscribers in the receiving process get it. It logs which known
 * event type arrived. An intent with no usable event is only logged as a wake-up and goes no
 * further.
 */
package com.garrora.saas.webbusiness.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garrora.saas.corebusiness.eventbus.base.EventBase;
import com.garrora.saas.corebusiness.eventbus.changeaccount.EventChangeAccountCancel;
import com.garrora.saas.corebusiness.eventbus.changeaccount.EventChangeAccountFailure;
import com.garrora.saas.corebusiness.eventbus.changeaccount.EventChangeAccountSuccess;
import com.garrora.saas.corebusiness.eventbus.compileInfo.EventCompileInfoCancel;
import com.garrora.saas.corebusiness.eventbus.compileInfo.EventCompileInfoFailure;
import com.garrora.saas.corebusiness.eventbus.compileInfo.EventCompileInfoJump;
import com.garrora.saas.corebusiness.eventbus.compileInfo.EventCompileInfoSuccess;
import com.garrora.saas.corebusiness.eventbus.login.EventLoginCancel;
import com.garrora.saas.corebusiness.eventbus.login.EventLoginFailure;
import com.garrora.saas.corebusiness.eventbus.login.EventLoginSuccess;
import com.garrora.saas.corebusiness.eventbus.webview.EventWebViewVideoPlayer;
import com.garrora.xes.app.common.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Web初始化广播,将接收到的事件Post到EventBus
 *
 */
public class WebViewInitBroadcast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        EventBase event = null;
        // The read and cast sit inside try so that a missing extra, a payload that is not an
        // EventBase, or an exception while reading the extra all leave event null instead of
        // crashing the receiver.
        try {
            event = (EventBase) intent.getSerializableExtra("event");
        } catch (Exception e) {

        }
        // A null event means nothing usable was sent, so the call counts as a plain wake-up and
        // returns early; EventBus.post is never reached with null.
        if (event == null) {
            LogUtil.d("[WEB进程]", "唤醒Web进程成功");
            return;
        }
        // This instanceof chain only picks a log message. Any other EventBase subtype matches no
        // branch but is still posted below.
        if (event instanceof EventLoginSuccess) {
            LogUtil.d("[WEB进程]", "发送登录成功-->WEB进程");
        } else if (event instanceof EventLoginFailure) {
            LogUtil.d("[WEB进程]", "发送登录失败-->WEB进程");
        } else if (event instanceof EventLoginCancel) {
            LogUtil.d("[WEB进程]", "发送登录取消-->WEB进程");
        } else if (event instanceof EventCompileInfoSuccess) {
            LogUtil.d("[WEB进程]", "发送完善信息成功-->WEB进程");
        } else if (event instanceof EventCompileInfoFailure) {
            LogUtil.d("[WEB进程]", "发送完善信息失败-->WEB进程");
        } else if (event instanceof EventCompileInfoCancel) {
            LogUtil.d("[WEB进程]", "发送完善信息取消-->WEB进程");
        } else if (event instanceof EventCompileInfoJump) {
            LogUtil.d("[WEB进程]", "发送完善信息跳过-->WEB进程");
        }else if (event instanceof EventChangeAccountSuccess) {
            LogUtil.d("[WEB进程]", "发送切换学员成功-->WEB进程");
        } else if (event instanceof EventChangeAccountFailure) {
            LogUtil.d("[WEB进程]", "发送切换学员失败-->WEB进程");
        } else if (event instanceof EventChangeAccountCancel) {
            LogUtil.d("[WEB进程]", "发送切换学员取消-->WEB进程");
        } else if (event instanceof EventWebViewVideoPlayer) {
            LogUtil.d("[WEB进程]", "发送播放器进度-->WEB进程");
        }
        // onReceive runs on the main thread, so this post starts there and EventBus hands the
        // event on according to each subscriber's thread mode.
        EventBus.getDefault().post(event);
    }
}
