/*
 * Runs the student-card screen's network calls through the injected API and routes each reply to
 * the matching StudentCardContract.View callback. Every request is scheduled by
 * RxUtil.rxSchedulerHelper and registered with addSubscribe. Most requests pass SHOW_ERROR_TOAST
 * to NetSubscriber as their error mode. The switch and unbind calls also send TrackUtil events
 * that carry the outcome's toast text, so the view and the analytics record the same result.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.xeslogin.model.UserBean;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.StudentUnreadMsgBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.UnBindeBean;
import com.elbevio.jazhanghui.activity.utils.RxUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class StudentCardPresenter extends RxPresenter<StudentCardContract.View> implements StudentCardContract.Presenter {
    private API API;

    @Inject
    public StudentCardPresenter(API API) {
        this.API = API;
    }

    @Override
    public void changeStudent(final String studentId) {
        addSubscribe(API.changeStudent(studentId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<UnBindeBean>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<UnBindeBean> response) {
                        super.onDataSuccess(response);
                        mView.changeCardInfo(response);
                        // On success the map records the fixed success text plus isNew 0. The
                        // failure branches below leave out isNew and record the server or network
                        // message instead.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("stu_id", studentId);
                        map.put("toast_value", "切换成功");
                        map.put("isNew", 0);
                        map.put("business_channel", "xesappandroid");
                        TrackUtil.track("14-013-007$0.0.2", map);
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        super.onDataFailed(response);
                        mView.changeCardInfo(response);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("stu_id", studentId);
                        map.put("toast_value", response.getMsg());
                        map.put("business_channel", "xesappandroid");
                        TrackUtil.track("14-013-007$0.0.2", map);
                    }

                    // A network failure here only sends tracking; changeCardInfo is not called on
                    // this path, so this override gives the view no callback.
                    @Override
                    public void onNetFailed(int code, String msg) {
                        super.onNetFailed(code, msg);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("stu_id", studentId);
                        map.put("toast_value", msg);
                        map.put("business_channel", "xesappandroid");
                        TrackUtil.track("14-013-007$0.0.2", map);
                    }
                }));

    }

    @Override
    public void unbindStudent(String studentUid, String uid) {
        addSubscribe(API.unbindStudent(studentUid, uid)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<UnBindeBean>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<UnBindeBean> response) {
                        super.onDataSuccess(response);
                        mView.unbindInfo(response);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("toast_value", "已解除关联");
                        TrackUtil.track("14-013-004$0.0.2", map);
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        super.onDataFailed(response);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("toast_value", response.getMsg());
                        TrackUtil.track("14-013-004$0.0.2", map);
                    }

                    @Override
                    public void onNetFailed(int code, String msg) {
                        super.onNetFailed(code, msg);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("toast_value", msg);
                        TrackUtil.track("14-013-004$0.0.2", map);
                    }
                }));

    }

    @Override
    public void getStudentItem() {
        addSubscribe(API.getStudentItem()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<List<UserBean>>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<List<UserBean>> response) {
                        super.onDataSuccess(response);
                        mView.studentItemInfo(response);
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        super.onDataFailed(response);
                        mView.studentItemInfo(response);
                    }


                    @Override
                    public void onNetFailed(int code, String msg) {
                        super.onNetFailed(code, msg);
                        // Nothing is set on this response, so its fields keep whatever defaults
                        // the constructor gives them.
                        BaseResponse<List<UserBean>> response = new BaseResponse<>();
                        mView.studentItemInfo(response);
                    }
                }));

    }

    @Override
    public void getUnreadMsg(HashMap<String, String> map) {
        addSubscribe(API.getUnreadMsg(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<List<StudentUnreadMsgBean>>>(mView, NetSubscriber.ACTION_NONE) {
                    @Override
                    public void onDataSuccess(BaseResponse<List<StudentUnreadMsgBean>> response) {
                        mView.unreadMsgInfo(response);

                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        mView.unreadMsgInfo(response);
                    }

                    @Override
                    public void onNetFailed(int code, String msg) {
                        super.onNetFailed(code, msg);
                        mView.unreadMsgInfo(null);
                    }
                }));
    }

    @Override
    public void getStudentInfo(String studentId) {
        addSubscribe(API.getStudentInfo(studentId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<UserBean>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<UserBean> response) {
                        super.onDataSuccess(response);
                        mView.studentInfo(response);
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        super.onDataFailed(response);
                        mView.studentInfo(response);
                    }


                }));
    }

    @Override
    public void getUserInfo(String token) {
        HashMap<String, String> map = new HashMap<>();
        map.put("Custom-Authorization", "Bearer " + token);
        addSubscribe(API.getUserInfo(map, "")
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<UserBean>>(mView, NetSubscriber.SHOW_ERROR_TOAST) {
                    @Override
                    public void onDataSuccess(BaseResponse<UserBean> response) {
                        // The view gets the unwrapped UserBean only when the data and mView are
                        // both non-null; otherwise the reply is dropped. No failure callbacks are
                        // overridden for this request.
                        if (response.getData() != null && mView != null) {
                            mView.userInfo(response.getData());
                        }
                    }


                }));
    }

}
