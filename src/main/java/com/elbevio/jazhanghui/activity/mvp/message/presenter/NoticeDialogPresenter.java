/*
 * Sends a card action through the injected API and tells the view when it succeeds. No failure
 * callback is overridden, so NetSubscriber handles failures in its SHOW_ERROR_TOAST mode.
 */
package com.elbevio.jazhanghui.activity.mvp.message.presenter;

import com.garrora.xes.app.message.session.model.CardNotices;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import java.util.Map;

import javax.inject.Inject;

public class NoticeDialogPresenter extends RxPresenter<NoticeDialogContract.View>
        implements NoticeDialogContract.Presenter {

    private API api;

    @Inject
    public NoticeDialogPresenter(API api) {
        this.api = api;
    }

    @Override
    public void sendAction(Map<String, String> data, String uuid, String cardGroupAccid, CardNotices.Actions action) {
        // The action map, card uuid, group id and action are forwarded unchanged to the API.
        addSubscribe(api.sendAction(data, uuid, cardGroupAccid, action)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<CardNotices>>(mView , NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<CardNotices> data) {
                        mView.sendActionSuccess();
                    }

                }));
    }
}
