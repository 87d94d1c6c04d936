/*
 * Issues the course list screen's five requests through the injected API. Each request is composed
 * with RxUtil's scheduler helper and registered with addSubscribe. Results come back through one
 * view callback per request. Except for getSubject, failures also reach that callback, as the
 * failed response or as null. The NetSubscriber mode differs by request: the grade request uses
 * the default constructor, subject and course data use SHOW_ERROR_VIEW and call super, and the two
 * filter requests use ACTION_NONE without calling super.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.presenter;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.CourseFilterBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.CourseStyleBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.FirstRequestBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.NewCourseDataBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.NewSubjectBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.PeiYouGradeItem;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SecondRequestBean;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class NewCourseListPresenter extends RxPresenter<NewCourseListContract.View> implements NewCourseListContract.Presenter {
    private API API;

    @Inject
    public NewCourseListPresenter(API api) {
        this.API = api;
    }

    @Override
    public void getGradeListInfo(String versionId) {
        addSubscribe(API.getGradeInfoList(versionId).compose(RxUtil.<BaseResponse<List<PeiYouGradeItem>>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<List<PeiYouGradeItem>>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<List<PeiYouGradeItem>> value) {
                        // Both branches pass the response on, so a null or empty grade list still
                        // reaches the view. The view must check getData itself.
                        if (value.getData() != null && value.getData().size() > 0) {
                            mView.onGetGradeListInfo(value);
                        } else {
                            mView.onGetGradeListInfo(value);
                        }
                    }

                    @Override
                    public void onDataFailed(BaseResponse baseResponse) {
                        // A data-level failure reaches the view as a null response, not as the
                        // failed one.
                        mView.onGetGradeListInfo(null);
                    }

                    @Override
                    public void onNetFailed(int code, String msg) {
                        // Only network failures use the separate failure callback, which receives
                        // the code; msg is not passed on.
                        mView.onGetGradeListFailed(code);
                    }
                }));
    }

    @Override
    public void getSubject(String gradeId,String dataType){
        // Uses SHOW_ERROR_VIEW mode. Both failure overrides only call super, so failures never
        // reach subjectInfo.
        addSubscribe(API.getSubject(gradeId,dataType).compose(RxUtil.<BaseResponse<List<NewSubjectBean>>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<List<NewSubjectBean>>>(mView,NetSubscriber.SHOW_ERROR_VIEW){
                    @Override
                    public void onDataSuccess(BaseResponse<List<NewSubjectBean>> value) {
                        // Base handling runs first, and then the response goes to the view
                        // unchanged.
                        super.onDataSuccess(value);
                        mView.subjectInfo(value);
                    }

                    @Override
                    public void onDataFailed(BaseResponse baseResponse) {
                        super.onDataFailed(baseResponse);
                    }

                    @Override
                    public void onNetFailed(int code, String msg) {
                        super.onNetFailed(code, msg);
                    }
                }));
    }

    @Override
    public void firstFilter(FirstRequestBean requestBean){
        // Uses ACTION_NONE, and no override calls super, so each outcome goes only to firstResult:
        // the success response, the failed response, or null for a network failure.
        addSubscribe(API.firstFilter(requestBean).compose(RxUtil.<BaseResponse<CourseStyleBean>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<CourseStyleBean>>(mView,NetSubscriber.ACTION_NONE){
                    @Override
                    public void onDataSuccess(BaseResponse<CourseStyleBean> value) {
                        mView.firstResult(value);
                    }

                    @Override
                    public void onDataFailed(BaseResponse baseResponse) {
                        // The failed response is passed as a raw BaseResponse through the same
                        // callback as a success.
                        mView.firstResult(baseResponse);
                    }

                    @Override
                    public void onNetFailed(int code, String msg) {
                        mView.firstResult(null);
                    }
                }));
    }

    @Override
    public void secondFilter(SecondRequestBean requestBean){
        // Handled the same way as firstFilter: secondResult gets the response, the failed
        // response, or null.
        addSubscribe(API.secondFilter(requestBean).compose(RxUtil.<BaseResponse<CourseFilterBean>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<CourseFilterBean>>(mView,NetSubscriber.ACTION_NONE){
                    @Override
                    public void onDataSuccess(BaseResponse<CourseFilterBean> value) {
                        mView.secondResult(value);
                    }

                    @Override
                    public void onDataFailed(BaseResponse baseResponse) {
                        mView.secondResult(baseResponse);
                    }

                    @Override
                    public void onNetFailed(int code, String msg) {
                        mView.secondResult(null);
                    }
                }));
    }

    @Override
    public void getCourseData(SecondRequestBean requestBean){
        // Uses SHOW_ERROR_VIEW, and every override calls super first. NetSubscriber's base
        // handling runs before courseList receives the response, the failed response, or null.
        addSubscribe(API.getCourseData(requestBean).compose(RxUtil.<BaseResponse<NewCourseDataBean>>rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<NewCourseDataBean>>(mView,NetSubscriber.SHOW_ERROR_VIEW){
                    @Override
                    public void onDataSuccess(BaseResponse<NewCourseDataBean> value) {
                        super.onDataSuccess(value);
                        mView.courseList(value);
                    }

                    @Override
                    public void onDataFailed(BaseResponse baseResponse) {
                        super.onDataFailed(baseResponse);
                        mView.courseList(baseResponse);
                    }

                    @Override
                    public void onNetFailed(int code, String msg) {
                        super.onNetFailed(code, msg);
                        mView.courseList(null);
                    }
                }));
    }

}
