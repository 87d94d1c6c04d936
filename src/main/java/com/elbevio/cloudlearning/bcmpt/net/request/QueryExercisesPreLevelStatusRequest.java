/*
 * Queries a level status for one course. The CourseBean given to the constructor supplies class
 * id, course id, level id, passed flag, type, order, start time and term id, which are sent with
 * the current studentId to queryPrepareCourseLevelStatus on the main base URL. The
 * ExercisesPreLevelStatusBean reply goes to a NetCallback. The bean's getters are called only when
 * enqueue runs, not at construction.
 */
package com.elbevio.cloudlearning.bcmpt.net.request;

import com.garrora.xes.app.net.NetHelper;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
import com.elbevio.cloudlearning.bcmpt.bean.CourseBean;
import com.elbevio.cloudlearning.bcmpt.bean.ExercisesPreLevelStatusBean;
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig;
import com.elbevio.cloudlearning.bcmpt.net.APIObj;
import com.elbevio.cloudlearning.bcmpt.net.BaseResponse;
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException;
import com.elbevio.cloudlearning.bcmpt.net.HttpCommonHeader;
import com.elbevio.cloudlearning.bcmpt.net.HttpParams;
import com.elbevio.cloudlearning.bcmpt.net.NetCallback;
import com.elbevio.cloudlearning.bcmpt.net.NetSubscriber;

/**
 * PackageName: com.elbevio.cloudlearning.bcmpt.net.request
 */
public class QueryExercisesPreLevelStatusRequest {

    /**
     * Held by reference. A null bean is accepted by the constructor but makes enqueue throw at the
     * first getter call.
     */
    private CourseBean mCourseBean;

    public QueryExercisesPreLevelStatusRequest(CourseBean courseBean) {
        this.mCourseBean = courseBean;
    }

    public void enqueue(final NetCallback<ExercisesPreLevelStatusBean> netCallback) {
        // Four of the values go through + "" so that non-String values become text for the query
        // map. For example, an order of 2 is sent as "2", and a null object would be sent as the
        // text "null".
        HttpParams params = new HttpParams()
                .headers(HttpCommonHeader.commonHeaders())
                .put("studentId", ClUserInfo.getInstance().getStudentId())
                .put("classId", mCourseBean.getClassId())
                .put("courseId", mCourseBean.getId())
                .put("courseLevelId", mCourseBean.getLevelId())
                .put("isPassed", mCourseBean.getIsPassed() + "")
                .put("type", mCourseBean.getType() + "")
                .put("order", mCourseBean.getOrder() + "")
                .put("startTime", mCourseBean.getStartTime() + "")
                .put("termId", mCourseBean.getTermId());

        NetHelper.getInstance().request(APIObj.getInstance(BcmptAPI.class,
                getBaseUrl()).queryExercisesPreLevelStatusRequest(params.getStringParams()),
                new NetSubscriber<BaseResponse<ExercisesPreLevelStatusBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ExercisesPreLevelStatusBean> response) {
                        netCallback.onSuccess(response.data);
                    }

                    @Override
                    public void onFailed(ClHttpException e, String message) {
                        netCallback.onError(e, message);
                    }
                });
    }

    protected String getBaseUrl() {
        return ClConfig.BASE_URL;
    }

}
