/*
 * Loads a QR-code payload through the injected API and reports the outcome to the view's single
 * qrcodeInfo callback. Each request goes through RxUtil's scheduler transformer and is registered
 * with addSubscribe from the RxPresenter base. On a server reply the view gets a response object,
 * but on a network failure it gets null, so qrcodeInfo must handle null.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.QRcodeBean;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import javax.inject.Inject;

public class QRCodePresenter extends RxPresenter<QRCodeContract.View> implements QRCodeContract.Prenster {
    private API API;

    @Inject
    public QRCodePresenter(API API) {
        this.API = API;
    }

    @Override
    public void getQrcode(String token, String uid) {
        addSubscribe(API.getQrcode(uid)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<QRcodeBean>>(mView, NetSubscriber.SHOW_ERROR_VIEW) {
                    @Override
                    public void onDataSuccess(BaseResponse<QRcodeBean> response) {
                        super.onDataSuccess(response);
                        mView.qrcodeInfo(response);
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        super.onDataFailed(response);
                        mView.qrcodeInfo(response);
                    }

                    @Override
                    public void onNetFailed(int code, String msg) {
                        super.onNetFailed(code, msg);
                        mView.qrcodeInfo(null);
                    }
                }));
    }


    /**
     * A stored student_id is required. If the preference is empty or null, TextUtils.isEmpty
     * returns true, so the view gets null at once and no request is made. Otherwise the request
     * runs with ERROR_NONE, and both failure paths report null.
     */
    public void getNewQrCode() {
        if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            mView.qrcodeInfo(null);
            return;
        }
        addSubscribe(API.getQrNewCode()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<QRcodeBean>>(mView, NetSubscriber.ERROR_NONE) {
                    @Override
                    public void onDataSuccess(BaseResponse<QRcodeBean> response) {
                        super.onDataSuccess(response);
                        mView.qrcodeInfo(response);
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        super.onDataFailed(response);
                        mView.qrcodeInfo(null);
                    }

                    @Override
                    public void onNetFailed(int code, String msg) {
                        super.onNetFailed(code, msg);
                        mView.qrcodeInfo(null);
                    }
                }));
    }
}
