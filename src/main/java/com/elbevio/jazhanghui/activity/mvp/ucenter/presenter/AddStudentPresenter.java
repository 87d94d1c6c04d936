/*
 * Sends the add-student, parent-info and user-info requests through the injected API and routes
 * each reply back to the attached view. Every request is wrapped in a NetSubscriber bound to mView
 * and registered through addSubscribe. Most callbacks use mView without a null check, so the view
 * must still be attached when replies arrive. After success, both add calls post an AddStudentOtto
 * event on the default EventBus. Both add calls also report every outcome to TrackUtil under one
 * event id, with add_type telling new students from existing ones.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.xeslogin.model.HKParentInfoBean;
import com.garrora.xes.xeslogin.model.UserBean;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AddStudentBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.NewStudentInfoBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment.AddStudentOtto;
import com.elbevio.jazhanghui.activity.utils.RxUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加学员
 *
 */

public class AddStudentPresenter extends RxPresenter<AddStudentContract.View> implements AddStudentContract.Presenter {
    /**
     * Endpoint client given at construction; because the field is named API, every API.x call
     * below goes through this instance and not a static.
     */
    private API API;

    @Inject
    public AddStudentPresenter(API api) {
        API = api;
    }

    @Override
    public void addStudent(AddStudentBean bean) {
        // Success and server-side failure both hand the response to addStudentInfo, so the view
        // must read its status itself; network failure does not call addStudentInfo here.
        addSubscribe(API.addStudent(bean).compose(RxUtil.<BaseResponse<NewStudentInfoBean>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<NewStudentInfoBean>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<NewStudentInfoBean> response) {
                        super.onDataSuccess(response);
                        mView.addStudentInfo(response);
                        // Notifies every subscriber of AddStudentOtto on the default bus; the
                        // event is built with no arguments, so it carries no details of the
                        // student.
                        EventBus.getDefault().post(new AddStudentOtto());
                        // Success payload: fixed toast text, add_type for a new student, isNew set
                        // to 1, and a channel value. The failure branches below send the same keys
                        // without isNew, with the server or network message as toast_value.
                        Map<String, Object> params = new HashMap<>();
                        params.put("toast_value", "添加成功");
                        params.put("add_type", "添加新学员");
                        params.put("isNew", 1);
                        params.put("business_channel", "xesappandroid");
                        TrackUtil.track("14-014-003$0.0.2", params);
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        super.onDataFailed(response);
                        // A failed response still reaches addStudentInfo, unlike addHaveStudent,
                        // whose failure branches never call the view.
                        mView.addStudentInfo(response);
                        Map<String, Object> params = new HashMap<>();
                        params.put("toast_value", response.getMsg());
                        params.put("add_type", "添加新学员");
                        params.put("business_channel", "xesappandroid");
                        TrackUtil.track("14-014-003$0.0.2", params);
                    }

                    @Override
                    public void onNetFailed(int code, String errorMsg) {
                        super.onNetFailed(code, errorMsg);
                        Map<String, Object> params = new HashMap<>();
                        params.put("toast_value", errorMsg);
                        params.put("add_type", "添加新学员");
                        params.put("business_channel", "xesappandroid");
                        TrackUtil.track("14-014-003$0.0.2", params);
                    }
                }));
    }

    @Override
    public void addHaveStudent(AddStudentBean bean) {
        // Mirrors addStudent for an existing student, but only success calls the view, and its
        // tracking payloads carry neither business_channel nor isNew.
        addSubscribe(API.addHaveStudent(bean).compose(RxUtil.<BaseResponse<UserBean>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<UserBean>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<UserBean> response) {
                        super.onDataSuccess(response);
                        mView.addHaveStudentInfo(response);
                        EventBus.getDefault().post(new AddStudentOtto());
                        Map<String, Object> params = new HashMap<>();
                        params.put("toast_value", "添加成功");
                        params.put("add_type", "添加已有学员");
                        TrackUtil.track("14-014-003$0.0.2", params);
                    }

                    @Override
                    public void onNetFailed(int code, String errorMsg) {
                        super.onNetFailed(code, errorMsg);
                        Map<String, Object> params = new HashMap<>();
                        params.put("toast_value", errorMsg);
                        params.put("add_type", "添加已有学员");
                        TrackUtil.track("14-014-003$0.0.2", params);

                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        super.onDataFailed(response);
                        Map<String, Object> params = new HashMap<>();
                        // getMsg is used as it is; a null message is stored as a null map value,
                        // which HashMap accepts.
                        params.put("toast_value", response.getMsg());
                        params.put("add_type", "添加已有学员");
                        TrackUtil.track("14-014-003$0.0.2", params);
                    }
                }));
    }

    @Override
    public void saveHKParentInfo(HKParentInfoBean bean) {
        // Built without an error-mode argument, unlike the add calls, so whatever handling the
        // one-argument NetSubscriber constructor sets up applies here.
        addSubscribe(API.saveHKParentInfo(bean).compose(RxUtil.<BaseResponse<Object>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<Object>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<Object> response) {
                        super.onDataSuccess(response);
                        mView.saveHKParentInfoSucceed();
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        super.onDataFailed(response);
                        mView.saveHKParentInfoFailed(response);
                    }

                    // Every failure that ends in onFailed reports null to the view, so
                    // saveHKParentInfoFailed must cope with a null response.
                    @Override
                    public void onFailed(int code, String errorMsg) {
                        super.onFailed(code, errorMsg);
                        mView.saveHKParentInfoFailed(null);
                    }
                }));
    }

    @Override
    public void getUserInfo(String unionCode) {
        // The union code travels as a bearer token in a custom header; the API call's second
        // argument is an empty string.
        Map<String,String> header = new HashMap<>();
        header.put("Custom-Authorization", "Bearer " + unionCode);
        addSubscribe(API.getUserInfo(header,"").compose(RxUtil.<BaseResponse<UserBean>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<UserBean>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<UserBean> response) {
                        // Does not call super, and skips the view when data is null or the view
                        // has detached, so an empty reply produces no callback.
                        if (response.getData() != null && mView != null) {
                            mView.userInfo(response.getData());
                        }
                    }

                })
        );
    }
}
