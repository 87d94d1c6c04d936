/*
 * Loads system-notice card pages and evaluation info through the injected API and forwards the
 * results to SystemNoticeContract.View. Card loading uses NetSubscriber's SHOW_ERROR_VIEW mode,
 * while evaluation loading uses SHOW_ERROR_TOAST. Each subscription is registered with
 * addSubscribe.
 */
package com.elbevio.jazhanghui.activity.mvp.message.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.message.model.Cards;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.EvauationInfo;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import java.util.Map;

import javax.inject.Inject;

public class SystemNoticePresenter extends RxPresenter<SystemNoticeContract.View> implements SystemNoticeContract.Presenter {

    /**
     * Set only by the injected constructor.
     */
    API api;

    @Inject
    public SystemNoticePresenter(API api) {
        this.api = api;
    }

    @Override
    public void getCardData(Map<String, String> map, String type, int size, String lastId, boolean isRefsh) {
        addSubscribe(api.getCardData(map, type, size, 10, lastId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<Cards>>(mView, NetSubscriber.SHOW_ERROR_VIEW) {
                    @Override
                    public void onDataSuccess(BaseResponse<Cards> data) {
                        if (null != mView) {
                            // A null response is reported as an error with a null message and code
                            // -1, so the view gets either success or error for each load.
                            if (data != null) {
                                mView.getCardDataSuccess(data.getData(), isRefsh);
                            }
                            else {
                                mView.getCardDataError(null, -1);
                            }
                        }
                    }

                    @Override
                    public void onFailed(int what, String error) {
                        // Failures are forwarded only while a view is attached, with the message
                        // first and the code second.
                        if (null != mView) {
                            mView.getCardDataError(error, what);
                        }
                    }

                }));

    }

    @Override
    public void getEvaluationInfo() {

        // The loading dialog is shown before the request, and the success callback below does not
        // hide it.
        mView.showLoadingDialog("loading");

        addSubscribe(api.getEvaluationInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<EvauationInfo>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<EvauationInfo> data) {
                        mView.onGetEvaluationSucc(data.getData());
                    }
                }));

    }

}
