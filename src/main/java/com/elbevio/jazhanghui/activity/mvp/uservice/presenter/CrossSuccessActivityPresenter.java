/*
 * Sends the requests declared by CrossSuccessActivityContract through the injected API and
 * forwards each outcome to the view. Each method builds the observable, composes it with
 * RxUtil.rxSchedulerHelper, subscribes a NetSubscriber and registers it through addSubscribe.
 * Subscribers created with SHOW_ERROR_TOAST call super and report only success. The others report
 * success, data failure, and network failure as null. mView comes from RxPresenter and is used
 * directly.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.presenter;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.ClassGroupsBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.CourseInfoBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.CrossListRequestBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.CrossReportEntrance;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.MyChildCourseBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.MyChildCourseResultBean;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class CrossSuccessActivityPresenter extends RxPresenter<CrossSuccessActivityContract.View> implements CrossSuccessActivityContract.Prenster {
    /**
     * This field also shares its name with its type, so API.x(...) calls resolve to this instance.
     */
    private API API;
    @Inject
    public CrossSuccessActivityPresenter(API API) {
        this.API = API;
    }
    @Override
    public void getCourseInfo(String courseId, String childId) {
        // Only childId is sent. courseInfo is called only when the request succeeds.
        addSubscribe(API.getCourseInfo(childId).compose(RxUtil.<BaseResponse<CourseInfoBean>>rxSchedulerHelper()).subscribeWith(new NetSubscriber<BaseResponse<CourseInfoBean>>(mView,NetSubscriber.SHOW_ERROR_TOAST) {

            @Override
            public void onDataSuccess(BaseResponse<CourseInfoBean> data) {
                super.onDataSuccess(data);
                mView.courseInfo(data);
            }
        }));
    }

    @Override
    public void getCrossList(CrossListRequestBean info) {
        // The list comes from API.crossSuccessList, not API.getCrossList, and arrives as a plain
        // list of ClassGroupsBean.
        addSubscribe(API.crossSuccessList(info).compose(RxUtil.<BaseResponse<List<ClassGroupsBean>>>rxSchedulerHelper()).subscribeWith(new NetSubscriber<BaseResponse<List<ClassGroupsBean>>>(mView) {
            @Override
            public void onDataSuccess(BaseResponse<List<ClassGroupsBean>> data) {
                mView.crossListResult(data);
            }

            @Override
            public void onDataFailed(BaseResponse data) {
                mView.crossListResult(data);
            }

            @Override
            public void onNetFailed(int code, String reason) {
                // Null marks a network failure, so the view must not treat it as an empty list.
                mView.crossListResult(null);
            }
        }));
    }

    @Override
    public void reCross(String childId) {
        // On success the view gets reCrossResult. On failure there is no view callback, and any
        // message comes from NetSubscriber with SHOW_ERROR_TOAST.
        addSubscribe(API.reCross(childId).compose(RxUtil.<BaseResponse>rxSchedulerHelper()).subscribeWith(new NetSubscriber<BaseResponse>(mView,NetSubscriber.SHOW_ERROR_TOAST) {

            @Override
            public void onDataSuccess(BaseResponse data) {
                super.onDataSuccess(data);
                mView.reCrossResult(data);
            }
        }));
    }

    @Override
    public void getCrossReport(String useType) {
        // Without a stored student_id, no request is sent and the view gets null, the same value
        // used for a network failure.
        if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id")))
        {
            mView.crossReportInfo(null);
            return;
        }
        addSubscribe(API.getCrossReport().compose(RxUtil.<BaseResponse<CrossReportEntrance>>rxSchedulerHelper()).subscribeWith(new NetSubscriber<BaseResponse<CrossReportEntrance>>(mView) {
            @Override
            public void onDataSuccess(BaseResponse<CrossReportEntrance> data) {
                mView.crossReportInfo(data);
            }

            @Override
            public void onDataFailed(BaseResponse data) {
                mView.crossReportInfo(data);
            }

            @Override
            public void onNetFailed(int code, String reason) {
                mView.crossReportInfo(null);
            }
        }));
    }

    @Override
    public void getMyChildCourse(MyChildCourseBean info, String classId) {
        // Only success reaches myChildCourseList. classId is passed back to the view and is never
        // sent to the server.
        addSubscribe(API.getMyChildCourse(info).compose(RxUtil.<BaseResponse<List<MyChildCourseResultBean>>>rxSchedulerHelper()).subscribeWith(new NetSubscriber<BaseResponse<List<MyChildCourseResultBean>>>(mView,NetSubscriber.SHOW_ERROR_TOAST) {
            @Override
            public void onDataSuccess(BaseResponse<List<MyChildCourseResultBean>> data) {
                super.onDataSuccess(data);
                mView.myChildCourseList(data,classId);
            }


        }));
    }
}
