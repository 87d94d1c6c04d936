/*
 * Fetches two city lists from LoginApis and passes each successful response to its own view
 * callback, with no processing in between.
 */
package com.garrora.xes.xeslogin.view.presenter;

import com.garrora.saas.corebusiness.network.NetSubscriber;
import com.garrora.saas.corebusiness.network.exception.RxUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.RxPresenter;
import com.garrora.xes.xeslogin.model.CityBean;
import com.garrora.xes.xeslogin.model.CityParentBean;
import com.garrora.xes.xeslogin.net.LoginNetManager;
import com.garrora.xes.xeslogin.net.api.LoginApis;

import java.util.List;

public class CityPresenter extends RxPresenter<CityContract.View> implements CityContract.Presenter{
    private final LoginApis mApi;

    public CityPresenter(CityContract.View view) {
        super(view);
        mApi = LoginNetManager.getInstance().getApi();
    }

    @Override
    public void getCityList() {
        addSubscribe(mApi.getCityList().compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<List<CityBean>>>(mView, NetSubscriber.SHOW_ERROR_TOAST){

                    @Override
                    public void onDataSuccess(BaseResponse<List<CityBean>> listBaseResponse) {
                        mView.cityData(listBaseResponse);
                    }


                }));
    }

    @Override
    public void getNewCity() {
        addSubscribe(mApi.getNewCity().compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<List<CityParentBean>>>(mView, NetSubscriber.SHOW_ERROR_VIEW) {
                    @Override
                    public void onDataSuccess(BaseResponse<List<CityParentBean>> listBaseResponse) {
                        mView.newCityData(listBaseResponse);
                    }
                }));
    }
}
