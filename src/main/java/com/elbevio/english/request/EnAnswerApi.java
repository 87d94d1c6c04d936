package com.elbevio.english.request;

import com.elbevio.cloudlearning.bcmpt.net.BaseResponse;
import com.elbevio.cloudlearning.englishtools.utills.bean.CourseStudyHomeUrlBean;
import com.elbevio.cloudlearning.englishtools.utills.bean.SubjectChsListenListBean;
import com.elbevio.cloudlearning.englishtools.utills.bean.SubjectPassiveListenBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The English pages' requests: where a course package's study opens (base EnglishConfig.ENGLISH_COURSE_STUDY_URL)
 * and the radio's channel lists (base EnglishConfig.ENGLISH_PASSIVE_BASE_URL). Paths chosen: the tree names none.
 */
public interface EnAnswerApi {
    /** the page a course package's study opens into */
    @FormUrlEncoded
    @POST("englishstudy/courseStudy/homeUrl")
    Flowable<BaseResponse<CourseStudyHomeUrlBean>> queryCourseStudyRouter(@Field("modelId") String modelId,
                                                                           @Field("classLevelId") String classLevelId,
                                                                           @Field("year") String year,
                                                                           @Field("termId") String termId,
                                                                           @Field("gradeGroupId") String gradeGroupId,
                                                                           @Field("gradeId") String gradeId,
                                                                           @Field("studentId") String studentId);

    /** the composite channels for the learner's English classes (body: studentId, classList) */
    @POST("channel/composite")
    Flowable<BaseResponse<SubjectPassiveListenBean>> queryCompositeChannel(@Body Map<String, Object> body);

    /** a page of the book channels for the learner's English classes (body: studentId, classList, pageNo, pageSize) */
    @POST("channel/books")
    Flowable<BaseResponse<SubjectPassiveListenBean>> queryBookChannel(@Body Map<String, Object> body);

    /** the radio's Chinese listening lists */
    @FormUrlEncoded
    @POST("listenlist/chinese")
    Flowable<BaseResponse<List<SubjectChsListenListBean>>> queryChsListenList(@Field("studentId") String studentId);
}
