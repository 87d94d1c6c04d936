/*
 * Publishes login, profile-completion, student-switch and web video-player events to subscribers
 * in the current process through the default EventBus. When the multi-process WebView is enabled,
 * it also delivers the same event object in a broadcast to a receiver class loaded by name. Every
 * public send method builds exactly one event and passes it through notifyEvent, so both delivery
 * paths get identical data.
 */
package com.garrora.saas.corebusiness.utils;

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
import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.web.XesWebManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Description：发送事件给其他进程
 */
public class EventBusAidl {

    /**
     * Resolved with Class.forName only when broadcasting; if the class cannot be loaded, the
     * broadcast is dropped without error.
     */
    private static final String WEB_VIEW_BROADCAST_CLASS = "com.garrora.saas.webbusiness.broadcast.WebViewInitBroadcast";

    /**
     * Local subscribers are always notified first; the cross-process broadcast follows only when
     * shouldSendBroadcast allows it.
     */
    private static void notifyEvent(EventBase eventBase) {
        EventBus.getDefault().post(eventBase);
        if (shouldSendBroadcast()) {
            sendEventBroadcast(eventBase);
        }
    }

    /**
     * 登录成功的消息通知
     */
    public static void sendEventLoginSuccess(String msg, int loginType) {
        // Only the success event carries caller-supplied data; cancel, completion and switch
        // events below use fixed message text.
        EventLoginSuccess eventLoginSuccess = new EventLoginSuccess(msg, loginType);
        notifyEvent(eventLoginSuccess);
    }

    /**
     * 登录失败的消息通知
     */
    public static void sendEventLoginFailure(String msg) {
        EventLoginFailure eventLoginFailure = new EventLoginFailure(msg);
        notifyEvent(eventLoginFailure);
    }

    /**
     * 登录取消的消息通知
     */
    public static void sendEventLoginCancel() {
        // The fixed text becomes the event's message for subscribers in both processes.
        EventLoginCancel eventLoginCancel = new EventLoginCancel("取消登录");
        notifyEvent(eventLoginCancel);
    }

    /**
     * 完善信息成功的消息通知
     */
    public static void sendEventCompileInfoSuccess() {
        EventCompileInfoSuccess eventCompileInfoSuccess = new EventCompileInfoSuccess("完善信息成功");
        notifyEvent(eventCompileInfoSuccess);
    }

    /**
     * 完善信息取消的消息通知
     */
    public static void sendEventCompileInfoCancel() {
        EventCompileInfoCancel eventCompileInfoCancel = new EventCompileInfoCancel("完善信息取消");
        notifyEvent(eventCompileInfoCancel);
    }

    /**
     * 完善信息失败的消息通知
     */
    public static void sendEventCompileInfoFailure() {
        EventCompileInfoFailure eventCompileInfoFailure = new EventCompileInfoFailure("完善信息失败");
        notifyEvent(eventCompileInfoFailure);
    }

    /**
     * 完善信息跳过的消息通知
     */
    public static void sendEventCompileInfoJump() {
        EventCompileInfoJump eventCompileInfoJump = new EventCompileInfoJump("完善信息跳过");
        notifyEvent(eventCompileInfoJump);
    }

    /**
     * 切换学员取消的消息通知
     */
    public static void sendEventChangeAccountCancel() {
        EventChangeAccountCancel eventChangeAccountCancel = new EventChangeAccountCancel("切换学员取消");
        notifyEvent(eventChangeAccountCancel);
    }

    /**
     * 切换学员失败的消息通知
     */
    public static void sendEventChangeAccountFailure() {
        EventChangeAccountFailure eventChangeAccountFailure = new EventChangeAccountFailure("切换学员失败");
        notifyEvent(eventChangeAccountFailure);
    }

    /**
     * 切换学员成功的消息通知
     */
    public static void sendEventChangeAccountSuccess() {
        EventChangeAccountSuccess eventChangeAccountSuccess = new EventChangeAccountSuccess("切换学员成功");
        notifyEvent(eventChangeAccountSuccess);
    }

    /**
     * 网络视频，外部播放器播放结束后回调
     * @param callbackState 播放器播放结束后的状态
     * @param currentDuration 播放到的的时间
     * @param callbackUrl  视频地址
     */
    public static void sendEventWebViewVideoPlayer(int callbackState, long currentDuration, String callbackUrl){
        // State, position and URL are passed unchanged into the event, locally and in the
        // broadcast.
        EventWebViewVideoPlayer videoPlayer = new EventWebViewVideoPlayer(callbackState, currentDuration, callbackUrl);
        notifyEvent(videoPlayer);
    }



    /**
     * The application instance is also required, since building the Intent and sending the
     * broadcast both use it.
     */
    private static boolean shouldSendBroadcast() {
         //只有开启了多进程 WebView，才需要跨进程发送消息
        return XesWebManager.getInstance().isOpenMultiWebViewProcess()
            && AppConfigManager.getApplication() != null;
    }

    /**
     * The event travels as the "event" extra of an explicit Intent aimed at the receiver class
     * inside this app.
     */
    private static void sendEventBroadcast(EventBase eventBase) {
        // A missing receiver class or a failed send is swallowed, so callers never see an error;
        // local delivery has already happened by then.
        try {
            Intent broadcastIntent = new Intent(AppConfigManager.getApplication(), Class.forName(WEB_VIEW_BROADCAST_CLASS));
            broadcastIntent.putExtra("event", eventBase);
            AppConfigManager.getApplication().sendBroadcast(broadcastIntent);
        } catch (Exception e) {
            //广播接收类不存在或发送失败时忽略
        }
    }

}
