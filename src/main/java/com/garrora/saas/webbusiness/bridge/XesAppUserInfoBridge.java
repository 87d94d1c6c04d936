/*
 * Gives H5 pages the user's login state, tokens, profile and client details through the JS bridge,
 * and lets those pages start login, report an invalid token, save profile edits or open the
 * info-completion flow. The constructor registers every accepted handler key with
 * MultiProcessHandler, and handleBusinessLogic maps each key, along with its aliases, to one
 * private method. Query methods answer through JSBridgeMessageHandler with Gson-serialized models.
 * Action methods navigate with ARouter, write to PreferenceUtil or post sticky RxBus events. Login
 * state comes either from TalUserCenterManger's session API, where status 1 means signed in, or
 * from LeduUserInfoService.
 */
package com.garrora.saas.webbusiness.bridge;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.saas.corebusiness.config.CoreBusiness;
import com.garrora.saas.corebusiness.utils.AppLogReportManager;
import com.garrora.saas.corebusiness.utils.EventBusAidl;
import com.garrora.saas.webbusiness.utils.JSBridgeMessageHandler;
import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.AppUtils;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesCompleteInfo;
import com.garrora.xes.app.common.utils.XesSafeSystemUtils;
import com.garrora.xes.app.commonservice.CommonServiceManager;
import com.garrora.xes.app.commonservice.LeduUserInfoService;
import com.garrora.xes.app.resource.process.handler.MultiProcessHandler;
import com.garrora.xes.app.resource.utils.RxBus;
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.garrora.xes.app.web.WebUtils;
import com.garrora.xes.app.web.model.ClientInfoForH5;
import com.garrora.xes.app.web.model.JSCellphoneMode;
import com.garrora.xes.app.web.model.JSGuestMode;
import com.garrora.xes.app.web.model.UserInfoForNews;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * BridgeUserInfoPlugin
 * h5/client 中 个人信息相关的js bridge
 */

public class XesAppUserInfoBridge extends MultiProcessHandler {


    /**
     * Each key registered here has a matching case in handleBusinessLogic. A key with no case
     * there would fall through the switch and get no reply, so adding a handler means touching
     * both places.
     */
    public XesAppUserInfoBridge(){
        super("xesApp_base_getGuestMode",
                "getGuestMode",
                "xesApp_business_getGuestMode",
                "xesApp_base_getHaveBindCellphone",
                "getHaveBindCellphone",
                "xesApp_base_getUserInfo",
                "getUserInfo",
                "xesApp_business_getUserInfo",
                "xesApp_base_getUserToken",
                "getUserToken",
                "openLoginVCOnGuestMode",
                "xesApp_base_openLoginVCOnGuestMode",
                "xesApp_base_tokeninvalid",
                "tokeninvalid",
                "xesApp_business_modifyUserInfo",
                "xesApp_business_openInfoPerfection",
                "xesApp_business_getClientInfo",
                "xesApp_business_safe_getClientInfo");
    }

    @Override

    protected void handleBusinessLogic(String handlerKey, String data, CallBackFunction xesCallBackFunction) {
        // The switch has no default branch, so an unmatched key does nothing. The modifyUserInfo,
        // tokeninvalid and openInfoPerfection branches never invoke the callback, so the page gets
        // no reply for those calls.
        switch (handlerKey){
            case "xesApp_base_getGuestMode":
            case "getGuestMode":
            case "xesApp_business_getGuestMode":
                getGuestMode(xesCallBackFunction);
                break;

            case "xesApp_base_openLoginVCOnGuestMode":
            case "openLoginVCOnGuestMode":
                openLoginVCOnGuestMode(data,xesCallBackFunction);
                break;

            case "xesApp_base_getUserToken":
            case "getUserToken":
                getUserToken(xesCallBackFunction);
                break;

            case "xesApp_base_getUserInfo":
            case "getUserInfo":
            case "xesApp_business_getUserInfo":
                getUserInfo(xesCallBackFunction);
                break;

            // The two client-info keys differ only in the isSafe flag. getSafeClientInfo passes
            // that flag on to XesSafeSystemUtils.xesAppOnlyDv when it derives the gid.
            case "xesApp_business_getClientInfo":
                getSafeClientInfo(xesCallBackFunction,false);
                break;

            case "xesApp_business_safe_getClientInfo":
                getSafeClientInfo(xesCallBackFunction,true);
                break;

            case "xesApp_base_getHaveBindCellphone":
            case "getHaveBindCellphone":
                getHaveBindCellphone(xesCallBackFunction);
                break;
            case "xesApp_business_modifyUserInfo":
                xesApp_business_modifyUserInfo(data);
                break;

            case "xesApp_base_tokeninvalid":
            case "tokeninvalid":
                tokeninvalid(data);
                break;

            case "xesApp_business_openInfoPerfection":
                xesApp_business_openInfoPerfection();
                break;
        }
    }

