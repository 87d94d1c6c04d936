/*
 * Runs the network requests of the change-cellphone flow and forwards their results to the view.
 * Each method builds a request from LoginApis and registers the subscription with addSubscribe. A
 * NetSubscriber subclass then decides, through its overrides, which view callback runs and which
 * tracker events and toasts go with success, business failure or network failure. Most requests
 * switch threads through RxUtil.rxSchedulerHelper, while bindWx goes through NetHelper.request
 * instead. The mode flag given to NetSubscriber selects the base error handling that the overrides
 * reach through their super calls.
 */
package com.garrora.xes.xeslogin.view.presenter;

import com.garrora.saas.corebusiness.network.NetSubscriber;
import com.garrora.saas.corebusiness.network.exception.RxUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.RxPresenter;
import com.garrora.xes.xeslogin.R;
import com.garrora.xes.xeslogin.XesLogin;
import com.garrora.xes.xeslogin.model.CellphoneBean;
import com.garrora.xes.xeslogin.model.UserBean;
import com.garrora.xes.xeslogin.net.LoginNetManager;
import com.garrora.xes.xeslogin.net.api.LoginApis;
import com.elbevio.business.Business;

import java.util.HashMap;

public class ChangeCellphonePresenter extends RxPresenter<ChangeCellphoneContract.View> implements ChangeCellphoneContract.Presenter{
    private LoginApis mApi;

    public ChangeCellphonePresenter(ChangeCellphoneContract.View view) {
        super(view);
        // The API is fetched once per presenter, so every request below shares one LoginApis
        // instance.
        mApi = LoginNetManager.getInstance().getApi();
    }

    @Override
    public void getCellphoneCode(CellphoneBean bean) {
        addSubscribe(mApi.getCellphoneCode(bean).compose(RxUtil.rxSchedulerHelper())
        .subscribeWith(new NetSubscriber<BaseResponse>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
            @Override
            public void onDataSuccess(BaseResponse baseResponse) {
                mView.code(baseResponse);
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("toast_value", "验证码已发送");
                XesLogin.getInstance().getiTracker().track("10-002-002", hashMap);
            }

            @Override
            public void onFailed(int code, String msg) {
                // The base SHOW_ERROR_TOAST handling runs first. The failure message is then
                // tracked as toast_value, and only after that is codeFail called.
                super.onFailed(code, msg);
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("toast_value", msg);
                XesLogin.getInstance().getiTracker().track("10-002-002", hashMap);
                mView.codeFail();
            }
        }));
    }

    @Override
    public void bindCellphone(CellphoneBean bean) {
        addSubscribe(mApi.bindCellphone(bean).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse baseResponse) {
                        mView.getBindCellphoneInfo(baseResponse);
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        // Because super is not called, the base class does nothing for business
                        // failures here. Only the response message is tracked.
                        mView.getBindCellphoneInfo(response);
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("toast_value", response.getMsg());
                        XesLogin.getInstance().getiTracker().track("10-002-004", hashMap);
                    }

                    @Override
                    public void onNetFailed(int code, String message) {
                        super.onNetFailed(code, message);
                        // After the base handling, an explicit connection-error toast is shown
                        // using the application context, so it does not depend on the view. The
                        // same text is tracked as toast_value.
                        ToastUtil.show(Business.getInstance().getApplication(), Business.getInstance().getApplication().getResources().getString(R.string.network_connect_error));
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("toast_value", Business.getInstance().getApplication().getResources().getString(R.string.network_connect_error));
                        XesLogin.getInstance().getiTracker().track("10-002-004", hashMap);
                    }
                }));
    }

    @Override
    public void changeCellphone(CellphoneBean bean) {
        addSubscribe(mApi.changeCellphone(bean).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse baseResponse) {
                        mView.getChangeCellphoneInfo(baseResponse);
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        // Routes results the same way bindCellphone does, but without tracking.
                        mView.getChangeCellphoneInfo(response);
                    }

                    @Override
                    public void onNetFailed(int code, String message) {
                        super.onNetFailed(code, message);
                        ToastUtil.show(Business.getInstance().getApplication(), Business.getInstance().getApplication().getResources().getString(R.string.network_connect_error));
                    }
                }));
    }

    @Override
    public void getHaveRegister(String cellphone, String code) {
        addSubscribe(mApi.getHaveRegister(cellphone, code).compose(RxUtil.<BaseResponse>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse baseResponse) {
                        mView.haveRegisterInfo(baseResponse);
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        // Base failure handling runs first, and the view still receives the failed
                        // response through the same callback used for success.
                        super.onDataFailed(response);
                        mView.haveRegisterInfo(response);
                    }

                }));

    }

    @Override
    public void bindWx(CellphoneBean cellphoneBean) {
        addSubscribe(NetHelper.getInstance().request(mApi.wxBind(cellphoneBean)
                , new NetSubscriber<BaseResponse<UserBean>>(mView, NetSubscriber.ERROR_NONE) {
                    @Override
                    public void onDataSuccess(BaseResponse<UserBean> baseInfo) {
                        super.onDataSuccess(baseInfo);
                        mView.onWxBind(baseInfo);
                    }

                    @Override
                    public void onFailed(int errorCode, String errMsg) {
                        super.onFailed(errorCode, errMsg);
                        mView.onWxBindError(errorCode, errMsg);
                    }
                }));

    }
}
