/*
 * Loads subjects and activity pages for the purchase list screen and hands each outcome to the
 * view. Both requests follow the same pattern: the call runs through RxUtil's scheduler helper, is
 * tracked with addSubscribe, and every outcome reaches a single view method. The view must
 * therefore tell success from failure by the response itself.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.ActivityListBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.SubjectBean;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class PurchaseListPresenter extends RxPresenter<PurchaseListContract.View> implements PurchaseListContract.Presenter {
    API api;
    @Inject
    public PurchaseListPresenter(API api) {
        this.api = api;
    }

    @Override
    public void getSubject(String device) {
        // Success forwards the response without calling the base handler. A data failure forwards
        // the failed response after the base handling, and a network failure forwards null because
        // no response exists.
        addSubscribe(api.getSubject(device).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new NetSubscriber<BaseResponse<List<SubjectBean>>>(mView, NetSubscriber.ACTION_NONE) {

            @Override
            public void onDataSuccess(BaseResponse<List<SubjectBean>> subjectBaseResponse) {
                mView.subjectResult(subjectBaseResponse);
            }

            @Override
            public void onDataFailed(BaseResponse subjectBaseResponse) {
                super.onDataFailed(subjectBaseResponse);
                mView.subjectResult(subjectBaseResponse);
            }

            @Override
            public void onNetFailed(int errno, String errormsg) {
                super.onNetFailed(errno, errormsg);
                mView.subjectResult(null);
            }
        }));
    }

    @Override
    public void getActivityList(String from, String gradeType, int page, int pageSize) {
        // Uses the same mapping as getSubject: success and data failures forward the response, and
        // a network failure forwards null.
        addSubscribe(api.getActivityList(from,gradeType, page, pageSize).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new NetSubscriber<BaseResponse<ActivityListBean>>(mView, NetSubscriber.ACTION_NONE) {

            @Override
            public void onDataSuccess(BaseResponse<ActivityListBean> activityListBean) {
                mView.activityResult(activityListBean);

            }

            @Override
            public void onDataFailed(BaseResponse activityListBean) {
                super.onDataFailed(activityListBean);
                mView.activityResult(activityListBean);
            }

            @Override
            public void onNetFailed(int errno, String errormsg) {
                super.onNetFailed(errno, errormsg);
                mView.activityResult(null);
            }
        }));
    }

}
