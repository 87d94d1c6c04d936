/*
 * Sends a real-name change through the account SDK and reports the outcome to the attached view.
 * changeUserName puts the name in the realname field of an edit-user-info request. On success the
 * view gets the response status together with that same name; on failure it gets only the error
 * message text.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.garrora.user.fusion.entity.TalAccErrorMsg;
import com.garrora.user.fusion.entity.TalAccReq;
import com.garrora.user.fusion.entity.TalAccResp;
import com.garrora.user.fusion.http.TalAccApiCallBack;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.api.API;

import javax.inject.Inject;

public class UserNamePresenter extends RxPresenter<UserNameContract.View> implements UserNameContract.Prenster {
    private API API;

    @Inject
    public UserNamePresenter(API api) {
        this.API = api;
    }

    @Override
    public void changeUserName(String name) {
        TalAccReq.EditUserInfoReq tokenReq = new TalAccReq.EditUserInfoReq();
        tokenReq.realname=name;
        // The result comes back through this callback, possibly after the view has been detached,
        // so both branches check mView for null before calling it.
        TalUserCenterManger.getInstance().getTalAccRequestsApi().editUserInfo(tokenReq, new TalAccApiCallBack<TalAccResp.StringResp>() {
            @Override
            public void onSuccess(TalAccResp.StringResp status) {
                if (mView != null) {
                    mView.changeNameSuccess(status, name);
                }
            }

            @Override
            public void onError(TalAccErrorMsg talAccErrorMsg) {
                if (mView != null) {
                    mView.changeNameFail(talAccErrorMsg.getMsg());
                }
            }
        });
    }
}
