package com.garrora.xes.xeslogin.view.presenter;

import com.garrora.user.fusion.entity.TalAccResp;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;

/**
 * Setting the password or moving the account to another phone once the user knows that the other apps of the
 * account change with it.
 */
public interface SynUpdateContract {

    interface View extends BaseView {
        void setPasswordSuccess(TalAccResp.StringResp pwdResp, String phone);

        void changePhoneSuccess(TalAccResp.StringResp pwdResp);

        void finishActivity();

        void showErrorMsg(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void setPassword(String pwd, String tag, String type, String phone, String phoneCode, String sourceFrom);

        void changePhone(String phoneCode, String phone, String vcode, String tag);
    }
}
