/*
 * Sends one voice data string to the API and passes the text field of the reply to the view, with
 * network failures reported through a separate callback.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.VoiceTransferResponse;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 语音搜索
 */
public class VoiceSearchPresenter extends RxPresenter<VoiceSearchContract.View> implements VoiceSearchContract.Presenter {

    /**
     * The field has the same name as its type, so this.API is used below to refer to the field.
     */
    private API API;

    @Inject
    public VoiceSearchPresenter(API api){
        this.API = api;
    }

    @Override
    public void voiceTransfer(String baseData) {
        // The data is sent as a single-entry map under the key baseData, which is why the capacity
        // is 1.
        HashMap<String, String> paramsMap = new HashMap<>(1);
        paramsMap.put("baseData", baseData);
        addSubscribe(this.API.voiceTransfer(paramsMap)
                .compose(RxUtil.<BaseResponse<VoiceTransferResponse>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<VoiceTransferResponse>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<VoiceTransferResponse> response) {
                        // Does not call super.onDataSuccess. A null response or null data reaches
                        // the view as an empty string rather than null.
                        if (null != response && null != response.getData()) {
                            mView.voiceTransferSucceed(response.getData().text);
                        } else {
                            mView.voiceTransferSucceed("");
                        }
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        super.onDataFailed(response);
                        mView.voiceTransferSucceed(null);
                    }

                    @Override
                    public void onNetFailed(int netErrorCode, String netErrorMessage) {
                        super.onNetFailed(netErrorCode, netErrorMessage);
                        mView.voiceTransferFail(null);
                    }
                }));
    }
}
