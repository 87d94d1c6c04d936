package com.elbevio.jazhanghui.activity.mvp.live.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.live.contract.ShortVideoContract;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAttenionRequestBean;
import com.elbevio.jazhanghui.activity.mvp.live.model.LiveAttentionResponse;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import javax.inject.Inject;

/**
 * Presenter of a short video page: follows or unfollows the video's channel, on the ZK path for business type "2"
 * and the plain path otherwise (as the live room's LiveMainPresenter does), and hands the answer to the page with
 * the operation it asked for.
 */
public class ShortVideoPresenter extends RxPresenter<ShortVideoContract.IView> implements ShortVideoContract.IPresenter {

    private final String businessTypeZK = "2";

    private API mAPI;

    @Inject
    public ShortVideoPresenter(API api) {
        this.mAPI = api;
    }

    @Override
    public void getAttention(LiveAttenionRequestBean liveAttenionRequestBean, final int tag) {
        String businessType = "1";
        if (mView != null) {
            businessType = mView.getBusinessType();
        }
        NetSubscriber<BaseResponse<LiveAttentionResponse>> subscriber =
                new NetSubscriber<BaseResponse<LiveAttentionResponse>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<LiveAttentionResponse> response) {
                        if (mView == null) return;
                        mView.getAttentionSucc(response.getData(), tag);
                    }
                };
        if (businessTypeZK.equals(businessType)) {
            addSubscribe(mAPI.getLiveAttentionZK(businessType, liveAttenionRequestBean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(subscriber));
        } else {
            addSubscribe(mAPI.setLiveAttention(businessType, liveAttenionRequestBean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(subscriber));
        }
    }
}
