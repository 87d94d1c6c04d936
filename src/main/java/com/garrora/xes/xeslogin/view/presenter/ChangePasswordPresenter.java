/*
 * Sends the password reset request and reports both outcomes to the view through getResetPassword,
 * tracking each outcome under one shared event id.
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

public class ChangePasswordPresenter extends RxPresenter<ChangePasswordContract.View> implements ChangePasswordContract.Presenter {
    private final LoginApis mApi;

    public ChangePasswordPresenter(ChangePasswordContract.View view) {
        super(view);
        mApi = LoginNetManager.getInstance().getApi();
    }

    @Override
    public void resetPassword(CellphoneBean bean) {
        addSubscribe(mApi.resetPassword(bean).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse baseResponse) {
                        // On success the tracked toast_value is a fixed string, while on failure
                        // it is the server message taken from the response.
                        mView.getResetPassword(baseResponse);
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("toast_value", "修改成功");
                        XesLogin.getInstance().getiTracker().track("10-004-004$0.0.2", hashMap);
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        // Base SHOW_ERROR_TOAST handling runs before the view gets the failed
                        // response. Since success and failure share one callback, the view must
                        // inspect the response to tell them apart.
                        super.onDataFailed(response);
                        mView.getResetPassword(response);
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("toast_value", response.getMsg());
                        XesLogin.getInstance().getiTracker().track("10-004-004$0.0.2", hashMap);
                    }
                }));
    }
}
