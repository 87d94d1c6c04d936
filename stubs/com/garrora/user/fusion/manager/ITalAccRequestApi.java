// Stand-in for the request API of the account-center SDK (com.garrora.user.fusion, not served): the account server's
// requests (SMS codes, sign-in by code or password, phone checks and changes, the user's information, avatar and
// password). The account server is not here: see TalAccApiFactory.
package com.garrora.user.fusion.manager;

import android.app.Activity;

import com.garrora.user.fusion.entity.TalAccReq;
import com.garrora.user.fusion.entity.TalAccResp;
import com.garrora.user.fusion.http.TalAccApiCallBack;

public interface ITalAccRequestApi {
    /** Sends an SMS code to the phone (region: its dialling code; smsType: what the code is for). */
    void sendSmsCode(Activity activity, String region, String phone, String smsType, TalAccApiCallBack callBack);

    /** Signs in with the phone and the SMS code; answers the sign-in code the app's server takes. */
    void loginByCode(Activity activity, String region, String phone, String code, int themeColor, int loginType,
                     TalAccApiCallBack<TalAccResp.TokenResp> callBack);

    /** Signs in with an account name and password; answers the sign-in code the app's server takes. */
    void loginByPassWord(Activity activity, String account, String password, int themeColor, int loginType,
                         TalAccApiCallBack<TalAccResp.TokenResp> callBack);

    /** Checks the SMS code of a phone (type: what for); answers the tag the next step sends. */
    void checkPhone(String phone, String type, String code, String region, TalAccApiCallBack<TalAccResp.CheckPhoneResp> callBack);

    /** Which other apps share the account (type: what is about to change). */
    void getAccountSharedInfo(String type, String phone, String region, TalAccApiCallBack<TalAccResp.AccountSharedInfoResp> callBack);

    /** Moves the account to another phone (tag: from the check of the old one). */
    void changePhone(String region, String phone, String code, String tag, TalAccApiCallBack<TalAccResp.StringResp> callBack);

    /** Binds a phone to an account that has none. */
    void setPhone(String region, String phone, String code, TalAccApiCallBack<TalAccResp.CheckPhoneResp> callBack);

    /** Sets the password (tag: from the phone check; type: reset 1, set 2). */
    void setPassword(String password, String tag, String type, String phone, String region, TalAccApiCallBack<TalAccResp.StringResp> callBack);

    /** Whether the account has a password and a phone ("0": none). */
    void getUserSafeInfo(TalAccApiCallBack<TalAccResp.SafeInfoResp> callBack);

    /** Changes the user's name, school year or place. */
    void editUserInfo(TalAccReq.EditUserInfoReq req, TalAccApiCallBack<TalAccResp.StringResp> callBack);

    /** Sends a new avatar picture for review. */
    void uploadAvatar(TalAccReq.UploadAvatar req, TalAccApiCallBack<TalAccResp.UploadAvatarResp> callBack);
}
