/*
 * Starts the account SDK's quick login and finishes it through talCodeLogin. quickLogin fills an
 * AccQuickLoginParam with the activity, styling, agreement addresses from AppSpiManager and a
 * TalQuickAccLoginImpl listener. On devices BBKDeviceUtils recognises it also adds a privacy
 * listener, then hands the parameter to talQuickLogin. From there the listener drives the rest:
 * opening the page hides the loading dialog, success stores the talId and passes the token code
 * on, and failure reports to the view.
 */
package com.garrora.xes.xeslogin.view.presenter.login;

import android.app.Activity;
import android.text.TextUtils;

import com.garrora.user.fusion.entity.TalAccErrorMsg;
import com.garrora.user.fusion.entity.TalAccResp;
import com.garrora.user.fusion.listener.TalAccQuickLoginListener;
import com.garrora.user.fusion.listener.TalAccQuickLoginPrivacyListener;
import com.garrora.user.fusion.manager.TalAccApiFactory;
import com.garrora.xes.app.talaccsdk.bean.AccQuickLoginParam;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.garrora.xes.xeslogin.R;
import com.garrora.xes.xeslogin.XesLogin;
import com.garrora.xes.xeslogin.model.UserBean;
import com.garrora.xes.xeslogin.util.BBKDeviceUtils;
import com.elbevio.business.spi.app.AppSpiManager;
import com.elbevio.business.util.PrefKey;

import java.util.HashMap;

public class QuickLoginPresenter extends LoginBasePresenter<QuickLoginContract.View>
        implements QuickLoginContract.Presenter<QuickLoginContract.View> {

    /**
     * Login-way tag 2 is handed to the base constructor and reported as loginWay when a failure
     * reaches the view.
     */
    public static final int LoginWay = 2;

    QuickLoginPresenter(QuickLoginContract.View view) {
        super(view, LoginWay);
    }

    @Override
    public void quickLogin(Activity activity) {
        AccQuickLoginParam loginParam = new AccQuickLoginParam();
        loginParam.activity = activity;
        loginParam.activityName = activity.getClass().getName();
        loginParam.radius = 23;
        // getColor resolves the color value here, whereas protocolResColor below is passed as the
        // raw resource id.
        loginParam.color = activity.getResources().getColor(R.color.COLOR_FFAA0A);
        //用户协议地址
        loginParam.userProtocol = AppSpiManager.Companion.getInstance().getConstantParameters(AppSpiManager.ConstantType.PROTOCOL_POLICY);
        //隐私协议地址
        loginParam.privacyProtocol = AppSpiManager.Companion.getInstance().getConstantParameters(AppSpiManager.ConstantType.SAFE_POLICY);
        //儿童隐私协议地址
        loginParam.childrenAgreementUrl = AppSpiManager.Companion.getInstance().getConstantParameters(AppSpiManager.ConstantType.SAFE_POLICY_CHILD);
        //协议文字颜色
        loginParam.protocolResColor = R.color.COLOR_232B36;
        //图标
        loginParam.iconResName = "xeslogin_quick_login";
        //背景按钮
        loginParam.btnBgResName = "xeslogin_bg_one_click_login_status";
        //回调
        loginParam.listener = new TalQuickAccLoginImpl();

        // Only these devices give the SDK a privacy listener. Agreement jumps then go to
        // jumpToBrowser with the captured activity and the jump type.
        if (BBKDeviceUtils.isBBKDevice()) {
            loginParam.loginPrivacyListener = new TalAccQuickLoginPrivacyListener() {
                @Override
                public void onCustomJumpTo(String jumpType) {
                    BBKDeviceUtils.jumpToBrowser(activity, jumpType);
                }
            };
        }

        // An exception thrown while starting quick login is printed and becomes unknown error -1
        // for an attached view. Failures after the start arrive through the listener instead.
        try {
            TalUserCenterManger.getInstance().getTalAccQuickLoginApi().talQuickLogin(loginParam);
        } catch (Exception e) {
            e.printStackTrace();
            if (mView != null) {
                mView.onLoginFail(-1, "未知错误", loginWay, null);
            }
        }

    }


    /**
     * As an inner class, the listener's callbacks reach the presenter's mView, loginWay, fromType
     * and talCodeLogin.
     */
    private class TalQuickAccLoginImpl extends TalAccQuickLoginListener {
        @Override
        public void onLoginSuccess(TalAccResp.TokenResp token) {
            // The success events are tracked before the null check, so they fire even when no
            // token object arrives.
            HashMap map = new HashMap<>();
            map.put("login_way","快捷登录");
            XesLogin.getInstance().getiTracker().track("129-2209",map);
            XesLogin.getInstance().getiTracker().sensorTrackMap( "Login_SDK_Success",map);
            // The talId is saved, event 129-2210 is tracked and the code is handed on only when a
            // token object arrived.
            if(token!=null){
                //接口返回后将talID存到本地
                PrefKey.putTalId(token.tal_id);
                XesLogin.getInstance().getiTracker().track("129-2210");
                talCodeLogin(token.code);
            }
            // quitQuickLogin is called after the token is handled, and also on failure, so both
            // outcomes leave quick login.
            TalAccApiFactory.getTalAccQuickLoginApi().quitQuickLogin();
        }

        @Override
        public void onLoginFail(TalAccErrorMsg errorMsg) {

            // Quick login is left before the view is told of the failure.
            TalAccApiFactory.getTalAccQuickLoginApi().quitQuickLogin();

            if (mView != null) {
                mView.onLoginFail(errorMsg.getCode(), errorMsg.getMsg(), loginWay, null);
            }
        }

        @Override
        public void onOpenLoginFail(TalAccErrorMsg errorMsg) {
            // A page that fails to open only hides the loading dialog; nothing is tracked or
            // reported to the view as a failure.
            super.onOpenLoginFail(errorMsg);
            if (mView != null) {
                mView.hideLoadingDialog();
            }
        }

        @Override
        public void onOpenLogin() {
            super.onOpenLogin();
            // Opening the page is tracked as view_oneclicklogin with fromType as sourcecode before
            // the loading dialog is hidden.
            HashMap trackMap = new HashMap<>();
            trackMap.put("sourcecode", fromType);
            TrackAgent.getInstance().track("view", "view_oneclicklogin", trackMap);
            if (mView != null) {
                mView.hideLoadingDialog();
            }
        }

        /**
         * The close click and the other-login click only call the superclass implementation.
         */
        @Override
        public void onClickClose() {
            super.onClickClose();
        }

        @Override
        public void onClickOtherLogin() {
            super.onClickOtherLogin();
        }
    }

    /**
     * The keys match the other presenters' tracking maps; only the login_way label and the event
     * id differ.
     */
    @Override
    protected void trackWithLogin(UserBean userBean, String toast) {
        HashMap map = new HashMap<>();
        map.put("toast_value", toast);
        map.put("login_way", "本机一键登录");
        if (userBean != null) {
            map.put("isNew", userBean.isNew);
        }
        map.put("business_channel", TextUtils.isEmpty(businessChannel) ? "xesappandroid" : businessChannel);
        map.put("sourcecode", fromType);
        XesLogin.getInstance().getiTracker().track("10-001-004", map);

    }

}
