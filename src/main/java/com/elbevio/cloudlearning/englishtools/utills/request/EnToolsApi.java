package com.elbevio.cloudlearning.englishtools.utills.request;

import com.elbevio.cloudlearning.bcmpt.net.BaseResponse;
import com.elbevio.cloudlearning.englishtools.utills.bean.ClassSubjectListBean;

import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The English exercise server's requests (base address: EnglishConfig.ENGLISH_EXERCISE_BASE_URL).
 * Paths chosen: the tree names none.
 */
public interface EnToolsApi {
    /** the learner's exercise-book task moves on (body: eId, lId, studentId) */
    @POST("exerciseBook/task/update")
    Flowable<BaseResponse<Object>> exeTaskUpdate(@Body RequestBody body);

    /** the learner's classes by subject, in study and ended */
    @FormUrlEncoded
    @POST("student/classSubject")
    Flowable<BaseResponse<ClassSubjectListBean>> queryClassSubject(@Field("studentId") String studentId);

    /** the learner's English classes, before the exercise pages open (body: a JSON list of CommitStudentInfoModule) */
    @POST("student/info/commit")
    Flowable<BaseResponse<Object>> commitStudentInfo(@Body RequestBody body);
}
