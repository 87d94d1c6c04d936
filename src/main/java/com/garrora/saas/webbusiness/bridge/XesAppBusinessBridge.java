/*
 * Answers named calls from web pages through a JavaScript bridge, running native actions and
 * sometimes returning a result string. The constructor hands each accepted method name and its
 * aliases to the SingleProcessHandler superclass. handleBusinessLogic switches on the received
 * name and calls a private handler, passing the raw params string and, where a reply is needed,
 * the callback. Most handlers parse params as a JSON object and then act on the inherited
 * mWebView, its host activity or the top activity, or start a screen through ARouter.
 * PreferenceUtil is the state shared between calls: eye protection, cached page data, client
 * config and a feedback counter all live there.
 */
package com.garrora.saas.webbusiness.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.garrora.saas.corebusiness.bean.AppVersionModel;
import com.garrora.saas.corebusiness.config.CoreBusiness;
import com.garrora.saas.webbusiness.utils.JSBridgeMessageHandler;
import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.AppUtils;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.SystemUtil;
import com.garrora.xes.app.common.utils.XesSafeSystemUtils;
import com.garrora.xes.app.common.utils.manager.ActivityManager;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.commonservice.CommonServiceManager;
import com.garrora.xes.app.commonservice.LeduHDToolsService;
import com.garrora.xes.app.resource.base.BaseActivity;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.app.resource.eyes.EyeProtection;
import com.garrora.xes.app.resource.process.handler.SingleProcessHandler;
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction;
import com.garrora.xes.app.web.model.MarketComment;
import com.garrora.xes.app.web.model.WebBean;
import com.tencent.smtt.sdk.WebBackForwardList;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用业务处理类
 */
public class XesAppBusinessBridge extends SingleProcessHandler {

    public XesAppBusinessBridge() {

        // Each string is one bridge method name. Several are alias pairs, a bare name and an
        // xesApp_-prefixed name, that reach the same case in handleBusinessLogic. A name listed
        // here has an effect only if that switch has a matching case.
        super(
                // JS端调用ToNativeJsBridge中的showLoadingView方法，开启／关闭loading框
                "showLoadingView","xesApp_base_showLoadingView",
                // JS端调用ToNativeJsBridge中的refreshPage方法，刷新页面
                "xesapp_business_refreshPage",
                // JS端调用ToNativeJsBridge中的goBackToPage方法，返回webview指定的上一页
                "xesApp_base_goBackToPage",
                // JS端调用ToNativeJsBridge中的goBack方法，后退
                "xesApp_base_goback","goback",
                // JS端调用ToNativeJsBridge中的nativeToolbarHidden方法，隐藏／显示标题栏   #0=显示标题栏  #1=隐藏标题栏
                "xesApp_base_nativeToolbarHidden","nativeToolbarHidden",
                // JS端调用ToNativeJsBridge中的setTitle方法，设置标题栏文字
                "xesApp_base_setTitle","setTitle",
                // JS端调用ToNativeJsBridge中的setDeviceOrientation方法，设置屏幕方向
                "xesApp_base_switchScreen","getStatusBarHeight",
                // JS端调用ToNativeJsBridge中的showAlert方法，打开自定义content的dialog
                "xesApp_base_showAlert","showAlert",
                // JS端调用ToNativeJsBridge中的showToast方法，打开toast
                "xesApp_base_showToast","showToast",
                // JS端调用ToNativeJsBridge中的cannotGoBack方法，关闭当前窗口
                "xesApp_base_cannotGoBack","cannotGoBack","closeWindow","xesApp_base_closeWindow",
                // JS端调用ToNativeJsBridge中的getVersion方法，获取客户端版本
                "xesApp_base_getVersion","getVersion",
                // JS端调用ToNativeJsBridge中的isNetAvailable方法，判断网络是否可用
                "xesApp_base_isNetAvailable","isNetAvailable",
                // JS端调用ToNativeJsBridge中的openExternalBrowser方法，打开外部浏览器
                "xesApp_base_openExternalBrowser",
                // JS端调用ToNativeJsBridge中的loudspeaker方法，是否调用扬声器
                "xesApp_base_loudspeaker","loudspeaker",
                // JS端调用ToNativeJsBridge中的autoGoBack方法，当前页面需要自动返回时调用
                "autoGoBack","xesApp_base_autoGoBack",
                // JS端调用ToNativeJsBridge中的openNewWebview方法，在新webview页面打开指定网址
                "openNewWebview",
                // JS端调用ToNativeJsBridge中的getUserDeviceInfo方法，获取设备相关信息
                "getUserDeviceInfo","xesApp_base_getUserDeviceInfo",
                // JS端调用ToNativeJsBridge
                // 中的getUserLanguage方法，获取用户当前选择的系统语言 1简体中文 2繁体中文
                "xesApp_base_getUserLanguage","getUserLanguage",
                // JS端调用ToNativeJsBridge中的networkType方法，获取当前的网络状态类型
                "xesApp_base_networkType","networkType",
                // JS端调用ToNativeJsBridge中的xesApp_base_safe_getUserDeviceInfo方法，解决因权限导致不能获取相关信息的问题
                "xesApp_base_safe_getUserDeviceInfo",
                // JS端调用ToNativeJsBridge中的xesApp_base_safe_networkType方法，解决因权限导致不能获取net的问题
                "xesApp_base_safe_networkType",
                // JS端调用ToNativeJsBridge中的cacheData方法，根据key缓存value值
                "xesApp_business_cacheData",
                // JS端调用ToNativeJsBridge中的getCacheData方法，获取缓存的值
                "xesApp_business_getCacheData",
                // JS端调用ToNativeJsBridge中的getAppClientConfig方法，获取公共配置
                "xesApp_business_getAppClientConfig",

                "xesApp_business_getEyeState",
                "xesApp_business_getUseNewSmallTeach",

                "xesappFeedbackSubmit",

                // JS端调用ToT_H5toIOSJSBridge中的setEyeState方法，设置护眼模式
                "xesApp_business_setEyeState",
                // JS端调用ToT_H5toIOSJSBridge中的openNativeView方法，打开原生界面
                "xesApp_business_openNativeView","openNativeView",
                // JS端调用ToT_H5toIOSJSBridge中的guideToHomePage，跳转到首页
                "xesApp_business_guideToHomePage",
                // JS端调用ToT_H5toIOSJSBridge中的downloadDocument方法，pdf文档下载
                "xesApp_business_downloadDocument",
                // JS端调用ToT_H5toIOSJSBridge中的guideToLoginPage方法，跳转登录页面
                "xesApp_business_guideToLoginPage",
                // JS端调用xesAppBridge中的xesApp_playVideo方法 传入视频道链接进行播放
                "xesApp_playVideo",


                // JS端调用ToNativeJsBridge中的xesAppUpdate方法，升级APP版本
                "xesAppUpdate"
        );
    }

