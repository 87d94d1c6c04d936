/*
 * Backs the grade step of login: it loads grades, cities and user info, syncs the guest account
 * and submits name and grade changes. Each call goes through a LoginApis request, is scheduled by
 * RxUtil and is held by addSubscribe. The callbacks mostly hand the raw BaseResponse to the view,
 * so success and server failure often reach the same view method, and the view must tell them
 * apart.
 */
package com.garrora.xes.xeslogin.view.presenter;

import com.garrora.saas.corebusiness.network.NetSubscriber;
import com.garrora.saas.corebusiness.network.exception.RxUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.RxPresenter;
import com.garrora.xes.xeslogin.model.ChangeUserInfoBean;
import com.garrora.xes.xeslogin.model.CityBean;
import com.garrora.xes.xeslogin.model.GradeBean;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.garrora.xes.xeslogin.model.UserBean;
import com.garrora.xes.xeslogin.net.LoginNetManager;
import com.garrora.xes.xeslogin.net.api.LoginApis;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GradePresenter extends RxPresenter<GradeContract.View> implements GradeContract.Prenster {
    /**
     * Taken from the LoginNetManager singleton in the constructor and shared by every request
     * below.
     */
    private final LoginApis mApi;

    public GradePresenter(GradeContract.View view) {
        super(view);
        mApi = LoginNetManager.getInstance().getApi();
    }

    @Override
    public void getGradeList(String id) {
        // Success and server failure both reach gradeData with the response, and a network failure
        // sends null, so gradeData must handle all three.
        addSubscribe(mApi.getGradeList(id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<List<GradeBean>>>(mView, NetSubscriber.SHOW_ERROR_VIEW) {
                    @Override
                    public void onDataSuccess(BaseResponse<List<GradeBean>> listBaseResponse) {
                        mView.gradeData(listBaseResponse);
                    }

                    @Override
                    public void onDataFailed(BaseResponse listBaseResponse) {
                        super.onDataFailed(listBaseResponse);
                        mView.gradeData(listBaseResponse);
                    }

                    @Override
                    public void onNetFailed(int code, String Msg) {
                        super.onNetFailed(code, Msg);
                        mView.gradeData(null);
                    }
                }));
    }

    @Override
    public void changeUserNameAndGrade(ChangeUserInfoBean bean) {
        // changeNameAndGradInfo gets the response on success and on server failure alike.
        addSubscribe(mApi.changeUserNameAndGrade(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse baseResponse) {
                        mView.changeNameAndGradInfo(baseResponse);
                    }

                    @Override
                    public void onDataFailed(BaseResponse baseResponse) {
                        super.onDataFailed(baseResponse);
                        mView.changeNameAndGradInfo(baseResponse);
                    }
                }));
    }

    @Override
    public void getGuest(GuestBean bean) {
        addSubscribe(mApi.sycGuest(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<GuestBean>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<GuestBean> guestBeanBaseResponse) {
                        //清除guest缓存
                        PreferenceUtil.clearKey("client_create_guest_key");
                        mView.getGuestInfo(guestBeanBaseResponse);
                    }

                    // On failure the cached guest key is kept, since only onDataSuccess clears it.
                    @Override
                    public void onDataFailed(BaseResponse guestBeanBaseResponse) {
                        super.onDataFailed(guestBeanBaseResponse);
                        mView.getGuestInfo(guestBeanBaseResponse);
                    }
                }));

    }

    @Override
    public void getCityList() {
        addSubscribe(mApi.getCityList()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<List<CityBean>>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<List<CityBean>> listBaseResponse) {
                        mView.cityData(listBaseResponse);
                    }

                    // Unlike the other requests here, these failure callbacks skip the super calls
                    // and only pass the response, or null on network failure, to cityData.
                    @Override
                    public void onDataFailed(BaseResponse listBaseResponse) {
                        mView.cityData(listBaseResponse);
                    }

                    @Override
                    public void onNetFailed(int code, String Msg) {
                        mView.cityData(null);
                    }
                }));
    }

    @Override
    public void getUserInfo(String token,String time) {
        // Sends the token as a Bearer header and the time as talModifyTime; a response without
        // data is dropped, and failures get only NetSubscriber's own handling.
        Map<String, String> header = new HashMap<>();
        header.put("Custom-Authorization", "Bearer " + token);
        Map<String, String> keys = new HashMap<>();
        keys.put("talModifyTime", time);
        addSubscribe(mApi.getUserInfo(header,keys)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<UserBean>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<UserBean> userBeanBaseResponse) {
                        if(userBeanBaseResponse.getData() != null){
                            mView.userInfo(userBeanBaseResponse.getData());
                        }
                    }
                }));
    }

}
