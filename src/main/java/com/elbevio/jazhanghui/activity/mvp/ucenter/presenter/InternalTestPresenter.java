/*
 * Submits a beta version group selection through the injected API and reports the outcome to
 * InternalTestContract.View. Each callback runs the base NetSubscriber handling first. It then
 * passes the response on success, or null on either a data or a network failure.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.ucenter.config.SelectGroupBean;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import javax.inject.Inject;

public class InternalTestPresenter extends RxPresenter<InternalTestContract.View> implements InternalTestContract.Presenter {


    private API API;
    @Inject
    public InternalTestPresenter(API api){
        this.API = api;
    }

    @Override
    public void betaVersionSelect(SelectGroupBean bean) {
        // The subscriber is created with SHOW_ERROR_TOAST, and every override calls super so the
        // base handling still runs before the view is told.
        addSubscribe(API.betaVersionSelect(bean).compose(RxUtil.rxSchedulerHelper())
        .subscribeWith(new NetSubscriber<BaseResponse<SelectGroupBean>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
            @Override
            public void onDataSuccess(BaseResponse<SelectGroupBean> baseResponse) {
                super.onDataSuccess(baseResponse);
                mView.betaVersionSelectResult(baseResponse);
            }

            @Override
            public void onDataFailed(BaseResponse baseResponse) {
                super.onDataFailed(baseResponse);
                mView.betaVersionSelectResult(null);
            }

            @Override
            public void onNetFailed(int code, String message) {
                // Network failures also report null, so the view cannot tell them apart from data
                // failures.
                super.onNetFailed(code, message);
                mView.betaVersionSelectResult(null);
            }
        }));
    }
}
