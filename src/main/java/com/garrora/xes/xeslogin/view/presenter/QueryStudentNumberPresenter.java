/*
 * Fetches user cards, a cellphone code and the city list for a QueryStudentNumberContract view.
 * Each method builds its call from LoginApis, applies RxUtil's scheduler transformer and
 * subscribes with a NetSubscriber whose callbacks forward the response to one view method. It does
 * no connectivity check and does not test the view for null before calling it.
 */
package com.garrora.xes.xeslogin.view.presenter;

import com.garrora.saas.corebusiness.network.NetSubscriber;
import com.garrora.saas.corebusiness.network.exception.RxUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.RxPresenter;
import com.garrora.xes.xeslogin.model.CellphoneBean;
import com.garrora.xes.xeslogin.model.CityBean;
import com.garrora.xes.xeslogin.model.UserCardBean;
import com.garrora.xes.xeslogin.net.LoginNetManager;
import com.garrora.xes.xeslogin.net.api.LoginApis;

import java.util.List;

public class QueryStudentNumberPresenter extends RxPresenter<QueryStudentNumberContract.View> implements QueryStudentNumberContract.Presenter {

    private final LoginApis mApi;

    public QueryStudentNumberPresenter(QueryStudentNumberContract.View view) {
        super(view);
        mApi = LoginNetManager.getInstance().getApi();
    }

    @Override
    public void queryStudentNum(UserCardBean userCardBean) {
        addSubscribe(mApi.getUserCard(userCardBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<List<UserCardBean>>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<List<UserCardBean>> bean) {
                        // Both success and server failure go to getUserCard, so the view tells
                        // them apart from the response itself.
                        mView.getUserCard(bean);
                    }

                    @Override
                    public void onDataFailed(BaseResponse bean) {
                        mView.getUserCard(bean);
                    }
                }));
    }

    @Override
    public void getCellphoneCode(CellphoneBean cellphoneBean) {
        addSubscribe(mApi.getCellphoneCode(cellphoneBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse bean) {
                        // Only success reaches the view; failures are left to NetSubscriber, built
                        // here with SHOW_ERROR_TOAST.
                        mView.code(bean);
                    }
                }));
    }

    @Override
    public void getCityList() {
        addSubscribe(mApi.getCityList()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<List<CityBean>>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<List<CityBean>> bean) {
                        mView.cityData(bean);
                    }
                }));
    }
}
