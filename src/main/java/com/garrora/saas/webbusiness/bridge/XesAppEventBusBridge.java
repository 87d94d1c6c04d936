/*
 * Forwards app-wide EventBus notices to the attached web page as calls to named page handlers.
 * Subscription follows the web view lifecycle: it registers when a web view is attached and
 * unregisters when it is detached, each step guarded by isRegistered. Each subscriber maps one
 * event type to a page handler name such as guestLogin or videoControl. It sends an empty string
 * or a JSON string built from stored user data or from the event's fields, through
 * WebCallHandlerUtils.callH5RegisterHandler and the inherited mWebView.
 */
package com.garrora.saas.webbusiness.bridge;

import android.content.Context;

import com.garrora.saas.corebusiness.eventbus.changeaccount.EventChangeAccountSuccess;
import com.garrora.saas.corebusiness.eventbus.compileInfo.EventCompileInfoCancel;
import com.garrora.saas.corebusiness.eventbus.compileInfo.EventCompileInfoFailure;
import com.garrora.saas.corebusiness.eventbus.compileInfo.EventCompileInfoJump;
import com.garrora.saas.corebusiness.eventbus.compileInfo.EventCompileInfoSuccess;
import com.garrora.saas.corebusiness.eventbus.login.EventLoginCancel;
import com.garrora.saas.corebusiness.eventbus.login.EventLoginFailure;
import com.garrora.saas.corebusiness.eventbus.login.EventLoginSuccess;
import com.garrora.saas.corebusiness.eventbus.webview.EventWebViewVideoPlayer;
import com.garrora.saas.webbusiness.utils.WebCallHandlerUtils;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.common.utils.XesGradeBean;
import com.garrora.xes.app.common.utils.XesGradeUtil;
import com.garrora.xes.app.resource.process.handler.SingleProcessHandler;
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class XesAppEventBusBridge extends SingleProcessHandler {

    @Override
    public void onWebViewAttached(BridgeWebView mWebView, String RouterUrl, Context context) {
        super.onWebViewAttached(mWebView, RouterUrl, context);
        // EventBus throws if the same subscriber registers twice, so this check lets attach run
        // more than once without an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            LogUtil.d("[EventBus]", "Bridge注册EventBus成功");
        }
    }

    /**
     * With no thread mode given, EventBus calls each subscriber on the thread that posted the
     * event.
     */
    @Subscribe
    public void onEventChangeAccountSuccess(EventChangeAccountSuccess event) {
        LogUtil.d("[EventBus]", "[切换学员]-收到切换学员成功通知 " + this.getClass().getSimpleName());
        WebCallHandlerUtils.callH5RegisterHandler(mWebView, "changeAccountSuccess", "");
    }

    /**
     * 接收登录成功的通知
     */
    @Subscribe
    public void onEventLoginSuccess(EventLoginSuccess event) {
        LogUtil.d("[EventBus]", "[登录]-收到成功通知 " + this.getClass().getSimpleName());
        WebCallHandlerUtils.callH5RegisterHandler(mWebView, "guestLogin", "");
    }

    /**
     * Login failure is only logged, and the page gets no call for it.
     */
    @Subscribe
    public void onEventLoginFailure(EventLoginFailure event) {
        LogUtil.d("[EventBus]", "[登录]-收到登录失败通知 " + this.getClass().getSimpleName());
    }

    @Subscribe
    public void onEventLoginCancel(EventLoginCancel event) {
        LogUtil.d("[EventBus]", "[登录]-收到登录取消通知 " + this.getClass().getSimpleName());
        WebCallHandlerUtils.callH5RegisterHandler(mWebView, "cancelLogin", "");
    }

    @Subscribe
    public void onEventCompileInfoSuccess(EventCompileInfoSuccess event) {
        LogUtil.d("[EventBus]", "[完善信息]-收到完成用户信息完善通知 " + this.getClass().getSimpleName());
        // The object is filled one field at a time, so if a put throws JSONException the fields
        // already added are still sent below.
        JSONObject object = new JSONObject();
        try {
            XesCityUtils.City userCity = XesCityUtils.Companion.getUserCity();
            XesCityUtils.City localCity = XesCityUtils.Companion.getLocalCity();
            XesGradeBean gradeBean = XesGradeUtil.XesGradeUtil.getGradeInfo();
            object.put("city_id", userCity.getCityCode());
            object.put("city", userCity.getCityName());
            object.put("local_city", localCity.getCityCode());
            object.put("local_city_name", localCity.getCityName());
            object.put("gradeId", gradeBean.getGrade_id());
            object.put("gradeName", gradeBean.getGrade_name());
            // card and stu_id come from stored preferences, not from the event, whose own fields
            // are not read here.
            object.put("card", PreferenceUtil.getStr("user_card_id"));
            object.put("stu_id", PreferenceUtil.getStr("student_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WebCallHandlerUtils.callH5RegisterHandler(mWebView, "infoPerfectComplete", object.toString());
    }

    /**
     * A failed info step sends nothing to the page.
     */
    @Subscribe
    public void onEventCompileInfoFailure(EventCompileInfoFailure event) {
    }

    @Subscribe
    public void onEventCompileInfoCancel(EventCompileInfoCancel event) {
        LogUtil.d("[EventBus]", "[完善信息]-收到取消完善信息通知 " + this.getClass().getSimpleName());
        WebCallHandlerUtils.callH5RegisterHandler(mWebView, "infoPerfectCancel", "");
    }

    /**
     * The jump event reaches the page as infoPerfectCancel, the same handler name a cancel uses,
     * so the page receives the same call for both.
     */
    @Subscribe
    public void onEventCompileInfoJump(EventCompileInfoJump event) {
        LogUtil.d("[EventBus]", "[完善信息]-收到取消完善信息通知 " + this.getClass().getSimpleName());
        WebCallHandlerUtils.callH5RegisterHandler(mWebView, "infoPerfectCancel", "");
    }

    @Subscribe
    public void onEventVideoPlayer(EventWebViewVideoPlayer event) {
        // Nothing is sent while no web view is attached; otherwise event.code goes out as state
        // and event.currentTime as currentTime.
        if (mWebView != null) {
            try {
                JSONObject object = new JSONObject();
                object.put("state", event.code);
                object.put("currentTime", event.currentTime);
                // Any failure while building or sending this payload is caught and ignored.
                WebCallHandlerUtils.callH5RegisterHandler(mWebView, "videoControl", object.toString());
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onWebViewDetached(String RouterUrl) {
        super.onWebViewDetached(RouterUrl);
        // Unregistering on detach stops later events from being forwarded through a web view that
        // is gone, and the guard keeps a second detach from unregistering again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
            LogUtil.d("[EventBus]", "Bridge销毁EventBus成功");
        }
    }
}