    /**
     * Dispatches on the exact method name; stacked cases are aliases that share one handler. There
     * is no default branch, so a name with no case does nothing and sends no callback. Only
     * handlers that reply to the page receive callBack.
     */
    @Override
    protected void handleBusinessLogic(String methodName, String params, CallBackFunction callBack) {
        switch (methodName) {
            /**
             * JS端调用ToNativeJsBridge中的showLoadingView方法，开启／关闭loading框
             * 0: 关闭加载框   1: 开启加载框
             */
            case "showLoadingView":
            // params is a JSON object whose show field picks the action, not a bare 0 or 1; see
            // showLoading for how each value is read.
            case "xesApp_base_showLoadingView":
                showLoading(params);
                break;
            /**
             * JS端调用ToNativeJsBridge中的refreshPage方法，刷新页面
             */
            case "xesapp_business_refreshPage":
                xesapp_business_refreshPage();
                break;
            /**
             * JS端调用ToNativeJsBridge中的goBackToPage方法，返回webview指定的上一页
             */
            case "xesApp_base_goBackToPage":
                xesApp_base_goBackToPage(params);
                break;
            /**
             * JS端调用ToNativeJsBridge中的goBack方法，后退
             */
            case "goback":
            case "xesApp_base_goback":
                // Ignores params. It steps the webview history back one entry or, when there is no
                // history, finishes the top activity.
                goback();
                break;
            /**
             * JS端调用ToNativeJsBridge中的nativeToolbarHidden方法，隐藏／显示标题栏
             * 0: 显示标题栏   1: 隐藏标题栏
             */
            case "nativeToolbarHidden":
            case "xesApp_base_nativeToolbarHidden":
                // params is JSON with an isHidden field, read in nativeToolbarHidden.
                nativeToolbarHidden(params);
                break;
            /**
             * JS端调用ToNativeJsBridge中的setTitle方法，设置标题栏文字
             */
            case "setTitle":
            case "xesApp_base_setTitle":
                xesApp_base_setTitle(params);
                break;
            /**
             * JS端调用ToNativeJsBridge中的setDeviceOrientation方法，设置屏幕方向
             * 0: 竖屏   1: 横屏
             */
            case "xesApp_base_switchScreen":
                // params is JSON with an orientation field. A value of 0, or a missing field,
                // gives portrait; any other value gives landscape.
                xesApp_base_switchScreen(params);
                break;
            /**
             * JS端调用ToNativeJsBridge中的getStatusBarHeight方法，获取状态栏高度
             */
            case "getStatusBarHeight":
                // Reads no params and replies with the status bar height as text.
                getStatusBarHeight(callBack);
                break;
            /**
             * JS端调用ToNativeJsBridge中的showAlert方法，打开自定义content的dialog
             */
            case "showAlert":
            case "xesApp_base_showAlert":
                xesApp_base_showAlert(params);
                break;
            /**
             * JS端调用ToNativeJsBridge中的showToast方法，打开toast
             */
            case "showToast":
            case "xesApp_base_showToast":
                xesApp_base_showToast(params);
                break;
            /**
             * JS端调用ToNativeJsBridge中的cannotGoBack方法，关闭当前窗口
             */
            case "cannotGoBack":
            case "closeWindow":
            case "xesApp_base_closeWindow":
            case "xesApp_base_cannotGoBack":
                // All four names close the webview's host activity, or the top activity when no
                // webview is attached.
                xesApp_base_closeWindow();
                break;
            /**
             * JS端调用ToNativeJsBridge中的getVersion方法，获取客户端版本
             */
            case "getVersion":
            case "xesApp_base_getVersion":
                xesApp_base_getVersion(callBack);
                break;
            /**
             * JS端调用ToNativeJsBridge中的isNetAvailable方法，判断网络是否可用
             */
            case "isNetAvailable":
            case "xesApp_base_isNetAvailable":
                xesApp_base_isNetAvailable(callBack);
                break;
            /**
             * JS端调用ToNativeJsBridge中的openExternalBrowser方法，打开外部浏览器
             */
            case "xesApp_base_openExternalBrowser":
                xesApp_base_openExternalBrowser(params);
                break;
            /**
             * JS端调用ToNativeJsBridge中的loudspeaker方法，是否调用扬声器 0：开启  其他：关闭
             */
            case "loudspeaker":
            case "xesApp_base_loudspeaker":
                xesApp_base_loudspeaker(params);
                break;
            /**
             * JS端调用ToNativeJsBridge中的openNewWebview方法，在新webview页面打开指定网址
             */
            case "openNewWebview":
                openNewWebview(params);
                break;
            /**
             * JS端调用ToNativeJsBridge中的getUserDeviceInfo方法，获取设备相关信息
             */
            case "getUserDeviceInfo":
            case "xesApp_base_getUserDeviceInfo":
                getUserDeviceInfo(params, callBack);
                break;
            /**
             * JS端调用ToNativeJsBridge
             * 中的getUserLanguage方法，获取用户当前选择的系统语言 1简体中文 2繁体中文
             */
            case "getUserLanguage":
            case "xesApp_base_getUserLanguage":
                getUserLanguage(callBack);
                break;
            /**
             * JS端调用ToNativeJsBridge中的networkType方法，获取当前的网络状态类型
             */
            case "networkType":
            case "xesApp_base_networkType":
                // This case and the safe variant below differ only in the boolean passed to
                // xesAppOnlyNs: false here, true there.
                onCallBack(callBack, XesSafeSystemUtils.xesAppOnlyNs(AppConfigManager.getApplication(), false));
                break;
            /**
             * JS端调用ToNativeJsBridge中的getDeviceSaveInfo解决因权限导致不能获取相关信息的问题
             */
            case "xesApp_base_safe_getUserDeviceInfo":
                // Unlike getUserDeviceInfo, this uses the one-argument XesSafeSystemUtils calls
                // and a different set of JSON keys.
                getUserDeviceSaveInfo(callBack);
                break;
            /**
             * JS端调用ToNativeJsBridge中的networkType解决因权限导致不能获取net的问题
             */
            case "xesApp_base_safe_networkType":
                onCallBack(callBack, XesSafeSystemUtils.xesAppOnlyNs(AppConfigManager.getApplication(), true));
                break;
            /**
             * JS端调用ToNativeJsBridge中的cacheData方法，根据key缓存value值
             */
            case "xesApp_business_cacheData":
                xesApp_business_cacheData(params);
                break;
            /**
             * JS端调用ToNativeJsBridge中的getCacheData方法，获取缓存的值
             */
            case "xesApp_business_getCacheData":
                xesApp_business_getCacheData(params, callBack);
                break;
            /**
             * JS端调用ToNativeJsBridge中的getAppClientConfig方法，获取公共配置
             */
            case "xesApp_business_getAppClientConfig":
                getAppClientConfig(params, callBack);
                break;
            /**
             * JS端调用ToNativeJsBridge中的xesApp_business_setEyeState方法，设置护眼模式
             */
            case "xesApp_business_setEyeState":

                // A failure anywhere in the toggle is only reported through reportLog with the
                // Gson-serialised params, and no callback is sent.
                try {

                    Activity topActivity = ActivityManager.getInstance().getTopActivity();
                    // With no top activity the flag is not toggled and no reply is sent.
                    if (topActivity != null) {
                        // Reads the old flag, then stores its inverse. An unset key counts as
                        // false through getBoolFalse, so the first call turns protection on.
                        boolean eyeState = PreferenceUtil.getBoolFalse("eyes_protect");
                        PreferenceUtil.put("eyes_protect", !eyeState);
                        EyeProtection.trySetEyeProtectionColor(topActivity);

                        JSONObject  resultObj = new JSONObject();
                        // eyeState holds the value from before the toggle, so this reports the new
                        // state. If it was false it is now true and "1" is sent; if it was true it
                        // is now false and "0" is sent. This matches getEyeState, which sends "1"
                        // for true.
                        resultObj.put("state",eyeState ? "0" : "1");

                        JSBridgeMessageHandler.handleCallBack(callBack, resultObj.toString());
                    }


                } catch (Exception e) {
                    JSBridgeMessageHandler.reportLog("xesApp_business_setEyeState 异常 e："+ e.getMessage(), GsonUtil.gson().toJson(params));
                }

                break;

            case "xesApp_business_getUseNewSmallTeach":


                try {

                    // The stored openNewSmallTeach string is returned as it is, with no parsing.
                    String openNewSmallTeachStr = PreferenceUtil.getStr("openNewSmallTeach");

                    JSONObject  resultObj = new JSONObject();
                    resultObj.put("openNewSmallTeach",openNewSmallTeachStr);

                    JSBridgeMessageHandler.handleCallBack(callBack, resultObj.toString());

                } catch (Exception e) {
                    JSBridgeMessageHandler.reportLog("xesApp_business_getUseNewSmallTeach 异常 e："+ e.getMessage(), GsonUtil.gson().toJson(params));
                }

                break;

            /**
             * JS端调用ToNativeJsBridge中的xesApp_business_getEyeState方法，获取护眼模式状态
             */
            case "xesApp_business_getEyeState":

                try {

                    // An unset flag reads as false and is reported as "0"; true is reported as
                    // "1".
                    boolean bool = PreferenceUtil.getBoolFalse("eyes_protect");
                    JSONObject  resultObj = new JSONObject();
                    resultObj.put("state",!bool ? "0" : "1");

                    JSBridgeMessageHandler.handleCallBack(callBack, resultObj.toString());


                } catch (Exception e) {
                    JSBridgeMessageHandler.reportLog("xesApp_business_getEyeState 异常 e："+ e.getMessage(), GsonUtil.gson().toJson(params));
                }

                break;
            /**
             * JS端调用xesApp_playVideo传入视频链接进行播放
             */
            case "xesApp_playVideo":
                xesApp_playVideo(params);
                break;
            /**
             * JS端调用xesAppUpdate传入相应的方法进行升级版本
             */
            case "xesAppUpdate":
                xesAppUpdate(params);
                break;
            /**
             * JS端调用ToT_H5toIOSJSBridge中的openNativeView方法，打开原生界面
             */
            case "openNativeView":
            case "xesApp_business_openNativeView":
                openNativeView(params);
                break;

            case "xesappFeedbackSubmit":

                // Empty params skip both the counter and the callback.
                if (!TextUtils.isEmpty(params)) {
                    // op_source decides whether this submission is counted.
                    MarketComment marketComment = GsonUtil.gson().fromJson(params, MarketComment.class);
                    if (marketComment.op_source.equals("Coupon") || marketComment.op_source.equals("evaluate")
                            || marketComment.op_source.equals("Favorites") || marketComment.op_source.equals("evaluate_site")
                            || marketComment.op_source.equals("Article_liking") || marketComment.op_source.equals("adjust")) {

                        // Read-modify-write of the stored count for the six listed sources, so a
                        // stored 2 becomes 3. Any other source leaves the count unchanged.
                        PreferenceUtil.put("market_comment_num", PreferenceUtil.getInt("market_comment_num") + 1);
                    }

                    // Sent for any non-empty params, whether or not the source was counted.
                    JSBridgeMessageHandler.handleCallBack(callBack, "finish");
                }

                break;

            /**
             * JS端调用ToT_H5toIOSJSBridge中的guideToHomePage，跳转到首页
             */
            case "xesApp_business_guideToHomePage":
                xesApp_business_guideToHomePage(params);
                break;
            /**
             * JS端调用ToT_H5toIOSJSBridge中的downloadDocument方法，pdf文档下载
             */
            case "xesApp_business_downloadDocument":
                xesApp_business_downloadDocument(params);
                break;
            /**
             * JS端调用ToT_H5toIOSJSBridge中的guideToLoginPage方法，登录
             */
            case "xesApp_business_guideToLoginPage":
                xesApp_business_guideToLoginPage(params);
                break;
        }
    }

