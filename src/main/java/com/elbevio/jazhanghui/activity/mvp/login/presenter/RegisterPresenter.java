/*
 * Runs the registration requests for the view. Each call goes through the API, applies RxUtil's
 * scheduler transformer, and is kept through addSubscribe. Success and failure both reach the same
 * view callback with the raw BaseResponse. The two code steps also log an event through TrackUtil
 * with a toast_value parameter.
 */
package com.elbevio.jazhanghui.activity.mvp.login.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.xeslogin.model.CellphoneBean;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.utils.RxUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.HashMap;

import javax.inject.Inject;

public class RegisterPresenter extends RxPresenter<RegisterContract.View> implements RegisterContract.Presenter {

    private API API;

    @Inject
    public RegisterPresenter(API api) {
        API = api;
    }

    /**
     * 获取手机验证码
     */
    @Override
    public void getCellphoneCode(CellphoneBean cellphone) {
        // subscribeWith returns this NetSubscriber, created in SHOW_ERROR_TOAST mode, and that
        // subscriber is what addSubscribe keeps.
        addSubscribe(API.getCellphoneCode(cellphone)
                .compose(RxUtil.<BaseResponse>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse>(mView, NetSubscriber.SHOW_ERROR_TOAST) {


                    @Override
                    public void onDataSuccess(BaseResponse cellphoneCode) {
                        // The view gets the response first. The event then records a fixed success
                        // text under the same event key that the failure branch uses.
                        mView.code(cellphoneCode);
                        HashMap<String, String> params = new HashMap<>();
                        params.put("toast_value", "获取验证码成功");
                        TrackUtil.track("10-004-001$0.0.2", params);
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        // The base failure handling runs first, then the view still receives the
                        // failed response through code(), so the view must inspect the response to
                        // tell failure from success. The tracked value is getMsg(), which HashMap
                        // stores even when null.
                        super.onDataFailed(response);
                        mView.code(response);
                        HashMap<String, String> params = new HashMap<>();
                        params.put("toast_value", response.getMsg());
                        TrackUtil.track("10-004-001$0.0.2", params);
                    }
                }));
    }

    @Override
    public void getHaveRegister(String cellphone,String time) {
        // cellphone and time go to the API unchanged. Nothing is tracked here, and both outcomes
        // are forwarded to haveRegisterInfo.
        addSubscribe(API.getHaveRegister(cellphone,time)
                .compose(RxUtil.<BaseResponse>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse>(mView, NetSubscriber.SHOW_ERROR_TOAST) {


                    @Override
                    public void onDataSuccess(BaseResponse haveRegister) {
                        mView.haveRegisterInfo(haveRegister);
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        super.onDataFailed(response);
                        mView.haveRegisterInfo(response);
                    }
                }));
    }

    /**
     * 验证码校验
     */
    @Override
    public void checkCode(CellphoneBean cellphone) {
        // Follows the same pattern as getCellphoneCode but with its own event key, so the two code
        // steps can be told apart in tracking.
        addSubscribe(API.checkCode(cellphone)
                .compose(RxUtil.<BaseResponse>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse>(mView, NetSubscriber.SHOW_ERROR_TOAST) {


                    @Override
                    public void onDataSuccess(BaseResponse getCodeValidate) {
                        mView.getCodeValidate(getCodeValidate);
                        HashMap<String, String> params = new HashMap<>();
                        params.put("toast_value", "验证码校验成功");
                        TrackUtil.track("10-004-002$0.0.2", params);
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        // A failed check still reaches getCodeValidate after the base handling,
                        // with the server message as the tracked value.
                        super.onDataFailed(response);
                        mView.getCodeValidate(response);
                        HashMap<String, String> params = new HashMap<>();
                        params.put("toast_value", response.getMsg());
                        TrackUtil.track("10-004-002$0.0.2", params);
                    }
                }));
    }
}
