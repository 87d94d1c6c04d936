/*
 * Passes each account call straight to the account SDK's request interface. Each public method
 * hands its arguments unchanged, in the same order, to the same-named method of the
 * ITalAccRequestApi from TalAccApiFactory. The reply or error comes back only on the given
 * TalAccApiCallBack. No state is kept, so any instance serves as well as another.
 */
package com.garrora.xes.app.talaccsdk.api;

import android.app.Activity;

import com.garrora.user.fusion.entity.TalAccReq;
import com.garrora.user.fusion.entity.TalAccResp;
import com.garrora.user.fusion.http.TalAccApiCallBack;
import com.garrora.user.fusion.manager.ITalAccRequestApi;
import com.garrora.user.fusion.manager.TalAccApiFactory;

/**
 * The app's account requests, made through the account-center SDK's request API (answers on its callbacks).
 */
public class TalAccRequestsApi {

    /**
     * Fetched from the factory on every call instead of cached, so each request uses whatever
     * instance the factory returns at that moment.
     */
    private ITalAccRequestApi api() {
        return TalAccApiFactory.getTalAccRequestApi();
    }

    /**
     * The callback here has no type argument, so the reply type is whatever the SDK delivers.
     */
    public void sendSmsCode(Activity activity, String region, String phone, String smsType, TalAccApiCallBack callBack) {
        api().sendSmsCode(activity, region, phone, smsType, callBack);
    }

    /**
     * themeColor and loginType go through untouched; a successful login delivers a TokenResp.
     */
    public void loginByCode(Activity activity, String region, String phone, String code, int themeColor, int loginType,
                            TalAccApiCallBack<TalAccResp.TokenResp> callBack) {
        api().loginByCode(activity, region, phone, code, themeColor, loginType, callBack);
    }

    /**
     * Same shape as loginByCode, with account and password in place of region, phone and code.
     */
    public void loginByPassWord(Activity activity, String account, String password, int themeColor, int loginType,
                                TalAccApiCallBack<TalAccResp.TokenResp> callBack) {
        api().loginByPassWord(activity, account, password, themeColor, loginType, callBack);
    }

    /**
     * phone, type, code and region are reordered only by name, not by position: they are passed
     * exactly as received.
     */
    public void checkPhone(String phone, String type, String code, String region, TalAccApiCallBack<TalAccResp.CheckPhoneResp> callBack) {
        api().checkPhone(phone, type, code, region, callBack);
    }

    public void getAccountSharedInfo(String type, String phone, String region, TalAccApiCallBack<TalAccResp.AccountSharedInfoResp> callBack) {
        api().getAccountSharedInfo(type, phone, region, callBack);
    }

    /**
     * tag is forwarded as given; the reply is a StringResp.
     */
    public void changePhone(String region, String phone, String code, String tag, TalAccApiCallBack<TalAccResp.StringResp> callBack) {
        api().changePhone(region, phone, code, tag, callBack);
    }

    public void setPhone(String region, String phone, String code, TalAccApiCallBack<TalAccResp.CheckPhoneResp> callBack) {
        api().setPhone(region, phone, code, callBack);
    }

    /**
     * Five values plus the callback, forwarded in the caller's order.
     */
    public void setPassword(String password, String tag, String type, String phone, String region, TalAccApiCallBack<TalAccResp.StringResp> callBack) {
        api().setPassword(password, tag, type, phone, region, callBack);
    }

    /**
     * Only a callback is taken, so the call carries no user data of its own.
     */
    public void getUserSafeInfo(TalAccApiCallBack<TalAccResp.SafeInfoResp> callBack) {
        api().getUserSafeInfo(callBack);
    }

    /**
     * The request object is handed over as is, without checks.
     */
    public void editUserInfo(TalAccReq.EditUserInfoReq req, TalAccApiCallBack<TalAccResp.StringResp> callBack) {
        api().editUserInfo(req, callBack);
    }
}