    /**
     * Sends a signed-in user into the profile-completion screens. Guests are only logged, and
     * users whose info is already complete only trigger the success event so the H5 page can carry
     * on.
     */
    private void xesApp_business_openInfoPerfection() {
        LeduUserInfoService userInfoProvider = CommonServiceManager.getService(LeduUserInfoService.class);
        if(!userInfoProvider.isLogin()){
            LogUtil.d("WebViewBridge","BridgeUserInfoPlugin====> xesApp_business_openInfoPerfection ====> 当前是游客 不处理；");
            return;
        }
        String stuId = userInfoProvider.getStuId();
        String mTokenForMProvider = userInfoProvider.getToken();
        //已经信息完善 不再处理
        if(XesCompleteInfo.Companion.userInfoIsComple()){
            EventBusAidl.sendEventCompileInfoSuccess();
            LogUtil.d("WebViewBridge","BridgeUserInfoPlugin====> xesApp_business_openInfoPerfection ====> 已经完善了 通知H5；");
            return;
        }
        // Tablets open /login/completeInfo, prefilled with the stored default nickname, and only
        // when no student id exists yet. A tablet user who already has a student id gets no
        // navigation at all.
        if (AppConfigManager.getDeviceType() == AppConfigManager.DeviceType.TABLET) {
            String defaultName = PreferenceUtil.getStr("user_default_nickname");
            if (TextUtils.isEmpty(stuId)) {
                ARouter.getInstance().build("/login/completeInfo")
                        .withString("defaultName", defaultName)
                        .withBoolean("isLoginSuccessFinish", true)
                        .withString("from", "xesApp_business_openInfoPerfection")
                        .navigation();
            }
        } else {
            // On other devices, a missing student id always opens city and grade selection,
            // passing the current token along.
            if (TextUtils.isEmpty(stuId)) {
                ARouter.getInstance().build("/xeslogin/SelectCityAndGradeActivity")
                        .withString("fromType", "h5").
                        withString("token", mTokenForMProvider).
                        withString("from", "xesApp_business_openInfoPerfection")
                        .navigation();
            } else {
                // Despite its name, this variable holds the "complete_info_process_is_op"
                // preference. With a student id present, the selection screen opens only while
                // that preference is empty; once it holds any value, nothing happens.
                String token = PreferenceUtil.getStr("complete_info_process_is_op");
                if (TextUtils.isEmpty(token)) {
                    ARouter.getInstance().build("/xeslogin/SelectCityAndGradeActivity").
                            withString("fromType", "h5").
                            withString("token", mTokenForMProvider).
                            withString("from", "xesApp_business_openInfoPerfection").
                            navigation();
                }
            }
        }
    }


