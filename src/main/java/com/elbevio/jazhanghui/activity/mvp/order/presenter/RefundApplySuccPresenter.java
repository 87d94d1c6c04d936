/*
 * Fetches the image advertisement for the refund-applied screen and hands it to the view. The
 * request goes through RxUtil's scheduler helper into a NetSubscriber built with ERROR_NONE.
 * Network failures are dropped, so the view hears only about success. Unlike the other presenters
 * in this package, no loading dialog is shown.
 */
package com.elbevio.jazhanghui.activity.mvp.order.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.order.model.RefundApplySuccReqBean;
import com.elbevio.jazhanghui.activity.mvp.order.model.RefundApplySuccRespBean;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import javax.inject.Inject;

public class RefundApplySuccPresenter extends RxPresenter<RefundApplySuccContract.View> implements RefundApplySuccContract.Presenter {

    /**
     * Injected API client used for the advertisement request.
     */
    private API API;

    @Inject
    public RefundApplySuccPresenter(API api) {
        this.API = api;
    }


    @Override
    public void getImgAdvertising(RefundApplySuccReqBean bean) {
        addSubscribe(
                API.getRefundApplySuccImgAdvertising(bean)
                        .compose(RxUtil.<BaseResponse<RefundApplySuccRespBean>>rxSchedulerHelper())
                        .subscribeWith(new NetSubscriber<BaseResponse<RefundApplySuccRespBean>>(mView,NetSubscriber.ERROR_NONE) {
                            @Override
                            public void onDataSuccess(BaseResponse<RefundApplySuccRespBean> response) {
                                // response.getData() is handed to the view without any null check
                                // on the response or its data.
                                mView.getImgAdvertisingSucceed(response.getData());
                            }

                            @Override
                            public void onNetFailed(int errorType, String errorMsg) {
                                // network failures are ignored silently here
                            }
                        }));
    }
}
