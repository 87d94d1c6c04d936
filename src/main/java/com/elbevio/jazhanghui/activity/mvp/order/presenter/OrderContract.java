/*
 * Declares the view and presenter pair for a paid or refund order list. The presenter loads a page
 * of orders, asks whether signing is needed and queries a scholarship tab. The view receives each
 * result through a matching callback, with a separate error callback for the order list.
 */
package com.elbevio.jazhanghui.activity.mvp.order.presenter;

import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderBaseBean;
import com.elbevio.jazhanghui.activity.mvp.order.model.OrderRefundResult;
import com.elbevio.jazhanghui.activity.mvp.order.model.QueryNeedContractResponse;

import java.util.List;

public interface OrderContract {
    interface Presenter extends BasePresenter<OrderContract.View> {
        void getPayOrRefundOrder(int pageIndex, int actionType, String orderid);
        void queryNeedContract();//查询是否需要签约
        void scholarshipTab(int type);
    }

    interface View extends BaseView {
        /**
         * Receives a pageIndex alongside the official account data and the results, just as
         * getPayOrRefundOrder takes one.
         */
        void getPayOrRefundSuccess(int pageIndex, OrderBaseBean.OfficialAccountBean officialAccountBean,
                                   List<OrderRefundResult> result);

        void getPayOrRefundError(String msg);

        void queryNeedContractSuccees(QueryNeedContractResponse data);
        void scholarshipTabResult(boolean value);
    }
}
