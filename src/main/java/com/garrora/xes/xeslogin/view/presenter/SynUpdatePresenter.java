/*
 * Passes the view's arguments unchanged to the account-center request API and routes each
 * asynchronous answer back to the view. Success goes to the matching success callback, and failure
 * goes to showErrorMsg with the error's message. Every callback checks that the view is still
 * attached before using it.
 */
package com.garrora.xes.xeslogin.view.presenter;

import com.garrora.user.fusion.entity.TalAccErrorMsg;
import com.garrora.user.fusion.entity.TalAccResp;
import com.garrora.user.fusion.http.TalAccApiCallBack;
import com.garrora.xes.app.resource.base.RxPresenter;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;

/**
 * Sets the password or moves the account to another phone through the account-center SDK; the answer goes to
 * the view (its message on failure).
 */
public class SynUpdatePresenter extends RxPresenter<SynUpdateContract.View> implements SynUpdateContract.Presenter {

    public SynUpdatePresenter(SynUpdateContract.View view) {
        super(view);
    }

    @Override
    public void setPassword(String pwd, String tag, String type, String phone, String phoneCode, String sourceFrom) {
        // The response arrives later on the callback, by which time the view may be gone. That is
        // why mView is checked there and not before the call.
        TalUserCenterManger.getInstance().getTalAccRequestsApi().setPassword(pwd, tag, type, phone, phoneCode,
                new TalAccApiCallBack<TalAccResp.StringResp>() {
                    @Override
                    public void onSuccess(TalAccResp.StringResp resp) {
                        if (mView != null) {
                            // The phone is passed back with the response so the view knows which
                            // number the password was set for.
                            mView.setPasswordSuccess(resp, phone);
                        }
                    }

                    @Override
                    public void onError(TalAccErrorMsg errorMsg) {
                        // The base callback's own error handling runs first; the view only adds
                        // the message.
                        super.onError(errorMsg);
                        if (mView != null) {
                            mView.showErrorMsg(errorMsg.getMsg());
                        }
                    }
                });
    }

    @Override
    public void changePhone(String phoneCode, String phone, String vcode, String tag) {
        // The four strings are forwarded in this exact order, so callers must keep the dialling
        // code first and the tag last.
        TalUserCenterManger.getInstance().getTalAccRequestsApi().changePhone(phoneCode, phone, vcode, tag,
                new TalAccApiCallBack<TalAccResp.StringResp>() {
                    @Override
                    public void onSuccess(TalAccResp.StringResp resp) {
                        if (mView != null) {
                            mView.changePhoneSuccess(resp);
                        }
                    }

                    @Override
                    public void onError(TalAccErrorMsg errorMsg) {
                        super.onError(errorMsg);
                        if (mView != null) {
                            mView.showErrorMsg(errorMsg.getMsg());
                        }
                    }
                });
    }
}
