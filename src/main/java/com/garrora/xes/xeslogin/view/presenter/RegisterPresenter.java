/*
 * Runs the registration steps for a RegisterContract view: requesting a cellphone code, checking
 * whether a phone is registered and validating the code. Each request is scheduled with RxUtil and
 * its result goes to one view callback. Code requests and code checks also send a tracking event
 * through XesLogin's tracker. Each of these steps uses one event id for both outcomes, with a
 * toast_value that tells them apart.
 */
package com.garrora.xes.xeslogin.view.presenter;

import com.garrora.saas.corebusiness.network.NetSubscriber;
import com.garrora.saas.corebusiness.network.exception.RxUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.RxPresenter;
import com.garrora.xes.xeslogin.XesLogin;
import com.garrora.xes.xeslogin.model.CellphoneBean;
import com.garrora.xes.xeslogin.net.LoginNetManager;
import com.garrora.xes.xeslogin.net.api.LoginApis;

import java.util.HashMap;

public class RegisterPresenter extends RxPresenter<RegisterContract.View> implements RegisterContract.Presenter {

    private final LoginApis mApi;

    public RegisterPresenter(RegisterContract.View view) {
        super(view);
        mApi = LoginNetManager.getInstance().getApi();
    }

    @Override
    public void getCellphoneCode(CellphoneBean cellphoneBean) {
        addSubscribe(mApi.getCellphoneCode(cellphoneBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse bean) {
                        mView.code(bean);
                        HashMap<String, String> map = new HashMap();
                        // Success records a fixed success text as toast_value; the failure path
                        // below records the server's message instead.
                        map.put("toast_value", "获取验证码成功");
                        XesLogin.getInstance().getiTracker().track("10-004-001$0.0.2", map);
                    }

                    @Override
                    public void onDataFailed(BaseResponse bean) {
                        // The base handler runs first, then the view still gets the failed
                        // response through code, the same callback used for success.
                        super.onDataFailed(bean);
                        mView.code(bean);
                        HashMap<String, String> map = new HashMap();
                        // getMsg is read from the failed response; a null message is stored in the
                        // map as null, which HashMap allows.
                        map.put("toast_value", bean.getMsg());
                        XesLogin.getInstance().getiTracker().track("10-004-001$0.0.2", map);
                    }
                }));
    }

    @Override
    public void getHaveRegister(String phone, String register_type) {
        addSubscribe(mApi.getHaveRegister(phone, register_type)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse bean) {
                        // Both outcomes go to haveRegisterInfo; phone and register_type are passed
                        // through unchanged, and no tracking event is sent for this step.
                        mView.haveRegisterInfo(bean);
                    }

                    @Override
                    public void onDataFailed(BaseResponse bean) {
                        super.onDataFailed(bean);
                        mView.haveRegisterInfo(bean);
                    }
                }));
    }

    @Override
    public void checkCode(CellphoneBean cellphoneBean) {
        addSubscribe(mApi.checkCode(cellphoneBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse bean) {
                        mView.getCodeValidate(bean);
                        HashMap<String, String> map = new HashMap();
                        // Tracked under a different event id from code fetching, again pairing a
                        // fixed success text here with the server message on failure.
                        map.put("toast_value", "验证码校验成功");
                        XesLogin.getInstance().getiTracker().track("10-004-002$0.0.2", map);
                    }

                    @Override
                    public void onDataFailed(BaseResponse bean) {
                        super.onDataFailed(bean);
                        mView.getCodeValidate(bean);
                        HashMap<String, String> map = new HashMap();
                        map.put("toast_value", bean.getMsg());
                        XesLogin.getInstance().getiTracker().track("10-004-002$0.0.2", map);
                    }
                }));
    }
}
