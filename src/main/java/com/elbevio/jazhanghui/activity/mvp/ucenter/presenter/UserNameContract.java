/*
 * Contract for changing the user name: changeUserName takes an info string. The result reaches the
 * view through changeNameSuccess, which carries the server's string response, or through
 * changeNameFail.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.garrora.user.fusion.entity.TalAccResp;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;

public interface UserNameContract {
    interface View extends BaseView{
        void changeNameSuccess(TalAccResp.StringResp stringResp, String info);
        void changeNameFail(String info);
    }

    interface Prenster extends BasePresenter<UserNameContract.View> {
        void changeUserName(String info);

    }
}
