/*
 * Loads service centers for the map and gives the view only the list inside the response, together
 * with the request that produced it. The call goes through the injected API and RxUtil's scheduler
 * helper into a NetSubscriber, and it is registered through addSubscribe.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ListRequestBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.SereverCenterListBean;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import javax.inject.Inject;

public class ServiceCenterMapPresenter extends RxPresenter<ServiceCenterMapContract.View> implements ServiceCenterMapContract.Presenter {

    private API mApi;

    @Inject
    public ServiceCenterMapPresenter(API api) {
        mApi = api;
    }

    @Override
    public void getServiceCenterList(final ListRequestBean bean) {
        addSubscribe(mApi.getServiceCenterList(bean).compose(RxUtil.<BaseResponse<SereverCenterListBean>>rxSchedulerHelper()).subscribeWith(
                new NetSubscriber<BaseResponse<SereverCenterListBean>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<SereverCenterListBean> result) {
                        // A null response or null data skips the view callback without any notice.
                        // Failures get only NetSubscriber's default handling, because no failure
                        // method is overridden.
                        if(result != null && result.getData() != null){
                            mView.getServiceCenterListSuccess(bean,result.getData().list);
                        }
                    }
                }));
    }
}
