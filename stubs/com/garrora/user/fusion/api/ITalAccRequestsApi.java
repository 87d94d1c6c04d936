// Stand-in for the request API of the account-center SDK (com.garrora.user.fusion, not served): the account server's
// requests (SMS codes, sign-in by code or password). The account server is not here: see TalAccApiFactory.
package com.garrora.user.fusion.api;

import android.app.Activity;

import com.garrora.user.fusion.entity.TalAccResp;
import com.garrora.user.fusion.http.TalAccApiCallBack;

public interface ITalAccRequestsApi {
    /** Sends an SMS code to the phone (region: its dialling code; smsType: what the code is for). */
    void sendSmsCode(Activity activity, String region, String phone, String smsType, TalAccApiCallBack callBack);

    /** Signs in with the phone and the SMS code; answers the sign-in code the app's server takes. */
    void loginByCode(Activity activity, String region, String phone, String code, int themeColor, int loginType,
                     TalAccApiCallBack<TalAccResp.TokenResp> callBack);

    /** Signs in with an account name and password; answers the sign-in code the app's server takes. */
    void loginByPassWord(Activity activity, String account, String password, int themeColor, int loginType,
                         TalAccApiCallBack<TalAccResp.TokenResp> callBack);
}
