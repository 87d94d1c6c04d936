/*
 * Fetches teacher details, a teacher's paged course list and the term filter options through the
 * injected API. Each request runs through RxUtil's schedulers and is registered with addSubscribe.
 * The course-list and term requests both read a tab id from the IHomeBaseInfoManager
 * implementation looked up through ISPIExtKt, so that implementation must be available when they
 * are called. Course-list failures reuse the teacher-info failure callbacks, so the view cannot
 * tell those two requests apart by callback.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import android.text.TextUtils;

import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherInfo;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager;
import com.elbevio.business.spi.ISPIExtKt;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYListDataResponse;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYTermConditionDataResponse;
import com.elbevio.jazhanghui.activity.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class TeacherInfoPresenter extends RxPresenter<TeacherInfoContract.View> implements TeacherInfoContract.Presenter {
    private API API;

    @Inject
    public TeacherInfoPresenter(API API) {
        this.API = API;
    }

    @Override
    public void getTeacherInfo(String teacherId, boolean isTutor, String cityCode, String campusCode) {
        addSubscribe(API.getTeacherInfo(teacherId, isTutor, cityCode, campusCode)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<TeacherInfo>>(mView, NetSubscriber.SHOW_ERROR_VIEW) {
                    @Override
                    public void onDataSuccess(BaseResponse<TeacherInfo> response) {
                        // Success skips super.onDataSuccess and hides the loading dialog itself
                        // before handing over the data.
                        mView.hideLoadingDialog();
                        mView.getTeacherInfoSucc(response.getData());
                    }

                    @Override
                    public void onNetFailed(int code, String msg) {
                        super.onNetFailed(code, msg);
                        mView.getTeacherInfoNetError();
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        super.onDataFailed(response);
                        mView.getTeacherInfoFail();
                    }
                }));

    }


    @Override
    public void getTeacherCourseInfo(boolean isTeacher, String teacherId, String term, int page, String cityCode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        // Teacher and tutor ids go under different keys, so only one of teaId or tutorTeaId is
        // ever present.
        if (isTeacher) {
            map.put("teaId", teacherId);
        } else {
            map.put("tutorTeaId", teacherId);
        }
        map.put("cla_term_id", term);
        // tabType is the current home tab's id as text, read from the service implementation each
        // time the method is called.
        map.put("tabType", "" + ISPIExtKt.getImplementation(IHomeBaseInfoManager.class).getHomeTab4Request().getId());
        map.put("selectCity", cityCode);
        addSubscribe(API.getPyTeacherLessonList(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<PYListDataResponse>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<PYListDataResponse> response) {
                        // page and term are captured from the arguments and passed back, so the
                        // view can match the data to its request. super is not called here.
                        mView.onGetLessonListDataSuccess(page, term, response.getData());
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        super.onDataFailed(response);
                        mView.getTeacherInfoFail();
                    }

                    @Override
                    public void onNetFailed(int code, String msg) {
                        super.onNetFailed(code, msg);
                        mView.getTeacherInfoNetError();
                    }
                }));
    }

    @Override
    public void getTermCondition(String teacherId, String cityCode) {
        Map<String, String> params = new HashMap<>();
        params.put("teaId", teacherId);
        params.put("cityCode", "010");
        params.put("tabType", "" + ISPIExtKt.getImplementation(IHomeBaseInfoManager.class).getHomeTab4Request().getId());
        XesCityUtils.City specificTypeShowCity = ISPIExtKt.getImplementation(IHomeBaseInfoManager.class).getSpecificTypeShowCity();
        if (specificTypeShowCity != null) {
            params.put("cityCode", specificTypeShowCity.getCityCode());
        }
        if (!TextUtils.isEmpty(cityCode)) {
            params.put("selectCity", cityCode);
        }
        addSubscribe(API.getTermCondition(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new NetSubscriber<BaseResponse<PYTermConditionDataResponse>>(mView) {
                    @Override
                    public void onDataSuccess(BaseResponse<PYTermConditionDataResponse> response) {
                        // isSuccess is checked again here; when it is false the method does
                        // nothing, so the view gets no callback for that response.
                        if (response.isSuccess()) {
                            PYTermConditionDataResponse data = response.getData();
                            mView.onGetTermConditionDataSuccess(data);
                        }
                    }

                    @Override
                    public void onDataFailed(BaseResponse response) {
                        super.onDataFailed(response);
                        // The server's status code and message are forwarded to the view.
                        mView.onGetTermConditionDataFail(response.getStatusCode(), response.getMsg());
                    }

                    @Override
                    public void onNetFailed(int code, String msg) {
                        super.onNetFailed(code, msg);
                        mView.onGetTermConditionDataNetError(code, msg);
                    }
                }));
    }
}
