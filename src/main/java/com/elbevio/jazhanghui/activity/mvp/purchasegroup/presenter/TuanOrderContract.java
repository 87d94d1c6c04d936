/*
 * Declares the view and presenter for the group-buy order lists: pending, paid and refund. It also
 * covers order cancellation, with separate success and error callbacks for each list.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.TuanOrderWaitResult;

import java.util.List;

public interface TuanOrderContract {
    interface View extends BaseView {
        void getWaitOrderSucc(List<TuanOrderWaitResult> result);

        void getWaitOrderError();

        void getPaymentOrderSucc(List<TuanOrderWaitResult> result);

        void getPaymentOrderError(String message);

        void getRefundOrderSucc(List<TuanOrderWaitResult> result);

        void getRefundOrderError(String message);

        /**
         * Gets the list position of the cancelled order; the presenter calls it only when that
         * position is zero or more.
         */
        void pyCancleOrderSucc(int position);
    }

    interface Presenter extends BasePresenter<View> {

        void pyOrderCancle(String OrderNo, int position);

        void getOrderList(int state, int pageSize);

        /**
         * In the implementation, status 1 loads the paid list and 2 the refund list.
         */
        void getFinishOrRefundOrder(int pageNo, int status, String erroTips);
    }
}
