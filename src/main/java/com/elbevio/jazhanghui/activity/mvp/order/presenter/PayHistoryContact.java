/*
 * Declares the contract between the payment-history screen and its presenter. The Presenter side
 * starts four requests: history, refund detail, purchase condition and share image. The View side
 * receives each result through a matching onGet callback.
 */
package com.elbevio.jazhanghui.activity.mvp.order.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgPtDetailInfoBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PurchasePaySuccBean;
import com.elbevio.jazhanghui.activity.mvp.order.model.PayHistoryOrderItemBean;
import com.elbevio.jazhanghui.activity.mvp.order.model.RefundDetialBean;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PurchaseOrderRequest;

import java.util.ArrayList;

public interface PayHistoryContact {

    interface Presenter extends BasePresenter<View> {
        void getPayHistory(String studentId);

        void getRefundDetial(String orderId);

        void getPurchaseCondtion(String student_id, String term_id, String pkg_id);

        void getPurchaseShareImg(PurchaseOrderRequest request);
    }

    interface View extends BaseView {
        /**
         * Receives the unwrapped order list from the history response.
         */
        void onGetPayHistory(ArrayList<PayHistoryOrderItemBean> list);

        void onGetRefundDetialSucc(RefundDetialBean bean);

        void onGetPurchaseCondtion(PurchasePaySuccBean bean);

        /**
         * The presenter hands over the response's data string as the image URL.
         */
        void onGetPurchaseShareImg(String imgUrl);

        /**
         * Takes the whole BaseResponse rather than unwrapped data. No Presenter method here
         * declares the matching request; PayHistoryPresenter.getPkgPtDetail is the caller shown.
         */
        void onGetDetailSucc(BaseResponse<PkgPtDetailInfoBean> base);
    }
}
