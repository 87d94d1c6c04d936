/*
 * Saves edited parent information through the injected API. It subscribes a NetSubscriber that
 * shows error toasts, then reports back through exactly one of two view callbacks.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.xeslogin.model.HKParentInfoBean;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import javax.inject.Inject;

public class ParentsModifyPresenter extends RxPresenter<ParentsModifyContract.View> implements ParentsModifyContract.Presenter {

    /**
     * Named the same as its type, so API.saveHKParentInfo resolves to this field.
     */
    private API API;

    @Inject
    public ParentsModifyPresenter(API api) {
        this.API = api;
    }


    @Override
    public void saveHKParentInfo(HKParentInfoBean bean) {
        addSubscribe(API.saveHKParentInfo(bean)
                .compose(RxUtil.<BaseResponse<Object>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<Object>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<Object> response) {
                        // Each override calls super first, so NetSubscriber's default handling,
                        // including its error toast, runs before the view is told.
                        super.onDataSuccess(response);
                        mView.saveHKParentInfoSuccess();
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        super.onDataFailed(response);
                        // Passes the server's message from the failed response, which the view can
                        // show as it is.
                        mView.saveHKParentInfoFailed(response.getMsg());
                    }

                    @Override
                    public void onNetFailed(int status, String msg) {
                        super.onNetFailed(status, msg);
                        // Network failures reuse the same failure callback with NetSubscriber's
                        // msg, so the view needs only one error path.
                        mView.saveHKParentInfoFailed(msg);
                    }
                }));
    }
}
