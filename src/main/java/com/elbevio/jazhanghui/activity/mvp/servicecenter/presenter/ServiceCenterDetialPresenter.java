/*
 * Serves the service-center detail screen by making one API call per request method and sending
 * each result to the matching view callback. Each call is built from the injected API and put on
 * its schedulers by RxUtil.rxSchedulerHelper. It is wrapped in a NetSubscriber bound to mView and
 * registered with the RxPresenter base through addSubscribe. The only state the methods share is
 * mApi and the attached view. Failure handling varies by method: some subscribers call
 * super.onFailed before the view callback, some override onFailed without it, and one overrides
 * the data and network failure hooks instead.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.presenter;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.BussinessIdToSubjectIdRequestBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseConditionRequestBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseListResponseBean;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.PackageSubjectResponse;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ConditionGroupBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.EvaluateBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.GoodCourceGroupBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ScFilterListBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ServiceCenterBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ServiceCenterCourseListRequestBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ServiceCenterDetialRequestBean;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class ServiceCenterDetialPresenter extends RxPresenter<ServiceCenterDetialContract.View> implements ServiceCenterDetialContract.Presenter {

    /**
     * Injected API client that every request method in this presenter uses.
     */
    private API mApi;

    @Inject
    public ServiceCenterDetialPresenter(API api) {
        mApi = api;
    }

    @Override
    public void getGoodCourse(String serviceCenterId, String grade_id) {
        // Of all the requests here, only this one shows a loading dialog before the call is made.
        mView.showLoadingDialog();
        addSubscribe(mApi.getGoodCources(serviceCenterId, grade_id).compose(RxUtil.<BaseResponse<List<GoodCourceGroupBean>>>rxSchedulerHelper()).subscribeWith(
                new NetSubscriber<BaseResponse<List<GoodCourceGroupBean>>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<List<GoodCourceGroupBean>> result) {
                        mView.onGetGoodCourseSucc(result.getData());
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        // The base handling runs before the view hears about the failure.
                        super.onFailed(errorCode, errorMsg);
                        mView.onGetGoodCourseFail(errorCode, errorMsg);
                    }
                }
        ));
    }

    @Override
    public void getServiceCenterDetial(ServiceCenterDetialRequestBean bean) {

        // missing coordinates are sent as empty strings
        if (bean != null) {
            // TextUtils.isEmpty is true for both null and "", so a null lat becomes "" while a set
            // value such as "39.9" is kept.
            if (TextUtils.isEmpty(bean.lat)) {
                bean.lat = "";
            }
            if (TextUtils.isEmpty(bean.lng)) {
                bean.lng = "";
            }
        }

        // A null bean skips the coordinate step but is still passed to the API call as is.
        addSubscribe(mApi.getServiceCenterDetial(bean).compose(RxUtil.<BaseResponse<ServiceCenterBean>>rxSchedulerHelper()).subscribeWith(
                new NetSubscriber<BaseResponse<ServiceCenterBean>>(mView, NetSubscriber.SHOW_ERROR_VIEW) {
                    @Override
                    public void onDataSuccess(BaseResponse<ServiceCenterBean> result) {
                        // The response's request id goes to the view along with the center data.
                        mView.onGetServiceCenterDetialSucc(result.getData(), result.getRequestId());
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        super.onFailed(errorCode, errorMsg);
                        mView.onGetServiceCenterDetialFail(errorCode, errorMsg);
                    }
                }
        ));
    }

    @Override
    public void getFilter(String city_code, boolean isNeedShowGrades) {
        // The first argument is passed to getScFliter as the city code, together with the grade
        // flag.
        addSubscribe(mApi.getScFliter(city_code, isNeedShowGrades).compose(RxUtil.<BaseResponse<ScFilterListBean>>rxSchedulerHelper()).subscribeWith(
                new NetSubscriber<BaseResponse<ScFilterListBean>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<ScFilterListBean> result) {
                        mView.onGetFilterSucc(result.getData());
                    }
                }
        ));
    }


    @Override
    public void getEvaluateList(String service_center_id) {
        // This fixed preview request uses score tag "1", page size "3" and offset 0, unlike
        // EvaluateListPresenter, which pages 15 at a time from a caller-given offset.
        addSubscribe(mApi.getEvaluateList(service_center_id, "1", "3", 0)
                .compose(RxUtil.rxSchedulerHelper()).subscribeWith(
                        new NetSubscriber<BaseResponse<EvaluateBean>>(mView, NetSubscriber.SHOW_ERROR_VIEW) {
                            @Override
                            public void onDataSuccess(BaseResponse<EvaluateBean> result) {
                                mView.getEvaluateListSuc(result.getData());
                            }

                            @Override
                            public void onFailed(int errorCode, String errorMsg) {
                                super.onFailed(errorCode, errorMsg);
                                mView.getEvaluateListFail(errorCode, errorMsg);
                            }

                        }));
    }

    @Override
    public void getSubjectByTerm(String term_id, List<String> venue_ids) {
        // The request starts from a bean converted from a null condition map. Its grade id and,
        // when given, its venues are then overwritten.
        BussinessIdToSubjectIdRequestBean requestBean = BussinessIdToSubjectIdRequestBean.getFromListBean(CourseConditionRequestBean.convertMapToBean(null));
        // The term id is sent in the grade_id field.
        requestBean.grade_id = term_id;
        // If venue_ids is empty, the field keeps whatever value came from the converted base bean.
        if (!ListUtils.isEmpty(venue_ids)) {
            requestBean.venue_ids = venue_ids;
        }
        addSubscribe(mApi.getHomegetNavigationSubject(requestBean).compose(RxUtil
                .<BaseResponse<List<PackageSubjectResponse>>>rxSchedulerHelper()).subscribeWith(new NetSubscriber<BaseResponse<List<PackageSubjectResponse>>>(mView) {
            @Override
            public void onDataSuccess(BaseResponse<List<PackageSubjectResponse>> result) {
                mView.onGetSubjectByTerm(result.getData());

            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // super.onFailed is not called, so the base failure handling is skipped and only
                // the view callback runs.
                mView.onGetSubjectByTermFaile(errorCode, errorMsg);
            }
        }));

    }

    @Override
    public void getCourseList(ServiceCenterCourseListRequestBean requestBean) {

        // The subject id is read once into a final local so both callbacks report the subject that
        // was requested, even if the bean is changed afterwards.
        final String mSubjectID = requestBean.getSubject_id();
        // The scene label depends on the subject id. A null or empty id gets the recommended
        // label. Any other value, such as "5", gets the subject label.
        if (TextUtils.isEmpty(mSubjectID)) {
            requestBean.setScene("我的-服务中心-推荐");
        } else {
            requestBean.setScene("我的-服务中心-学科");
        }
        addSubscribe(mApi.queryCourseList(requestBean)
                .compose(RxUtil.<BaseResponse<List<CourseListResponseBean>>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<List<CourseListResponseBean>>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<List<CourseListResponseBean>> result) {
                        // Data, request id and the captured subject id are passed on together.
                        mView.onQueryCourseList(result.getData(), result.getRequestId(), mSubjectID);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        // As in getSubjectByTerm, the base failure handling is not called, and the
                        // subject id tells the view which list failed.
                        mView.onQueryCourseListFaile(errorCode, errorMsg, mSubjectID);
                    }
                }));
    }

    /**
     * This request overrides onDataFailed and onNetFailed instead of onFailed, so the view can
     * tell a rejected server reply from a network error.
     */
    @Override
    public void getClassList(String serviceCenterID, boolean isNeedShowGrades) {
        addSubscribe(mApi.queryConditionGroup(serviceCenterID, isNeedShowGrades
        ).compose(RxUtil.<BaseResponse<ConditionGroupBean>>rxSchedulerHelper()
        ).subscribeWith(
                new NetSubscriber<BaseResponse<ConditionGroupBean>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<ConditionGroupBean> data) {
                        mView.onQueryClassListSuc(data.getData());
                    }

                    @Override
                    public void onDataFailed(BaseResponse result) {
                        // The failed response is not passed on, so the view learns only that the
                        // data was rejected.
                        mView.onQueryClassListDataError();
                    }

                    @Override
                    public void onNetFailed(int errorCode, String errorMsg) {
                        // The error code and message are dropped, and the view gets only the fact
                        // that the network failed.
                        mView.onQueryClassListNetError();
                    }
                }));
    }


}
