/*
 * Loads one page of the group-purchase list through the injected API and hands the outcome to the
 * view's purchaseList callback. The request uses the shared scheduler helper and is registered
 * through addSubscribe. On success or a server-side failure the view gets the response wrapper,
 * and on a network failure it gets null.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.PurchaseListBean;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import javax.inject.Inject;

public class PurchasePresenter extends RxPresenter<PurchaseContract.View> implements PurchaseContract.Presenter {
    API api;

    @Inject
    public PurchasePresenter(API api) {
        this.api = api;
    }

    @Override
    public void getListPurchase(int pageNumber, int pageSize) {
        addSubscribe(api.getListPurchase(pageNumber, pageSize).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<PurchaseListBean>>(mView, NetSubscriber.ACTION_NONE) {
                    @Override
                    public void onDataSuccess(BaseResponse<PurchaseListBean> response) {
                        mView.purchaseList(response);
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        // super runs first so the base failure handling happens before the raw
                        // wrapper reaches purchaseList.
                        super.onDataFailed(response);
                        mView.purchaseList(response);
                    }

                    @Override
                    public void onNetFailed(int errCode, String errDesc) {
                        super.onNetFailed(errCode, errDesc);
                        // A network error leaves no response, so purchaseList must accept null.
                        mView.purchaseList(null);
                    }
                }));
    }
}