    /**
     * Saves the name and avatar sent by the page into preferences. Empty or absent fields keep
     * their stored values, and malformed JSON is dropped with no reply or log. For example,
     * {"name":"Li"} updates user_name only.
     */
    private void xesApp_business_modifyUserInfo(String data) {
        //H5页面提供事件修改后 保存信息即可
        try {
            JSONObject ob = new JSONObject(data);
            String userName = ob.optString("name");
            String userAvatar = ob.optString("avatar");
            if (!TextUtils.isEmpty(userName)) {
                PreferenceUtil.put("user_name", userName);
            }
            if (!TextUtils.isEmpty(userAvatar)) {
                PreferenceUtil.put("py_avatar", userAvatar);
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Reports the page's data, then asks the app to return to login through a sticky RxBus event,
     * so a subscriber registered later still receives it.
     */
    private void tokeninvalid(String data ) {
        LogUtil.d("WebViewBridge","BridgeUserInfoPlugin====> tokeninvalid");
        AppLogReportManager.log().addSubModule("WebViewBridge").
                addObject("methods", "tokeninvalid").
                addObject("data",data).
                report();
        Object ob = null;
        try {
            // Any parse failure, such as null or non-JSON data or a body that is not an object,
            // leaves ob null and ends in the plain "toLogin" event.
            ob = GsonUtil.gson().fromJson(data, Map.class).get("message");
        }catch (Exception ignored){
        }
        if (ob != null) {
            // Only a non-empty string message is appended. For example, {"message":"expired"}
            // posts "toLogin-expired", while a numeric or empty message posts "toLogin".
            if (ob instanceof String && !TextUtils.isEmpty((CharSequence) ob)) {
                RxBus.getInstance().postSticky("toLogin-" +ob);
            }else {
                RxBus.getInstance().postSticky("toLogin");
            }
        }else {
            RxBus.getInstance().postSticky("toLogin");
        }
    }

    /**
     * Replies first with the current guest state, 0 for guest and 1 for signed in, then opens a
     * login screen only when the session is not signed in.
     */
    private void openLoginVCOnGuestMode(String data, CallBackFunction xesCallBackFunction) {
        JSGuestMode guestMode = new JSGuestMode();
        guestMode.state = TalUserCenterManger.getInstance().getTalAccSessionApi().getLoginStatus() != 1 ? 0 : 1;
        JSBridgeMessageHandler.handleCallBack(xesCallBackFunction,GsonUtil.gson().toJson(guestMode));
        String sourcecode = "";
        try {
            // sourcecode becomes the fromType of the login screen. An empty body, bad JSON or a
            // missing field all fall back to "h5".
            if (!TextUtils.isEmpty(data)){
                JSONObject oo = new JSONObject(data);
                oo.optString("businessChannel");
                sourcecode = oo.optString("sourcecode");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(sourcecode)){
            sourcecode = "h5";
        }
        // Phones open /xeslogin/LoginActivity with login_user_type 1. Other devices open
        // /login/login, which can be backed out of but not skipped, and which finishes after a
        // successful login.
        if (TalUserCenterManger.getInstance().getTalAccSessionApi().getLoginStatus() != 1) {
            //如果是游客 则打开登录框
            if (CoreBusiness.isPhone()){
                ARouter.getInstance().build("/xeslogin/LoginActivity").
                        withString("fromType", sourcecode ).
                        withInt("login_user_type", 1).
                        navigation();
            }else {
                ARouter.getInstance().build("/login/login")
                        .withBoolean("canBack",true)
                        .withBoolean("canSkip",false)
                        .withBoolean("isLoginSuccessFinish",true)
                        .withString("fromType", sourcecode)
                        .navigation();
            }
        }
    }

    /**
     * A signed-in session answers with the session token. Otherwise the stored guest_token is
     * preferred and the stored token is the fallback. An exception anywhere skips the callback
     * entirely, so the page gets no reply, unlike getToken below, which returns "" instead.
     */
    private void getUserToken( CallBackFunction xesCallBackFunction ) {
        try {
            if (TalUserCenterManger.getInstance().getTalAccSessionApi().getLoginStatus() == 1) {
                String token = TalUserCenterManger.getInstance().getTalAccSessionApi().getToken();
                JSBridgeMessageHandler.handleCallBack(xesCallBackFunction,token);
                LogUtil.d("WebViewBridge","BridgeUserInfoPlugin====> getUserToken====> 用户Token");
                AppLogReportManager.log().addSubModule("WebViewBridge").
                        addObject("methods", "getUserToken").
                        addObject("identity","用户").
                        report();
            } else {
                String guestToken = PreferenceUtil.getStr("guest_token");
                String token =  PreferenceUtil.getStr("token");
                if (TextUtils.isEmpty(guestToken)) {
                    JSBridgeMessageHandler.handleCallBack(xesCallBackFunction,token);
                    LogUtil.d("WebViewBridge","BridgeUserInfoPlugin====> getUserToken====> 游客Token");
                }else {
                    JSBridgeMessageHandler.handleCallBack(xesCallBackFunction,guestToken);
                    LogUtil.d("WebViewBridge","BridgeUserInfoPlugin====> getUserToken====> 游客Token");
                }
                AppLogReportManager.log().addSubModule("WebViewBridge").
                        addObject("methods", "getUserToken").
                        addObject("identity","游客").
                        report();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Starts from the stored profile in UserInfoForNews and sets both isLogin and islogin, so
     * either spelling carries the same value to the page.
     */
    private void getUserInfo(CallBackFunction xesCallBackFunction ) {
        UserInfoForNews userInfo = UserInfoForNews.getUserInfoForNews(AppConfigManager.getApplication());

        LeduUserInfoService mLeduUserInfoProvider = CommonServiceManager.getService(LeduUserInfoService.class);

        // If the LeduUserInfoService lookup returns null, the user is treated as a guest rather
        // than throwing.
        if (mLeduUserInfoProvider != null && mLeduUserInfoProvider.isLogin()) {
            userInfo.isLogin = true;
            userInfo.islogin = true;
        } else {
            userInfo.isLogin = false;
            userInfo.islogin = false;
            //gid
            userInfo.gid = XesSafeSystemUtils.xesAppOnlyDv(AppConfigManager.getApplication(),false);
            userInfo.tourist_uid = PreferenceUtil.getStr("tourist_uid");
        }

        String json = GsonUtil.gson().toJson(userInfo);
        // Unlike the other replies, this uses the handleCallBack overload that also takes a
        // handler name and a null argument. The name is always "xesApp_base_getUserInfo",
        // whichever alias the page called.
        JSBridgeMessageHandler.handleCallBack("xesApp_base_getUserInfo",xesCallBackFunction, null, json);
        LogUtil.d("WebViewBridge","BridgeUserInfoPlugin====> getUserInfo====> \n" + json);
    }

    private void getHaveBindCellphone( CallBackFunction xesCallBackFunction ) {
        try {
            JSCellphoneMode guestMode = new JSCellphoneMode();
            // State 1 means a cellphone number is stored in local preferences and 0 means none is.
            // The session is not consulted.
            guestMode.state = TextUtils.isEmpty(PreferenceUtil.getStr("user_cellphone")) ? 0 : 1;
            JSBridgeMessageHandler.handleCallBack(xesCallBackFunction,GsonUtil.gson().toJson(guestMode));
        } catch (Exception e) {
        }
    }

    private void getGuestMode( CallBackFunction xesCallBackFunction ) {
        JSGuestMode guestMode = new JSGuestMode();
        // Uses the same encoding as openLoginVCOnGuestMode, 0 for guest and 1 for signed in, but
        // takes the answer from WebUtils.isGuest instead of the session status. The log line calls
        // isGuest a second time.
        guestMode.state = WebUtils.isGuest() ? 0 : 1;
        JSBridgeMessageHandler.handleCallBack(xesCallBackFunction,GsonUtil.gson().toJson(guestMode));
        LogUtil.d("WebViewBridge","BridgeUserInfoPlugin====> getGuestMode =====> " + (WebUtils.isGuest() ? "游客" : "用户"));
    }

    /**
     * Combines access id, client id and type, app version name, the device gid and the current
     * token into one ClientInfoForH5 and sends it as JSON.
     */
    private void getSafeClientInfo(CallBackFunction xesCallBackFunction ,boolean isSafe) {
        String accessId = CoreBusiness.getAccessId();
        String clientId = AppConfigManager.getClientId();
        String clientType = AppConfigManager.getClientType();
        String version = AppUtils.getAppVersionName(CoreBusiness.getApplication());
        String gid = XesSafeSystemUtils.xesAppOnlyDv(CoreBusiness.getApplication(),isSafe);

        String token = getToken();
        ClientInfoForH5 clientInfoForH5 = new ClientInfoForH5(accessId, clientId, clientType, version, gid, token);
        JSBridgeMessageHandler.handleCallBack(xesCallBackFunction, GsonUtil.gson().toJson(clientInfoForH5));
    }

    /**
     * Makes the same token choice as getUserToken: the session token at status 1, otherwise
     * guest_token, otherwise token.
     */
    private String getToken() {
        try {
            //用户Token
            if (TalUserCenterManger.getInstance().getTalAccSessionApi().getLoginStatus() == 1){
                return TalUserCenterManger.getInstance().getTalAccSessionApi().getToken();
            } else {
                String guestToken = PreferenceUtil.getStr("guest_token");
                String token =  PreferenceUtil.getStr("token");
                return TextUtils.isEmpty(guestToken) ? token : guestToken;
            }
        } catch (Exception e) {
        }
        // Reached only when the session API or the preference reads throw, so getSafeClientInfo
        // still replies, with an empty token.
        return "";
    }

}
