/*
 * Sends a target school change through the injected API and reports the response to
 * CurrentSchoolContract.View. Data failures are turned into an empty BaseResponse rather than
 * null.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.CurrentSchoolBean;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import javax.inject.Inject;

public class CurrentSchoolPresenter extends RxPresenter<CurrentSchoolContract.View> implements CurrentSchoolContract.Prenster {
    private API API;
    @Inject
    public CurrentSchoolPresenter(API API ) {
        this.API = API;
    }

    @Override
    public void changeTargetSchool(CurrentSchoolBean currentSchoolBean) {
        // SHOW_ERROR_TOAST is passed to the subscriber. onNetFailed is not overridden, so network
        // failures get only the base NetSubscriber handling.
        addSubscribe(API.changeTargetSchool(currentSchoolBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse>(mView,NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse baseResponse) {
                        mView.changeTargetSchoolInfo(baseResponse);
                    }

                    @Override
                    public void onDataFailed(BaseResponse baseResponse) {
                        // The failed response is dropped and a new empty one is sent without
                        // calling super. The view gets the same callback for success and failure
                        // and must inspect the contents.
                        BaseResponse response = new BaseResponse();
                        mView.changeTargetSchoolInfo(response);
                    }
                }));
    }
}
