/*
 * Declares the presenter and view pair for a paged list of all orders, plus a refund-progress
 * lookup. The presenter starts each request, and the view gets the result back through a matching
 * success or failure callback. The First variants are kept apart from the later-page variants, so
 * a first load can be handled on its own.
 */
package com.elbevio.jazhanghui.activity.mvp.message.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.message.model.AllOrderInfoResult;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.TuifeiBaseBean;

import java.util.List;

public interface AllOrderContract {
    interface Presenter extends BasePresenter<View> {

        void getAllOrderListFirst(String studentsId, int page);

        void getAllOrderList(String studentsId, int page);

        void getOrderRefund(String orderId);
    }

    interface View extends BaseView {
        /**
         * Called only with a non-empty refund list. The presenter makes no callback when the list
         * is empty or missing.
         */
        void getOrderRefundSuccess(List<TuifeiBaseBean> refundInfo);

        void getOrderRefundFailure(int code, String msg);

        void getAllOrderListFailureFirst(int code, String msg);

        void getAllOrderListSuccessFirst(BaseResponse<AllOrderInfoResult> data);

        void getAllOrderListSuccess(BaseResponse<AllOrderInfoResult> data);

        void getAllOrderListFailure(int code, String msg);

    }

}
