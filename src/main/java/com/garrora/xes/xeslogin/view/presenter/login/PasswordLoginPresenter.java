/*
 * Logs a user in by account and password along one of two paths, chosen by whether the account
 * contains an @. An address goes straight to the account SDK's loginByPassWord. Any other account
 * is first RSA-encrypted and sent to queryAccountIsNumber to look up a talId. A non-empty talId
 * leads to numberLogin, which posts the talId with the encrypted password; an empty one falls back
 * to the SDK login with the raw account. SDK successes continue through talCodeLogin with the
 * returned code. Most failure paths call trackWithLogin with a reason and tell a still-attached
 * view, using loginWay.
 */
package com.garrora.xes.xeslogin.view.presenter.login;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;

import com.garrora.saas.corebusiness.network.NetDnsSubscriber;
import com.garrora.user.fusion.entity.TalAccErrorMsg;
import com.garrora.user.fusion.entity.TalAccResp;
import com.garrora.user.fusion.http.TalAccApiCallBack;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.JNIUtil;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.ecryption.RSA;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.garrora.xes.xeslogin.XesLogin;
import com.garrora.xes.xeslogin.model.CodeBean;
import com.garrora.xes.xeslogin.model.Token;
import com.garrora.xes.xeslogin.model.UserBean;
import com.elbevio.business.util.PrefKey;

import java.util.HashMap;

