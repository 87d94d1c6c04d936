/*
 * Loads order pages and refund progress through the injected API and reports each outcome to the
 * attached view. Both list methods first check that a student id is stored in preferences. With
 * none stored, they skip the network and hand the view a null response as a success. Otherwise the
 * request goes through the shared scheduler helper, its subscription is registered with
 * addSubscribe, and the NetSubscriber sends the data or the failure to the matching view callback.
 * The refund lookup filters its response before the view sees it.
 */
package com.elbevio.jazhanghui.activity.mvp.message.presenter;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.message.model.AllOrderInfoResult;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.TuifeiBaseBean;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.TuifeiStagesBean;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class AllOrderPresenter extends RxPresenter<AllOrderContract.View>
        implements AllOrderContract.Presenter {
    private API api;

    @Inject
    public AllOrderPresenter(API api) {
        this.api = api;
    }

    @Override
    public void getAllOrderListFirst(String studentsId, int page) {
        // TextUtils.isEmpty is true for both null and an empty string, so either case takes the
        // null-success branch below.
        if (!TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            // The page goes to the API as a string, so page 3 becomes "3".
            addSubscribe(api.getAllOrder("" + page)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new NetSubscriber<BaseResponse<AllOrderInfoResult>>(mView) {
                        @Override
                        public void onDataSuccess(BaseResponse<AllOrderInfoResult> response) {
                            mView.getAllOrderListSuccessFirst(response);
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            // No super call here, so this override replaces NetSubscriber's own
                            // failure handling with the view callback.
                            mView.getAllOrderListFailureFirst(code, msg);
                        }
                    }));
        } else {
            // The view's first-page success callback must accept null. Here null means no student
            // id is stored, not a server reply.
            mView.getAllOrderListSuccessFirst(null);
        }
    }

    @Override
    public void getAllOrderList(String studentsId, int page) {
        if (!TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            addSubscribe(api.getAllOrder("" + page)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new NetSubscriber<BaseResponse<AllOrderInfoResult>>(mView) {
                        @Override
                        public void onDataSuccess(BaseResponse<AllOrderInfoResult> response) {
                            mView.getAllOrderListSuccess(response);
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            mView.getAllOrderListFailure(code, msg);
                        }
                    }));
        } else {
            // Same null contract as the first-page branch, but sent through the later-page
            // callback.
            mView.getAllOrderListSuccess(null);
        }
    }

    @Override
    public void getOrderRefund(String orderId) {
        // Only the order id is sent, and the other three arguments are passed as null.
        addSubscribe(api.getTuifeiProgress(orderId, null, null, null)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<TuifeiStagesBean>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<TuifeiStagesBean> response) {
                        TuifeiStagesBean stagesBean = response.getData();
                        // A null body or an empty refund list returns without calling either view
                        // callback, so the view gets no signal in those cases.
                        if (stagesBean == null) {
                            return;
                        }
                        List<TuifeiBaseBean> refundInfo = stagesBean.getRefundInfo();
                        if (refundInfo == null || refundInfo.size() <= 0) {
                            return;
                        }
                        mView.getOrderRefundSuccess(refundInfo);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        mView.getOrderRefundFailure(code, msg);
                    }
                }));
    }

}
