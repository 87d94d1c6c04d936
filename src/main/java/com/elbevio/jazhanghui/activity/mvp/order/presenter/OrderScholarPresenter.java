/*
 * Loads scholarship order data for the view: two paged list requests and one pre-refund lookup.
 * Each request goes through the RxUtil scheduler transform and is registered with addSubscribe, so
 * the base presenter holds the subscription. Every result goes back to mView through a callback.
 * The list calls encode the outcome in the argument pair, while the pre-refund call leaves errors
 * to the subscriber's toast mode.
 */
package com.elbevio.jazhanghui.activity.mvp.order.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.order.model.ScholarshipResponse;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.ScholarshipPreRefundBean;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * <dl>
 * <dd>奖学金积分presenter   </dd>
 * </dl>
 */
public class OrderScholarPresenter extends RxPresenter<OrderScholarContract.View> implements OrderScholarContract.Presenter {
    /**
     * Injected endpoint interface, set once by the constructor and used by every request in this
     * class.
     */
    API API;

    @Inject
    public OrderScholarPresenter(API api) {
        this.API = api;
    }

    @Override
    public void scholarshipFinishOrder(int page, int pageSize) {
        // The outcome is encoded in the pair: (list, null) on success, (null, null) when the body
        // or its data is missing, and (null, msg) on a network or business failure, so the view
        // must check both arguments.
        addSubscribe(API.scholarshipFinishOrder(page, pageSize).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<List<ScholarshipResponse>>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<List<ScholarshipResponse>> data) {
                        super.onDataSuccess(data);
                        if (data != null && data.getData() != null)
                            mView.scholarshipFinishOrderResult(data.getData(), null);
                        else
                            mView.scholarshipFinishOrderResult(null, null);

                    }

                    @Override
                    public void onNetFailed(int status, String msg) {
                        mView.scholarshipFinishOrderResult(null, msg);
                    }

                    @Override
                    public void onFailed(int status, String msg) {
                        mView.scholarshipFinishOrderResult(null, msg);
                    }

                }));
    }

    @Override
    public void scholarshipRefundList(int page, int pageSize) {
        // Same result contract as scholarshipFinishOrder, but sent to scholarshipRefundListResult.
        // The page arguments are not passed back, so the view has to keep track of which page it
        // asked for.
        addSubscribe(API.scholarshipRefundList(page, pageSize).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<List<ScholarshipResponse>>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<List<ScholarshipResponse>> data) {
                        super.onDataSuccess(data);
                        if (data != null && data.getData() != null)
                            mView.scholarshipRefundListResult(data.getData(), null);
                        else
                            mView.scholarshipRefundListResult(null, null);

                    }

                    @Override
                    public void onNetFailed(int status, String msg) {
                        mView.scholarshipRefundListResult(null, msg);
                    }

                    @Override
                    public void onFailed(int status, String msg) {
                        mView.scholarshipRefundListResult(null, msg);
                    }

                }));
    }

    @Override
    public void getPreRefundInfo(final String id) {
        // SHOW_ERROR_TOAST mode with no failure overrides leaves error handling to NetSubscriber.
        // On success the requested id is passed back next to the bean, which may itself be null.
        addSubscribe(API.getScholarshipPreRefund(id).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<ScholarshipPreRefundBean>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<ScholarshipPreRefundBean> data) {
                        if (data != null)
                            mView.onPreRefundInfo(data.getData(), id);
                    }
                }));
    }
}
