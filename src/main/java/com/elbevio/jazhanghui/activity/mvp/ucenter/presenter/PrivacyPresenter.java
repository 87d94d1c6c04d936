/*
 * Fetches the privacy policy list for a series ID through the injected API. It delivers only the
 * list inside the returned group bean to the view; failures are left to NetSubscriber's default
 * handling.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PrivacyListGroupBean;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import javax.inject.Inject;

public class PrivacyPresenter extends RxPresenter<PrivacyContract.View> implements PrivacyContract.Presenter {

    /**
     * Named the same as its type, so API.getPrivacyPolicyList resolves to this field.
     */
    private API API;

    @Inject
    public PrivacyPresenter(API api) {
        this.API = api;
    }

    @Override
    public void getPrivacyPolicyList(int seriesID) {
        addSubscribe(API.getPrivacyPolicyList(seriesID)
                .compose(RxUtil.<BaseResponse<PrivacyListGroupBean>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<PrivacyListGroupBean>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<PrivacyListGroupBean> response) {
                        // Unwraps the group bean and hands only its list field to the view.
                        mView.getPrivacyPolicyListSucc(response.getData().list);
                    }
                }));
    }
}
