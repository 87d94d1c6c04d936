// Stand-in for com.garrora.user.fusion.manager.TalAccApiFactory of the account-center SDK (not served): hands out the
// SDK's APIs. The session is kept as the SDK keeps it, on the device (the application's preferences); the account
// server that signs a user in is not here, so a session holds a token only after one is handed to it. Its requests
// (SMS codes, sign-in, phone, password and user-information changes) answer on the main thread that the account service can't be reached, and
// the carrier's one-tap login page can't be opened (no carrier service): nobody is signed in by the SDK itself.
package com.garrora.user.fusion.manager;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.garrora.user.fusion.entity.TalAccErrorMsg;
import com.garrora.user.fusion.entity.TalAccReq;
import com.garrora.user.fusion.entity.TalAccResp;
import com.garrora.user.fusion.http.TalAccApiCallBack;
import com.garrora.user.fusion.listener.TalAccQuickLoginListener;
import com.garrora.user.fusion.listener.TalAccQuickLoginPrivacyListener;
import com.garrora.user.fusion.api.ITalAccQuickLoginApi;

import com.garrora.user.fusion.api.ITalAccSessionApi;

public class TalAccApiFactory {
    private static final String PREFS = "tal_acc_session";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_STATUS = "login_status";
    /** The error code and message of a request the account service did not answer. */
    public static final int ERROR_SERVICE_UNREACHABLE = -1;
    public static final String MSG_SERVICE_UNREACHABLE = "账号服务连接失败，请稍后重试";
    private static ITalAccSessionApi sessionApi;
    private static ITalAccRequestApi requestsApi;
    private static ITalAccQuickLoginApi quickLoginApi;

    public static synchronized ITalAccSessionApi getTalAccSessionApi() {
        if (sessionApi == null) {
            sessionApi = new Session();
        }
        return sessionApi;
    }

    public static synchronized ITalAccRequestApi getTalAccRequestApi() {
        if (requestsApi == null) {
            requestsApi = new Requests();
        }
        return requestsApi;
    }

    public static synchronized ITalAccQuickLoginApi getTalAccQuickLoginApi() {
        if (quickLoginApi == null) {
            quickLoginApi = new QuickLogin();
        }
        return quickLoginApi;
    }

    private static TalAccErrorMsg unreachable() {
        return new TalAccErrorMsg(ERROR_SERVICE_UNREACHABLE, MSG_SERVICE_UNREACHABLE);
    }

    private static void fail(TalAccApiCallBack<?> callBack) {
        if (callBack != null) {
            new Handler(Looper.getMainLooper()).post(() -> callBack.onError(unreachable()));
        }
    }

    private static class Requests implements ITalAccRequestApi {
        @Override
        public void sendSmsCode(android.app.Activity activity, String region, String phone, String smsType, TalAccApiCallBack callBack) {
            fail(callBack);
        }

        @Override
        public void loginByCode(android.app.Activity activity, String region, String phone, String code, int themeColor,
                                int loginType, TalAccApiCallBack<TalAccResp.TokenResp> callBack) {
            fail(callBack);
        }

        @Override
        public void loginByPassWord(android.app.Activity activity, String account, String password, int themeColor,
                                    int loginType, TalAccApiCallBack<TalAccResp.TokenResp> callBack) {
            fail(callBack);
        }

        @Override
        public void checkPhone(String phone, String type, String code, String region, TalAccApiCallBack<TalAccResp.CheckPhoneResp> callBack) {
            fail(callBack);
        }

        @Override
        public void getAccountSharedInfo(String type, String phone, String region, TalAccApiCallBack<TalAccResp.AccountSharedInfoResp> callBack) {
            fail(callBack);
        }

        @Override
        public void changePhone(String region, String phone, String code, String tag, TalAccApiCallBack<TalAccResp.StringResp> callBack) {
            fail(callBack);
        }

        @Override
        public void setPhone(String region, String phone, String code, TalAccApiCallBack<TalAccResp.CheckPhoneResp> callBack) {
            fail(callBack);
        }

        @Override
        public void setPassword(String password, String tag, String type, String phone, String region, TalAccApiCallBack<TalAccResp.StringResp> callBack) {
            fail(callBack);
        }

        @Override
        public void getUserSafeInfo(TalAccApiCallBack<TalAccResp.SafeInfoResp> callBack) {
            fail(callBack);
        }

        @Override
        public void editUserInfo(TalAccReq.EditUserInfoReq req, TalAccApiCallBack<TalAccResp.StringResp> callBack) {
            fail(callBack);
        }

        @Override
        public void uploadAvatar(TalAccReq.UploadAvatar req, TalAccApiCallBack<TalAccResp.UploadAvatarResp> callBack) {
            fail(callBack);
        }
    }

    private static class QuickLogin implements ITalAccQuickLoginApi {
        @Override
        public void openQuickLogin(android.app.Activity activity, TalAccQuickLoginListener listener,
                                   TalAccQuickLoginPrivacyListener privacyListener) {
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onOpenLoginFail(unreachable()));
            }
        }

        @Override
        public void quitQuickLogin() {
        }
    }

    private static SharedPreferences prefs() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app == null ? null : app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static class Session implements ITalAccSessionApi {
        private String token;
        private int status = LOGIN_STATUS_LOGGED_OUT;

        Session() {
            SharedPreferences p = prefs();
            if (p != null) {
                token = p.getString(KEY_TOKEN, null);
                status = p.getInt(KEY_STATUS, LOGIN_STATUS_LOGGED_OUT);
            }
        }

        private void save() {
            SharedPreferences p = prefs();
            if (p != null) {
                p.edit().putString(KEY_TOKEN, token).putInt(KEY_STATUS, status).apply();
            }
        }

        @Override
        public synchronized int getLoginStatus() {
            return status;
        }

        @Override
        public synchronized String getToken() {
            return status == LOGIN_STATUS_LOGGED_IN ? token : "";
        }

        @Override
        public synchronized void setModifiedToken(String newToken) {
            token = newToken;
            status = newToken == null || newToken.isEmpty() ? LOGIN_STATUS_LOGGED_OUT : LOGIN_STATUS_LOGGED_IN;
            save();
        }

        @Override
        public synchronized void logout(int type) {
            token = null;
            status = LOGIN_STATUS_LOGGED_OUT;
            save();
        }
    }
}