public class PasswordLoginPresenter extends LoginBasePresenter<PasswordLoginContract.View>
        implements PasswordLoginContract.Presenter<PasswordLoginContract.View> {

    /**
     * Login-way tag 0 is handed to the base constructor with the view; the other presenters in
     * this package pass 2 and 3.
     */
    public static final int LoginWay = 0;

    PasswordLoginPresenter(PasswordLoginContract.View view) {

        super(view, LoginWay);
    }

    /**
     * The route is picked by a plain contains check, so a@b takes the SDK path while 20230001
     * takes the talId lookup. A null account throws a NullPointerException here before any request
     * is made.
     */
    @Override
    public void loginByPassword(final Activity activity, final String account, final String password) {
        //输入的是登录名(邮箱),调接口登录
        if (account.contains("@")) {

            // The account and password go to the SDK as typed, together with a color parsed from
            // #408FFE and the value 4. The result comes back through the callback below.
            TalUserCenterManger.getInstance().getTalAccRequestsApi().loginByPassWord(activity,
                    account,
                    password,
                    Color.parseColor("#408FFE"),
                    4, new TalAccApiCallBack<TalAccResp.TokenResp>() {
                        @Override
                        public void onSuccess(TalAccResp.TokenResp tokenResp) {
                            HashMap map = new HashMap<>();
                            map.put("login_way","密码登录");
                            XesLogin.getInstance().getiTracker().track("129-2209",map);
                            XesLogin.getInstance().getiTracker().sensorTrackMap( "Login_SDK_Success",map);
                            // account is stored on the presenter only after the SDK has accepted
                            // the credentials, just before talCodeLogin continues with the
                            // returned code.
                            PasswordLoginPresenter.this.account=account;
                            talCodeLogin(tokenResp.code);
                        }

                        @Override
                        public void onError(TalAccErrorMsg errorMsg) {
                            // The base callback runs first. The SDK's message is then tracked, and
                            // its code and message are passed to the view.
                            super.onError(errorMsg);
                            trackWithLogin(null, errorMsg.getMsg());
                            if (mView != null) {
                                mView.onLoginFail(errorMsg.getCode(), errorMsg.getMsg(), loginWay, null);
                            }

                        }
                    });
        } else {//输入的是学号，先查询talid，再调用UDC登录
            queryAccountIsNumber(activity, account, password);
        }
    }

    /**
     * 查询talID
     *
     * @param account  学号
     * @param password 密码
     */
    private void queryAccountIsNumber(final Activity activity, final String account, final String password) {
        // Without a view the lookup is dropped without tracking, whereas numberLogin tracks a
        // cancelled login in the same case.
        if (mView == null) {
            return;
        }
        // Connectivity is checked before any encryption or request. A failure reaches the view as
        // code -1 with the current httpDnsErrorTime.
        if (!NetworkUtil.isNetAvailable(NetHelper.getContext())) {
            trackWithLogin(null, "网络不可用");
            if (mView != null) {
                mView.onNetError(-1, "网络不可用", httpDnsErrorTime);
            }
            return;
        }

        // Only the lookup request carries the encrypted account, made with the public key from
        // JNIUtil. The plain account is still used for the SDK fallback and the account field.
        String encryptString = RSA.encryptByPublic(account, JNIUtil.getRsaKey());
        addSubscribe(NetHelper.getInstance().request(mApi.queryAccountIsNumber(encryptString),
                new NetDnsSubscriber<BaseResponse<Token>>(mView, 4) {
                    // Both the success and the failed-data callbacks end here. A response whose
                    // data holds a non-empty talId continues with numberLogin. Data with an empty
                    // talId falls back to the SDK login. A null response or null data ends as
                    // unknown error -1.
                    private void processLoginResult(BaseResponse<Token> response) {

                        // account is set before the response is inspected, so it is recorded even
                        // when the lookup ends in an error.
                        PasswordLoginPresenter.this.account=account;
                        if (response != null) {
                            Token data = response.getData();
                            if (data != null) {
                                String talId = data.talId;
                                if (!TextUtils.isEmpty(talId)) {
                                    // The talId is persisted through PrefKey before numberLogin
                                    // starts, so it is kept even if that login later fails.
                                    PrefKey.putTalId(talId);
                                    //非空，talId登录
                                    reportLoginLog("密码登录，调用getTalidByCardNum成功，talId存在 ，即将调用talIdLoginByPassword", GsonUtil.gson().toJson(response));
                                    numberLogin(talId, password);
                                } else {
                                    //走学号登录（UDC）
                                    reportLoginLog("密码登录,调用getTalidByCardNum成功，talId不存在，即将调用UDC-loginByPassWord", GsonUtil.gson().toJson(response));
                                    TalUserCenterManger.getInstance().getTalAccRequestsApi().loginByPassWord(activity,
                                            account,
                                            password,
                                            Color.parseColor("#408FFE"),
                                            4, new TalAccApiCallBack<TalAccResp.TokenResp>() {
                                                @Override
                                                public void onSuccess(TalAccResp.TokenResp tokenResp) {
                                                    // This tracks the same events as the e-mail path and
                                                    // also logs the token response. It does not set
                                                    // account again, because processLoginResult already
                                                    // did.
                                                    HashMap map = new HashMap<>();
                                                    map.put("login_way","密码登录");
                                                    XesLogin.getInstance().getiTracker().track("129-2209",map);
                                                    XesLogin.getInstance().getiTracker().sensorTrackMap( "Login_SDK_Success",map);
                                                    reportLoginLog("密码登录,调用UDC-loginByPassWord成功 ", GsonUtil.gson().toJson(tokenResp));
                                                    talCodeLogin(tokenResp.code);
                                                }

                                                @Override
                                                public void onError(TalAccErrorMsg errorMsg) {
                                                    // The failure is tracked and shown to the view, then
                                                    // logged with the SDK error serialized by Gson.
                                                    trackWithLogin(null, errorMsg.getMsg());
                                                    if (PasswordLoginPresenter.this.mView != null) {
                                                        PasswordLoginPresenter.this.mView.onLoginFail(errorMsg.getCode(), errorMsg.getMsg(), loginWay, null);
                                                    }
                                                    reportLoginLog("密码登录,调用UDC-loginByPassWord失败", GsonUtil.gson().toJson(errorMsg));
                                                }
                                            });
                                }
                                // Returning here keeps the unknown-error handling below for
                                // responses that carried no data.
                                return;
                            }
                        }
                        trackWithLogin(null, "未知错误");
                        if (PasswordLoginPresenter.this.mView != null) {
                            PasswordLoginPresenter.this.mView.onLoginFail(-1, "未知错误", loginWay, null);
                        }
                    }

                    @Override
                    public void onDataSuccess(BaseResponse<Token> response) {

                        processLoginResult(response);

                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        super.onDataFailed(response);
                        // A failed response still goes through processLoginResult. A failure body
                        // that carries a talId therefore continues the login, and one without data
                        // ends as unknown error.
                        processLoginResult(response);
                    }

                    @Override
                    public void onNetFailed(int code, String msg) {
                        super.onNetFailed(code, msg);
                        // The tracked reason appends the code and message to the fixed text, so
                        // code 500 with msg timeout gives 网络不可用500timeout.
                        trackWithLogin(null, "网络不可用" + code + msg);
                        if (PasswordLoginPresenter.this.mView != null) {
                            PasswordLoginPresenter.this.mView.onNetError(code, msg, PasswordLoginPresenter.this.httpDnsErrorTime);
                        }

                        reportLoginLog("密码登录", "调用getTalidByCardNum失败 ，网络不可用" + code + msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // dealHttpDnsError sees the throwable before the subscriber's own onError
                        // handling runs.
                        dealHttpDnsError(e);
                        super.onError(e);
                    }

                    @Override
                    public void clearDnsErrorTime() {
                        super.clearDnsErrorTime();
                        // The presenter's httpDnsErrorTime is zeroed whenever the subscriber
                        // clears its DNS error time, so later onNetError calls report 0.
                        PasswordLoginPresenter.this.httpDnsErrorTime = 0;
                    }
                }));
    }

    /**
     * 密码登录
     *
     * @param talId    talID
     * @param password 密码
     */

    private void numberLogin(final String talId, final String password) {
        // A detached view ends the login here, and it is tracked as a cancelled login.
        if (mView == null) {
            trackWithLogin(null, "登录取消");
            return;
        }

        if (!NetworkUtil.isNetAvailable(NetHelper.getContext())) {
            trackWithLogin(null, "网络不可用");
            if (mView != null) {
                mView.onNetError(-1, "网络不可用", httpDnsErrorTime);
            }
            return;
        }

        CodeBean codeBean = new CodeBean();
        codeBean.talId = talId;
        // A null password is encrypted as an empty string instead of being passed on as null.
        codeBean.password = RSA.encryptByPublic(password == null ? "" : password, JNIUtil.getRsaKey());
        // The reply is handled by the inherited onGetUserInfoCallback, not by a callback defined
        // in this presenter.
        addSubscribe(NetHelper.getInstance().request(mApi.numberLogin(codeBean), onGetUserInfoCallback));
    }

    /**
     * The tracking map holds the reason as toast_value, a fixed login_way label and isNew only
     * when a user is given. It also holds the business channel, xesappandroid when that is null or
     * empty, and fromType as sourcecode, and is sent as one event.
     */
    @Override
    protected void trackWithLogin(UserBean userBean, String toast) {
        HashMap map = new HashMap<>();
        map.put("toast_value", toast);
        map.put("login_way", "账号密码登录");
        if (userBean != null) {
            map.put("isNew", userBean.isNew);
        }
        map.put("business_channel", TextUtils.isEmpty(businessChannel) ? "xesappandroid" : businessChannel);
        map.put("sourcecode", fromType);
        XesLogin.getInstance().getiTracker().track("10-001-010$0.0.6", map);

    }

}