    /**
     * JS调用openNativeView方法，打开指定页面
     *
     */
    private void openNativeView(String params) {
        // Empty params do nothing. Malformed JSON is printed and leaves bean null, which also
        // returns without navigating.
        if(!TextUtils.isEmpty(params)) {
            WebBean bean = null;
            try {
                // The TypeToken keeps the generic argument, so data is parsed as a Gson
                // JsonObject, which the cast below relies on.
                bean = GsonUtil.gson().fromJson(params, new TypeToken<WebBean<JsonObject>>() {}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(bean == null) return;
            String xesUrl = bean.getUrl();
            String title = bean.getTitle();
            String nativepath = bean.getNativepath();
            JsonObject data = (JsonObject) bean.getData();

            // A url containing business/selectedTab asks to return to the home screen's class tab
            // instead of opening a page.
            if(!TextUtils.isEmpty(xesUrl) && xesUrl.contains("business/selectedTab")){
                try {
                    String itemId = "tab_class_room";
                    // Phone builds route to HomeActivity with current_Item set to tab_class_room.
                    // Other devices load the pad home class by name and pass it to
                    // ActivityManager.finishAllActivities.
                    if (CoreBusiness.isPhone()) {
                        ARouter.getInstance().build("/xes/app/HomeActivity")
                                .withString("current_Item", itemId)
                                .navigation();
                    } else {
                        Class<?> homeActivityClass = Class.forName("com.elbevio.app.hd.padhome.activity.HomeWebActivity");
                        ActivityManager.getInstance().finishAllActivities(homeActivityClass);

                    }
                }catch (Exception e1){
                }
                // Returns after the home-tab branch whether or not it succeeded, because any
                // exception from the class lookup or routing is swallowed above.
                return;
            }

            // nativepath wins over url when it is non-empty; for example, url "pageA" and
            // nativepath "pageB" give "pageB". The chosen value is sent under xes_url, url and
            // nativepath alike.
            String realPath = !TextUtils.isEmpty(nativepath) ? nativepath:xesUrl;
            // The route depends on CoreBusiness.isPhone(). data is forwarded as its JSON text, or
            // as an empty string when it is absent.
            ARouter.getInstance()
                    .build(CoreBusiness.isPhone() ? "/xes/app/SchemeManagerActivity" : "/padhome/SchemeManagerActivity")
                    .withString("xes_url",realPath)
                    .withString("url",realPath)
                    .withString("nativepath",realPath)
                    .withString("title",title)
                    .withString("data",data != null ? data.toString() : "")
                    .navigation();
        }
    }

    /**
     * 获取公共配置
     *
     * @param params
     * @param callBack
     */
    private void getAppClientConfig(String params, CallBackFunction callBack) {
        try {

                // Returns the stored app_global_config string unchanged. params is read only for
                // the error report.
                onCallBack(callBack, PreferenceUtil.getStr("app_global_config"));
        } catch (Exception e) {
            JSBridgeMessageHandler.reportLog("xesApp_business_getAppClientConfig 异常 e："+ e.getMessage(), GsonUtil.gson().toJson(params));
        }
    }

    /**
     * JS 获取缓存数据
     *
     * @param params
     */
    private void xesApp_business_getCacheData(String params,CallBackFunction callBack) {
        try {
            // Empty params, or an empty or absent cacheKey, end silently, so the page gets no
            // reply in those cases.
            if (!TextUtils.isEmpty(params)) {
                JSONObject obj = new JSONObject(params);
                String cacheKey = obj.optString("cacheKey");
                if (!TextUtils.isEmpty(cacheKey)) {
                    // Replies with whatever PreferenceUtil.getStr returns for that key.
                    JSBridgeMessageHandler.handleCallBack(callBack,  PreferenceUtil.getStr(cacheKey));
                }
            }
        } catch (Exception e) {
            JSBridgeMessageHandler.reportLog("xesApp_business_getCacheData 异常 e："+ e.getMessage(), GsonUtil.gson().toJson(params));
        }
    }


    /**
     * JS 数据缓存
     *
     * @param params
     */
    private void xesApp_business_cacheData(String params) {
        try {
            if (!TextUtils.isEmpty(params)) {
                JSONObject obj = new JSONObject(params);
                String cacheKey = obj.optString("cacheKey");
                // An absent cacheValue becomes the empty string through optString, so
                // {"cacheKey":"k"} stores "" under k.
                String cacheValue = obj.optString("cacheValue");
                if (!TextUtils.isEmpty(cacheKey)) {
                    // Page keys go into the same PreferenceUtil store that holds the native keys
                    // used elsewhere in this class, such as eyes_protect and app_global_config.
                    PreferenceUtil.put(cacheKey,cacheValue);
                }
            }
        } catch (Exception e) {
            JSBridgeMessageHandler.reportLog("xesApp_business_cacheData 异常 e："+ e.getMessage(), GsonUtil.gson().toJson(params));
        }
    }

    /**
     * 设备相关信息通过回调方式传递
     *
     * @param callBack
     */
    private void getUserDeviceSaveInfo(CallBackFunction callBack) {
        // Each put may throw. Fields added before a failure remain, and the callback still fires
        // with that partial object.
        JSONObject json = new JSONObject();
        try {
            json.put("hw", XesSafeSystemUtils.xesAppOnlySm(AppConfigManager.getApplication()));
            json.put("SO", XesSafeSystemUtils.xesAppOnlyV(AppConfigManager.getApplication()));
            json.put("network", XesSafeSystemUtils.xesAppOnlyNs(AppConfigManager.getApplication()));
            // other is always sent as an empty string.
            json.put("other", "");
            json.put("proj_ver", AppUtils.getAppVersionName(AppConfigManager.getApplication()));
            json.put("dv", XesSafeSystemUtils.xesAppOnlyDv(AppConfigManager.getApplication()));


        } catch (Exception e) {
            e.printStackTrace();
        }

        onCallBack(callBack, json.toString());
    }

    /**
     * 获取用户当前选择的系统语言 1简体中文 2繁体中文
     *
     * @param callBack
     */
    private void getUserLanguage(CallBackFunction callBack) {
        // Only the two Chinese variants produce a reply: ZH_CN sends "1" and ZH_HK sends "2". For
        // any other language code no callback is made.
        String code = SystemUtil.getRealLanguage();
        if (code.equals(SystemUtil.SupportLanguage.ZH_CN.getId())) {
            JSBridgeMessageHandler.handleCallBack(callBack, "1");
        } else if (code.equals(SystemUtil.SupportLanguage.ZH_HK.getId())) {
            JSBridgeMessageHandler.handleCallBack(callBack, "2");
        }
    }

    /**
     * JS 获取设备信息
     *
     * @param params
     */
    private void getUserDeviceInfo(String params, CallBackFunction callBack) {
        // Every XesSafeSystemUtils call here passes false, unlike getUserDeviceSaveInfo. Fields
        // put before an exception stay in the object.
        JSONObject json = new JSONObject();

        try {
            json.put("hardware", XesSafeSystemUtils.xesAppOnlySm(AppConfigManager.getApplication(),false));
            json.put("OS", XesSafeSystemUtils.xesAppOnlyV(AppConfigManager.getApplication(),false));
            json.put("network", XesSafeSystemUtils.xesAppOnlyNs(AppConfigManager.getApplication(),false));
            json.put("other", "");
            json.put("dev_id", XesSafeSystemUtils.xesAppOnlyDv(AppConfigManager.getApplication(),false));
            // brand comes straight from Build.BRAND rather than from XesSafeSystemUtils.
            json.put("brand", Build.BRAND);
            json.put("android_id", XesSafeSystemUtils.xesAppOnlyAd(AppConfigManager.getApplication(),false));
            json.put("proj_ver", AppUtils.getAppVersionName(AppConfigManager.getApplication()));

        } catch (Exception e) {
            JSBridgeMessageHandler.reportLog("getUserDeviceInfo 异常 e："+ e.getMessage(), GsonUtil.gson().toJson(params));
        }
        // Sent even after reportLog has run, so the page always gets an answer, possibly with
        // fewer fields.
        onCallBack(callBack, json.toString());

    }

    private void openNewWebview(String params) {

        try {
            // params must be a JSON object. Null or bad JSON goes to the catch, where it is
            // reported and no page opens.
            JSONObject obj = new JSONObject(params);
            String url = obj.optString("url");
            // A missing hasToolBar reads as false.
            Boolean hasToolBar = obj.optBoolean("hasToolBar");

            // Phone and pad use different web view routes. Both get the url under xes_url and
            // under url, and isTransparent is always true.
            ARouter.getInstance().build(CoreBusiness.isPhone() ? "/xes/app/AppWebViewActivity" : "/pad/h5/PadWebViewActivity")
                    .withString("xes_url", url)
                    .withString("url", url)
                    .withBoolean("hasToolBar", hasToolBar)
                    .withBoolean("isTransparent", true)
                    .navigation();
        } catch (Exception e) {
            JSBridgeMessageHandler.reportLog("openNewWebview 异常 e："+ e.getMessage(), GsonUtil.gson().toJson(params));
        }

    }

        /**
     * JS 更新版本
     *
     * @param params
     */
    private void xesAppUpdate(String params) {
        // Empty params end the call early without showing a toast.
        if (TextUtils.isEmpty(params)) {
            return;
        }
        // When offline, only a toast is shown and params is not parsed.
        if (!NetworkUtil.isNetAvailable(AppConfigManager.getApplication())) {
            ToastUtil.show(AppConfigManager.getApplication(), "网络不可用，请检查网络设置");
        } else {
            AppVersionModel update = GsonUtil.gson().fromJson(params, AppVersionModel.class);
            // Only is_new equal to "0" opens the update dialog; any other value, or a null model,
            // does nothing. The raw params are passed along as updateStr next to the parsed model.
            if (update != null && "0".equals(update.is_new)) {
                ARouter.getInstance().build(CoreBusiness.isPhone() ? "/xes/app/UpdateDialogActivity" : "/update/UpdateDialogActivity")
                        .withSerializable("update", update)
                        .withString("updateStr", params)
                        .withBoolean("setting", true)
                        .navigation();
            }
        }
    }

    /**
     * JS调用播放视频
     *
     * @param params
     */
    private void xesApp_playVideo(String params){
        try {

            if (!TextUtils.isEmpty(params)) {
                JSONObject obj = new JSONObject(params);
                String videoUrl = obj.optString("videoUrl");
                // isLandscape defaults to true and changes only when the key is present. A present
                // value that does not read as a boolean gives false through optBoolean.
                boolean isLandscape = true;
                if(obj.has("isLandscape")){
                    isLandscape = obj.optBoolean("isLandscape");
                }
                if(!TextUtils.isEmpty(videoUrl)){
                    ARouter.getInstance().build("/corebusiness/CommonVideoPlayerActivity")
                            .withString("videoUrl",videoUrl)
                            .withBoolean("isLandscape",isLandscape)
                            .navigation();
                }else{
                    // An empty videoUrl and empty params both give this same toast.
                    ToastUtil.show(AppConfigManager.getApplication(), "视频链接错误");
                }

            }else{
                ToastUtil.show(AppConfigManager.getApplication(), "视频链接错误");
            }
        }catch (Exception e){
            // A JSON parse failure shows a toast and also reports the params.
            ToastUtil.show(AppConfigManager.getApplication(), "数据解析异常");
            JSBridgeMessageHandler.reportLog("xesApp_playVideo异常 e："+ e.getMessage(), GsonUtil.gson().toJson(params));
        }

    }

    /**
     * JS调用跳转登录页面
     *
     * @param params {"sourcecode":""}
     */
    private void xesApp_business_guideToLoginPage(String params) {
        try {
            JSONObject obj = new JSONObject(params);
            String sourceCode = obj.optString("sourcecode");
            // The device type comes from AppConfigManager here, while openNativeView checks
            // CoreBusiness.isPhone().
            if (AppConfigManager.getDeviceType() == AppConfigManager.DeviceType.PHONE) {
                // On phones sourcecode travels as businessChannel. On other devices it travels as
                // fromType, with canBack true and canSkip false.
                ARouter.getInstance().build("/xeslogin/LoginActivity")
                        .withString("businessChannel", sourceCode)
                        .navigation();
            } else {
                ARouter.getInstance().build("/login/login")
                        .withBoolean("canBack", true)
                        .withBoolean("canSkip", false)
                        .withString("fromType", sourceCode)
                        .navigation();
            }
        } catch (Exception e) {
            JSBridgeMessageHandler.reportLog("xesApp_business_guideToLoginPage异常 e："+ e.getMessage(), GsonUtil.gson().toJson(params));
        }
    }

    /**
     * JS调用pdf文档下载浏览
     *
     * @param params
     */
    private void xesApp_business_downloadDocument(String params) {
        try {
            JSONObject obj = new JSONObject(params);
            String fileUrl = obj.optString("fileUrl");
            String titleName = obj.optString("titleName");
            String fileType = obj.optString("fileType");
            String fileName = obj.optString("fileName");
            String source = obj.optString("source");
            // Each array entry is read on its own, so one unreadable entry is skipped without
            // dropping the rest. A missing array leaves the list empty.
            JSONArray activityTypesArray = obj.optJSONArray("activityTypes");
            ArrayList<String> activityTypes = new ArrayList<>();
            if (activityTypesArray != null) {
                for (int i = 0; i < activityTypesArray.length(); i++) {
                    try {
                        activityTypes.add(activityTypesArray.getString(i));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // This check comes after the whole parse, so a missing fileUrl ends the call without
            // navigating. The other fields may be empty strings.
            if (TextUtils.isEmpty(fileUrl)) {
                return;
            }
            ARouter.getInstance().build("/corebusiness/CommonPDFBrowseActivity")
                    .withString("fileUrl", fileUrl)
                    .withString("titleName", titleName)
                    .withString("fileName", fileName)
                    .withString("fileType", fileType)
                    .withString("source", source)
                    .withStringArrayList("activityTypes", activityTypes)
                    .navigation();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * JS调用跳转到首页
     *
     * @param params
     */
    private void xesApp_business_guideToHomePage(String params) {
        // Phones route straight to HomeActivity. Other devices delegate to LeduHDToolsService, and
        // when that service is not registered the call is only logged.
        if (AppConfigManager.getDeviceType() == AppConfigManager.DeviceType.PHONE) {
            ARouter.getInstance().build("/xes/app/HomeActivity").navigation();
        } else {
            LeduHDToolsService service = CommonServiceManager.getService(LeduHDToolsService.class);
            if (service != null) {
                service.jump2HomePage();
            } else {
                JSBridgeMessageHandler.reportLog("xesApp_business_guideToHomePage 异常 e：LeduHDToolsService服务未注册", GsonUtil.gson().toJson(params));
            }
        }
    }



    /**
     * JS调用扬声器
     *
     * @param params
     */
    private void xesApp_base_loudspeaker(String params) {
        // params is the raw string, not JSON. Exactly "0" turns the speaker on; anything else,
        // including null or "1", turns it off.
        boolean loudspeaker = "0".equals(params);
        AudioManager audioManager = (AudioManager) AppConfigManager.getApplication().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        if (loudspeaker) {
            audioManager.setSpeakerphoneOn(true);
            // Speaker output uses MODE_NORMAL. Earpiece output uses a call mode:
            // MODE_IN_COMMUNICATION from API 21 and MODE_IN_CALL before that.
            audioManager.setMode(AudioManager.MODE_NORMAL);
        } else {
            audioManager.setSpeakerphoneOn(false);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            } else {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
            }
        }
    }

    /**
     * JS调用跳转系统浏览器，打开指定网址
     *
     * @param params json:{"url":""}
     */
    private void xesApp_base_openExternalBrowser(String params) {
        try {
            // Needs a webview whose context is an Activity, because the intent is started from
            // that activity.
            if (mWebView == null) {
                return;
            }
            Context context = mWebView.getContext();
            if (context instanceof Activity) {
                Activity activity = ((Activity) context);

                JSONObject obj = new JSONObject(params);
                String url = obj.optString("url");

                if (activity.isFinishing() && activity.isDestroyed()) {
                    return;
                }

                // A VIEW intent in the BROWSABLE category lets the system pick an app for the URL.
                // Any failure, including bad JSON or no matching app, is swallowed by the catch.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.BROWSABLE");
                intent.setData(Uri.parse(url));
                activity.startActivity(intent);
            }
        } catch (Exception e) {

        }
    }

    /**
     * JS调用获取当前版本
     *
     * @param callBack
     */
    private void xesApp_base_getVersion(CallBackFunction callBack) {
        // Replies with the version name only when a callback exists.
        if (callBack != null) {
            callBack.onCallBack(AppUtils.getAppVersionName(AppConfigManager.getApplication()));
        }
    }

    /**
     * JS调用判断网络是否可用
     *
     * @param callBack
     */
    private void xesApp_base_isNetAvailable(CallBackFunction callBack) {
        // Replies "true" or "false" as text from NetworkUtil.isNetworkConnected.
        callBack.onCallBack(String.valueOf(NetworkUtil.isNetworkConnected(AppConfigManager.getApplication())));
    }

    /**
     * JS调用显示dialog
     *
     * @param params {"content":"","buttonText":""}
     */
    private void xesApp_base_showAlert(String params) {
        try {
            JSONObject obj = new JSONObject(params);
            // An absent content or buttonText becomes an empty string.
            String content = obj.optString("content");
            String buttonText = obj.optString("buttonText");

            Activity topActivity = ActivityManager.getInstance().getTopActivity();
            // A missing, finishing or destroyed top activity gets no dialog.
            if (topActivity == null || topActivity.isFinishing() || topActivity.isDestroyed()) {
                return;
            }
            CommonDialog dialog = new CommonDialog(ActivityManager.getInstance().getTopActivity());
            dialog.setContent(content);
            // The single button only dismisses the dialog; nothing is reported back to the page.
            dialog.setOneButton(buttonText, v -> dialog.dismiss());
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * JS调用显示toast
     *
     * @param params {"content":"","buttonText":""}
     */
    private void xesApp_base_showToast(String params) {
        try {
            JSONObject obj = new JSONObject(params);
            String content = obj.optString("content");
            String buttonText = obj.optString("buttonText");

            // Only content is shown. The toast uses the application context, so no live activity
            // is needed.
            ToastUtil.show(AppConfigManager.getApplication(), content);
        } catch (Exception e) {

        }
    }

    /**
     * JS调用关闭当前窗口
     */
    private void xesApp_base_closeWindow() {
        // Without a webview, the top activity is closed instead of the page's own host.
        if (mWebView == null) {
            Activity topActivity = ActivityManager.getInstance().getTopActivity();
            if (topActivity == null) {
                return;
            }
            topActivity.finish();
            return;
        }
        Context context = mWebView.getContext();
        // A webview hosted in a non-Activity context is left alone, and so is an activity already
        // finishing.
        if (context == null || !(context instanceof Activity)) {
            return;
        }
        Activity activity = ((Activity) context);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.finish();
    }

    /**
     * JS调用获取状态栏高度
     *
     * @param callBack
     */
    private void getStatusBarHeight(CallBackFunction callBack) {
        if (callBack != null) {
            // The height is read in pixels and converted with px2dip before being sent as text.
            callBack.onCallBack(String.valueOf(
                    ScreenUtil.px2dip(AppConfigManager.getApplication(), ScreenUtil.getStatusBarHeight(AppConfigManager.getApplication()))));
        }
    }

    /**
     * JS调用设置屏幕方向
     *
     * @param params 0 竖屏  1 横屏
     */
    private void xesApp_base_switchScreen(String params) {
        if (mWebView == null) {
            return;
        }
        try {
            Context con = mWebView.getContext();
            if (con instanceof Activity) {
                Activity activity = (Activity) con;
                JSONObject obj = new JSONObject(params);
                // A missing orientation defaults to 0, which is portrait; any non-zero value, not
                // only 1, gives landscape.
                int orientation = obj.optInt("orientation", 0);
                activity.setRequestedOrientation(orientation == 0 ?
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT :
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * JS调用设置标题栏文字
     *
     * @param params
     */
    private void xesApp_base_setTitle(String params) {
        if (mWebView == null) {
            return;
        }
        Context context = mWebView.getContext();
        // Only a BaseActivity host gets the title. params is used directly as the title text, not
        // parsed as JSON.
        if (context == null || !(context instanceof BaseActivity)) {
            return;
        }
        BaseActivity activity = ((BaseActivity) context);
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        activity.setTitle(params);
    }

    /**
     * JS调用隐藏标题栏
     *
     * @param params
     */
    private void nativeToolbarHidden(String params) {
        try {
            if (mWebView == null) {
                return;
            }
            Context context = mWebView.getContext();
            if (context == null || !(context instanceof BaseActivity)) {
                return;
            }
            BaseActivity activity = ((BaseActivity) context);
            JSONObject obj = new JSONObject(params);
            // A missing isHidden reads as 0. A value of 0 shows the toolbar and leaves full screen
            // off; any other value hides the toolbar and turns full screen on. The status bar is
            // made transparent in both cases.
            int isHidden = obj.optInt("isHidden");
            activity.setHasToolBar(isHidden == 0);
            activity.setFullScreen(isHidden != 0);
            activity.setStatusBarColor(Color.TRANSPARENT);
        } catch (Exception e) {

        }
    }

    /**
     * JS调用后退
     */
    private void goback() {
        if (mWebView == null) {
            return;
        }
        // With history, the webview steps back one entry and then tells the page through
        // h5RegisterHandler, sending handlerName goBack and the current url. Without history, the
        // top activity is finished.
        if (mWebView.canGoBack()) {
            mWebView.goBack();

            WebBackForwardList mWebBackForwardList = mWebView.copyBackForwardList();
            if (null != mWebBackForwardList) {
                if (null != mWebBackForwardList.getCurrentItem()) {
                    String url = mWebBackForwardList.getCurrentItem().getUrl();
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("handlerName", "goBack");
                        obj.put("url", url);
                    } catch (JSONException e) {

                    }
                    // No response handler is passed, so nothing comes back from the page.
                    mWebView.callHandler("h5RegisterHandler", obj.toString(), null);
                }
            }
        } else {
            if(ActivityManager.getInstance().getTopActivity() != null){
                ActivityManager.getInstance().getTopActivity().finish();
            }
        }
    }

    /**
     * JS调用返回webview指定的上一页
     *
     * @param params
     */
    private void xesApp_base_goBackToPage(String params) {
        goBackToPage(params);
    }

    /**
     * JS调用刷新页面
     */
    private void xesapp_business_refreshPage() {
        if (mWebView == null) {
            return;
        }
        // Reloads the current page of the inherited webview and sends no callback.
        mWebView.reload();
    }

    /**
     * 返回webview历史记录中path匹配的页面
     * isReversed为false时从前往后查找，未找到时取最后一页
     * isReversed为true时从后往前查找，未找到时取第一页
     *
     * @param params     {"path":"","isReversed":false}
     */
    private void goBackToPage(String params) {
        if (mWebView == null) {
            return;
        }
        boolean isReverse = false;
        String urlPath = "";
        try {
            // Bad JSON is printed and leaves urlPath empty, which ends the call at the next check.
            JSONObject obj = new JSONObject(params);
            urlPath = obj.optString("path");
            isReverse = obj.optBoolean("isReversed", false);

        } catch (JSONException e) {

            e.printStackTrace();
        }
        // An empty path gives no target, so the history is left unchanged.
        if (TextUtils.isEmpty(urlPath)) {
            return;
        }

        int targetIndex = 0;
        WebBackForwardList mWebBackForwardList = mWebView.copyBackForwardList();

        // Forward search compares each entry's URL path with path and stops at the first match.
        // lastIndex trails the loop, so with no match it ends at size minus one and the last page
        // is chosen; for example, four entries and no match give targetIndex 3.
        if (!isReverse) {
            //从前往后找出path对应的页面
            int lastIndex = 0;
            for (targetIndex = 0; targetIndex < mWebBackForwardList.getSize(); targetIndex++) {
                boolean matched;
                try {
                    // Only the path part of each URL is compared, so the host and query are
                    // ignored. An entry whose URL does not parse never matches.
                    matched = urlPath.equals(new URL(mWebBackForwardList.getItemAtIndex(targetIndex).getUrl()).getPath());
                } catch (MalformedURLException e) {
                    matched = false;
                }
                if (matched) {
                    break;
                }
                lastIndex = targetIndex;
            }
            if (targetIndex >= mWebBackForwardList.getSize()) {
                targetIndex = lastIndex;
            }
        } else {
            //从后往前找出path对应的页面
            for (int i = mWebBackForwardList.getSize(); i > 0; i--) {
                // Reverse search starts from the newest entry. With no match the loop ends on
                // index 0, which is the first page.
                targetIndex = i - 1;
                boolean matched;
                try {
                    matched = urlPath.equals(new URL(mWebBackForwardList.getItemAtIndex(targetIndex).getUrl()).getPath());
                } catch (MalformedURLException e) {
                    matched = false;
                }
                if (matched) {
                    break;
                }
            }
        }
        //前进和后退是一对相反数,后退是负的，前进就是正的
        int goBackUpPage = targetIndex - mWebBackForwardList.getCurrentIndex();
        // The move happens only if the webview accepts that offset.
        if (mWebView.canGoBackOrForward(goBackUpPage)) {
            mWebView.goBackOrForward(goBackUpPage);
        }
    }
    /**
     * JS调用显示loading框
     *
     * @param params 0:关闭显示框  1:显示显示框
     */
    private void showLoading(String params) {
        try {
            if (mWebView == null) {
                return;
            }
            JSONObject obj = new JSONObject(params);
            // show equal to 1 displays the loading dialog. Any other value, including a missing
            // key read as 0, hides it.
            int show = obj.optInt("show");
            String msg = obj.optString("msg");
            Context context = mWebView.getContext();
            if (context == null || !(context instanceof BaseActivity)) {
                return;
            }
            BaseActivity activity = ((BaseActivity) context);
            if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
            if (show == 1) {
                activity.showLoadingDialog();
            } else {
                activity.hideLoadingDialog();
            }
        } catch (Exception e) {

        }
    }


}
