/*
 * Declares the contract for a paged purchase list: the presenter takes a page number and page
 * size, and the view receives the raw response.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BasePresenter;
import com.garrora.xes.app.resource.base.BaseView;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PurchaseListBean;

public interface PurchaseContract {
    interface View extends BaseView {
        void purchaseList(BaseResponse<PurchaseListBean> baseResponse);
    }
    interface Presenter extends BasePresenter<View> {
        void getListPurchase(int page, int pageSize);
    }
}
