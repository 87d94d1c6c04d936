/*
 * Fetches one page of evaluations for a service center and sends the outcome to the attached view.
 * The request is built from the injected API and put on its schedulers by RxUtil. It is then
 * registered with the RxPresenter base through addSubscribe. On success the response data goes to
 * getEvaluateListSuc. On failure the base subscriber handling runs first and then
 * getEvaluateListFail.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.EvaluateBean;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import javax.inject.Inject;

public class EvaluateListPresenter extends RxPresenter<EvaluateListContract.View> implements EvaluateListContract.Presenter {

    /**
     * API client supplied by the injected constructor and used for every request.
     */
    private API mApi;

    @Inject
    public EvaluateListPresenter(API api) {

        mApi = api;
    }


    /**
     * The caller's offset is forwarded as given, and only the page size is fixed by the presenter,
     * sent as the string "15".
     */
    @Override
    public void getEvaluateList(String service_center_id, String score_tag, int offset) {

        // page size is fixed at 15
        addSubscribe(mApi.getEvaluateList(service_center_id, score_tag, String.valueOf(15), offset)
                .compose(RxUtil.rxSchedulerHelper()).subscribeWith(

                        new NetSubscriber<BaseResponse<EvaluateBean>>(mView, NetSubscriber.SHOW_ERROR_VIEW) {
                            @Override
                            public void onDataSuccess(BaseResponse<EvaluateBean> result) {
                                // result.getData() is forwarded as is, with no unwrapping or
                                // checks here.
                                mView.getEvaluateListSuc(result.getData());
                            }

                            @Override
                            public void onFailed(int errorCode, String errorMsg) {
                                // super.onFailed runs first, so NetSubscriber's default handling,
                                // set up with SHOW_ERROR_VIEW, happens before the view's own
                                // failure callback.
                                super.onFailed(errorCode, errorMsg);
                                mView.getEvaluateListFail(errorCode, errorMsg);
                            }

                        }));
    }
}
