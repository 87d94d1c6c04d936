/*
 * Fetches the user record for a token and user id and hands it to the view. The request passes
 * through RxUtil's scheduler helper and is registered with addSubscribe. It is subscribed with a
 * NetSubscriber in SHOW_ERROR_TOAST mode, so failures are left to that subscriber and only data
 * successes reach onDataSuccess.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.xeslogin.model.UserBean;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import javax.inject.Inject;

public class UserRefreshPresenter extends RxPresenter<UserRefreshContract.View> implements UserRefreshContract.Presenter{
    private API API;

    @Inject
    public UserRefreshPresenter(API api) {
        this.API=api;
    }

    @Override
    public void getUserInfo(String token, String uid) {
        HashMap<String, String> head = new HashMap<>();
        // The token travels as a bearer credential: token "abc" gives the header value "Bearer
        // abc".
        head.put("Custom-Authorization", "Bearer " + token);
        // subscribeWith returns the NetSubscriber itself, which is cast to Disposable so
        // addSubscribe can hold it.
        addSubscribe((Disposable) API.getUserInfo(head,uid).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new NetSubscriber<BaseResponse<UserBean>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
            @Override
            public void onDataSuccess(BaseResponse<UserBean> userBeanBaseResponse) {
                // A success response with null data is dropped without calling the view.
                if(userBeanBaseResponse.getData() != null){
                    mView.userInfo(userBeanBaseResponse.getData());
                }
            }
        }));
    }
}
