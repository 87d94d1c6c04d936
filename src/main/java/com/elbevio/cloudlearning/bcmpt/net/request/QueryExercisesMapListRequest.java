/*
 * Loads the exercise map for one class and course. The six values given to the constructor are
 * kept in fields and sent, together with the current studentId, as query values to
 * queryCourseLevelListV103 on the main base URL. The list of ExercisesMapBean is forwarded to a
 * NetCallback. Because the fields are fixed and studentId is read on each call, a second enqueue
 * repeats the query for whichever studentId ClUserInfo holds at that time.
 */
package com.elbevio.cloudlearning.bcmpt.net.request;

import com.garrora.xes.app.net.NetHelper;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
import com.elbevio.cloudlearning.bcmpt.bean.ExercisesMapBean;
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig;
import com.elbevio.cloudlearning.bcmpt.net.APIObj;
import com.elbevio.cloudlearning.bcmpt.net.BaseResponse;
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException;
import com.elbevio.cloudlearning.bcmpt.net.HttpCommonHeader;
import com.elbevio.cloudlearning.bcmpt.net.HttpParams;
import com.elbevio.cloudlearning.bcmpt.net.NetCallback;
import com.elbevio.cloudlearning.bcmpt.net.NetSubscriber;

import java.util.List;

/**
 * PackageName: com.elbevio.cloudlearning.bcmpt.net.request
 */
public class QueryExercisesMapListRequest {

    private String mClassId;
    private String mCourseId;
    private int mGradeTyped;
    private String mYear;
    private String mTerm;
    private String mSubjectId;

    public QueryExercisesMapListRequest(String classId, String courseId, int gradeType,
                                        String year, String term, String subjectId) {
        this.mClassId = classId;
        this.mCourseId = courseId;
        this.mGradeTyped = gradeType;
        this.mYear = year;
        this.mTerm = term;
        this.mSubjectId = subjectId;
    }

    public void enqueue(final NetCallback<List<ExercisesMapBean>> netCallback) {
        // Every value must be a String for the query map, so gradeType is concatenated with "",
        // turning 3 into "3". The other six are passed as given, and studentId is read from
        // ClUserInfo at this point.
        HttpParams params = new HttpParams()
                .headers(HttpCommonHeader.commonHeaders())
                .put("studentId", ClUserInfo.getInstance().getStudentId())
                .put("classId", mClassId)
                .put("courseId", mCourseId)
                .put("gradeType", mGradeTyped + "")
                .put("year", mYear)
                .put("term", mTerm)
                .put("subjectId", mSubjectId);

        NetHelper.getInstance().request(APIObj.getInstance(BcmptAPI.class,
                getBaseUrl()).queryExercisesMapListRequest(params.getStringParams()),
                new NetSubscriber<BaseResponse<List<ExercisesMapBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<ExercisesMapBean>> response) {
                        netCallback.onSuccess(response.data);
                    }

                    @Override
                    public void onFailed(ClHttpException e, String message) {
                        netCallback.onError(e, message);
                    }
                });
    }

    /**
     * Same host as QueryCommitTypeRequest and QueryExercisesPreLevelStatusRequest.
     */
    protected String getBaseUrl() {
        return ClConfig.BASE_URL;
    }

}
