/*
 * Pairs a view that receives a refreshed UserBean with a presenter whose getUserInfo takes a token
 * and a user id to fetch it.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.garrora.xes.xeslogin.model.UserBean;

public interface UserRefreshContract {
    interface View extends BaseView {
        void userInfo(UserBean info);
    }

    interface Presenter extends BasePresenter<UserRefreshContract.View> {
        void getUserInfo(String token, String uid);
    }
}
