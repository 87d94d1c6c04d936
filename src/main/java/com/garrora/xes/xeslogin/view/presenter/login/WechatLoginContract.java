/*
 * The view adds onLoginCancel, and the presenter logs in by authorization, by code or by forced
 * unionId.
 */
package com.garrora.xes.xeslogin.view.presenter.login;

public interface WechatLoginContract {
    interface View extends LoginBaseContract.View{
        void onLoginCancel(int loginWay);
    }

    interface Presenter<V extends View> extends LoginBaseContract.Presenter<V> {
        void loginByWechat();

        void loginWechatByUnionIdForce(String unionId);

        void loginByWechat(String code);
    }
}
