/*
 * Sends the cross-report screen's network requests and passes each result to the matching
 * CrossActivityContract.View callback. Each method builds an observable from the injected API,
 * composes it with RxUtil.rxSchedulerHelper, subscribes a NetSubscriber and registers it through
 * addSubscribe. Subscribers created with SHOW_ERROR_TOAST call the super handler first and report
 * only success to the view. The other subscribers skip super and report three cases: success, a
 * data failure (as the failed response) and a network failure (as null). The code uses mView from
 * RxPresenter directly, so a view must be attached before any request.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.presenter;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.CourseInfoBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.CrossGroupsBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.CrossListRequestBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.CrossReportEntrance;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.CrossReportParentBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.MyChildCourseBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.MyChildCourseResultBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.QueryKeyResultBean;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.ResultBean;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class CrossActivityPresenter extends RxPresenter<CrossActivityContract.View> implements CrossActivityContract.Prenster {
    /**
     * The field has the same name as its type, and Java resolves the name to the variable first.
     * Calls such as API.getCrossList therefore go through this injected instance.
     */
    private API API;
    @Inject
    public CrossActivityPresenter(API API) {
        this.API = API;
    }
    @Override
    public void getCrossReport(String useType) {
        // When no student_id is stored, no request is sent and the view gets null. That is the
        // same value it gets on a network failure, so the view cannot tell the two cases apart.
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
                // The view receives the failed response itself, typed the same way as a success.
                // It must tell the two apart on its own.
                mView.crossReportInfo(data);
            }

            @Override
            public void onNetFailed(int code, String reason) {
                // Network failure is reported as null, and code and reason are not passed on.
                mView.crossReportInfo(null);
            }
        }));
    }

    @Override
    public void getCrossList(CrossListRequestBean info) {
        addSubscribe(API.getCrossList(info).compose(RxUtil.<BaseResponse<CrossReportParentBean>>rxSchedulerHelper()).subscribeWith(new NetSubscriber<BaseResponse<CrossReportParentBean>>(mView) {
            @Override
            public void onDataSuccess(BaseResponse<CrossReportParentBean> data) {
                mView.crossListResult(data);
            }

            @Override
            public void onDataFailed(BaseResponse data) {
                mView.crossListResult(data);
            }

            @Override
            public void onNetFailed(int code, String reason) {
                // Null here means a transport failure, not an empty list.
                mView.crossListResult(null);
            }
        }));
    }

    @Override
    public void getMyChildCourse(MyChildCourseBean info, String classId) {
        // Only success is overridden here. After a failed response or a network error,
        // myChildCourseList is not called, and reporting is left to NetSubscriber under
        // SHOW_ERROR_TOAST.
        addSubscribe(API.getMyChildCourse(info).compose(RxUtil.<BaseResponse<List<MyChildCourseResultBean>>>rxSchedulerHelper()).subscribeWith(new NetSubscriber<BaseResponse<List<MyChildCourseResultBean>>>(mView,NetSubscriber.SHOW_ERROR_TOAST) {
            @Override
            public void onDataSuccess(BaseResponse<List<MyChildCourseResultBean>> data) {
                super.onDataSuccess(data);
                // classId is never sent to the server. It is only passed back to the view together
                // with the result.
                mView.myChildCourseList(data,classId);
            }


        }));
    }

    @Override
    public void cancelReport(final String courseId, final String classId, final String registerId) {
        addSubscribe(API.cancelReport(registerId).compose(RxUtil.<BaseResponse>rxSchedulerHelper()).subscribeWith(new NetSubscriber<BaseResponse>(mView,NetSubscriber.SHOW_ERROR_TOAST) {

            @Override
            public void onDataSuccess(BaseResponse data) {
                super.onDataSuccess(data);
                mView.cancelReportInfo(data,classId,registerId);
            }
        }));
    }

    @Override
    public void sortReport(final String courseId, String classId, final String groupsId) {
        // Only classId goes to the server. groupsId is passed to sortReportInfo for success, data
        // failure and network failure, so the view is notified after each attempt, with null data
        // when the network fails.
        addSubscribe(API.sortReport(classId).compose(RxUtil.<BaseResponse>rxSchedulerHelper()).subscribeWith(new NetSubscriber<BaseResponse>(mView,NetSubscriber.SHOW_ERROR_TOAST) {

            @Override
            public void onDataSuccess(BaseResponse data) {
                super.onDataSuccess(data);
                mView.sortReportInfo(data,groupsId);
            }

            @Override
            public void onDataFailed(BaseResponse data) {
                super.onDataFailed(data);
                mView.sortReportInfo(data,groupsId);
            }

            @Override
            public void onNetFailed(int code, String reason) {
                super.onNetFailed(code, reason);
                mView.sortReportInfo(null,groupsId);
            }
        }));
    }

    @Override
    public void getCourseInfo(String courseId, String childId) {
        // The course is looked up by childId alone. courseInfo is called only on success.
        addSubscribe(API.getCourseInfo(childId).compose(RxUtil.<BaseResponse<CourseInfoBean>>rxSchedulerHelper()).subscribeWith(new NetSubscriber<BaseResponse<CourseInfoBean>>(mView,NetSubscriber.SHOW_ERROR_TOAST) {

            @Override
            public void onDataSuccess(BaseResponse<CourseInfoBean> data) {
                super.onDataSuccess(data);
                mView.courseInfo(data);
            }
        }));
    }

    @Override
    public void getCrossPreResult() {
        // Uses the same three-way mapping as getCrossReport, but with no stored-id check, so the
        // request is always sent.
        addSubscribe(API.getCrossPreResult().compose(RxUtil.<BaseResponse<ResultBean>>rxSchedulerHelper()).subscribeWith(new NetSubscriber<BaseResponse<ResultBean>>(mView) {

            @Override
            public void onDataSuccess(BaseResponse<ResultBean> data) {
                mView.crossPreResult(data);
            }

            @Override
            public void onDataFailed(BaseResponse data) {
                mView.crossPreResult(data);
            }

            @Override
            public void onNetFailed(int code, String reason) {
                mView.crossPreResult(null);
            }
        }));
    }

    @Override
    public void crossReportCourse(CrossGroupsBean info) {
        // info is passed to API.crossReportCourse unchanged. The result goes to crossReportResult:
        // the response on success or data failure, null on network failure.
        addSubscribe(API.crossReportCourse(info).compose(RxUtil.<BaseResponse<ResultBean>>rxSchedulerHelper()).subscribeWith(new NetSubscriber<BaseResponse<ResultBean>>(mView) {


            @Override
            public void onDataSuccess(BaseResponse<ResultBean> data) {
                mView.crossReportResult(data);
            }

            @Override
            public void onDataFailed(BaseResponse data) {
                mView.crossReportResult(data);
            }

            @Override
            public void onNetFailed(int code, String reason) {
                mView.crossReportResult(null);
            }
        }));
    }

    @Override
    public void queryKey(ResultBean info) {
        // info is passed to API.queryKey unchanged. The view gets the response on success or data
        // failure and null when the network fails.
        addSubscribe(API.queryKey(info).compose(RxUtil.<BaseResponse<QueryKeyResultBean>>rxSchedulerHelper()).subscribeWith(new NetSubscriber<BaseResponse<QueryKeyResultBean>>(mView) {

            @Override
            public void onDataSuccess(BaseResponse<QueryKeyResultBean> data) {
                mView.queryKeyResult(data);
            }

            @Override
            public void onDataFailed(BaseResponse data) {
                mView.queryKeyResult(data);
            }

            @Override
            public void onNetFailed(int code, String reason) {
                mView.queryKeyResult(null);
            }
        }));
    }
}
