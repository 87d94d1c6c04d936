/*
 * Declares the Retrofit endpoints that the request classes in this package call: each method binds
 * an HTTP verb and a relative path to a Flowable of the server's BaseResponse wrapper, typed by
 * the payload it should decode to. Every parameter travels through @QueryMap, so even the @POST
 * methods place their values in the URL query string and send no body fields. No host is fixed
 * here. Each caller passes its own base URL to APIObj.getInstance, so the same interface serves
 * the IQYI host, ClConfig.NEW_BASE_URL and ClConfig.BASE_URL.
 */
package com.elbevio.cloudlearning.bcmpt.net.request;

import com.elbevio.cloudlearning.bcmpt.bean.AddScoreBean;
import com.elbevio.cloudlearning.bcmpt.bean.AliYunPolicyBean;
import com.elbevio.cloudlearning.bcmpt.bean.AliYunTokenBean;
import com.elbevio.cloudlearning.bcmpt.bean.AnalysisFeedbackBean;
import com.elbevio.cloudlearning.bcmpt.bean.AnswerContentDetailBean;
import com.elbevio.cloudlearning.bcmpt.bean.CommitTypeBean;
import com.elbevio.cloudlearning.bcmpt.bean.ConfigListBean;
import com.elbevio.cloudlearning.bcmpt.bean.ErrorAnswerBean;
import com.elbevio.cloudlearning.bcmpt.bean.ExercisesMapBean;
import com.elbevio.cloudlearning.bcmpt.bean.ExercisesPreLevelStatusBean;
import com.elbevio.cloudlearning.bcmpt.bean.GlobalConfigBean;
import com.elbevio.cloudlearning.bcmpt.bean.IQYIVideoFormat;
import com.elbevio.cloudlearning.bcmpt.bean.InitLoadConfig;
import com.elbevio.cloudlearning.bcmpt.bean.QiYiTokenBean;
import com.elbevio.cloudlearning.bcmpt.bean.QueryOpusByLevelBean;
import com.elbevio.cloudlearning.bcmpt.bean.RankBean;
import com.elbevio.cloudlearning.bcmpt.bean.ScoreNumberBean;
import com.elbevio.cloudlearning.bcmpt.bean.ScorePointBean;
import com.elbevio.cloudlearning.bcmpt.bean.SubjectiveAnswerDetailBean;
import com.elbevio.cloudlearning.bcmpt.net.BaseResponse;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * PackageName: com.elbevio.cloudlearning.bcmpt.net.request
 */
public interface BcmptAPI {

    /**
     * The returned Flowable is lazy: under Retrofit's RxJava adapter the call is made only when
     * something subscribes, such as NetHelper.request in the request classes.
     */
    @GET("ipsHomeApp/initLoad")
    Flowable<BaseResponse<InitLoadConfig>> initLoadRequest(@QueryMap Map<String, String> objectMap);

    /**
     * IQYIObtainVideoUrlRequest calls this with access_token and file_id against
     * ClConfig.IQYI_BASE_URL.
     */
    @GET("file/urllist")
    Flowable<BaseResponse<IQYIVideoFormat>> iqyiObtainVideoUrlRequest(@QueryMap Map<String, String> objectMap);

    /**
     * Obtaining and refreshing both decode into QiYiTokenBean, so one type covers either result.
     */
    @GET("iqiyi/authorize")
    Flowable<BaseResponse<QiYiTokenBean>> iqyiObtainTokenRequest(@QueryMap Map<String, String> objectMap);

    @GET("oauth2/token")
    Flowable<BaseResponse<QiYiTokenBean>> iqyiRefreshTokenRequest(@QueryMap Map<String, String> objectMap);

    /**
     * Shared by QueryAliYunPolicyRequest and QueryAliYunPolicyRequestErrorBook, which differ only
     * in the areaCode they send.
     */
    @GET("config/uploadFileServerApp/getAliCloudUploadPolicy")
    Flowable<BaseResponse<AliYunPolicyBean>> queryAliYunPolicyRequest(@QueryMap Map<String, String> objectMap);

    /**
     * QueryAliYunTokenRequest sends a single policyId entry here.
     */
    @GET("config/uploadFileServerApp/queryAliCloudToken")
    Flowable<BaseResponse<AliYunTokenBean>> queryAliYunTokenRequest(@QueryMap Map<String, String> objectMap);

    @GET("answerContentDetailServerApp/queryAnswerContentDetail")
    Flowable<BaseResponse<List<AnswerContentDetailBean>>> queryAnswerContentDetailRequest(@QueryMap Map<String, String> objectMap);

    @GET("subjectiveAnswerApp/querySubjectiveAnswerDetailPageResultByQuestion")
    Flowable<BaseResponse<SubjectiveAnswerDetailBean>> querySubjectiveAnswerDetailRequest(@QueryMap Map<String, String> objectMap);

    /**
     * Takes no map, so nothing can be added to its query string; the payload is declared as
     * ArrayList rather than List.
     */
    @GET("config/configApp/listFrontGlobalConfig")
    Flowable<BaseResponse<ArrayList<ConfigListBean>>> getListFrontGlobalConfigRequest();

    @POST("homepage/studentInfo/queryStudentHonor")
    Flowable<BaseResponse<ScoreNumberBean>> getScoreNumberRequest(@QueryMap Map<String, String> objectMap);

    @GET("v1/user/queryStudentPointsNew")
    Flowable<BaseResponse<ScorePointBean>> getScorePointRequest(@QueryMap Map<String, String> objectMap);

    @POST("config/ipsmainApp/getGlobalConfigMapListApp")
    Flowable<BaseResponse<GlobalConfigBean>> getGlobalConfigMapListRequest(@QueryMap Map<String, String> objectMap);

    @POST("examServerSecondApp/queryRanking")
    Flowable<BaseResponse<RankBean>> queryRankingRequest(@QueryMap Map<String, String> map);

    @POST("uploadFileServerApp/addAliCloudLogSelf")
    Flowable<BaseResponse<Object>> uploadLogRequest(@QueryMap Map<String, String> map);

    @POST("uploadFileServerApp/fileServerUpload")
    Flowable<BaseResponse<AliYunTokenBean>> uploadIPSFileRequest(@QueryMap Map<String, String> map);

    /**
     * Has no parameters; QueryCommitTypeRequest calls it without building HttpParams.
     */
    @GET("examServerSecondApp/queryCommitType")
    Flowable<BaseResponse<List<CommitTypeBean>>> queryCommitTypeRequest();

    @POST("studentOpusServerApp/queryOpusByLevel")
    Flowable<BaseResponse<List<QueryOpusByLevelBean>>> queryOpusByLevelRequest(@QueryMap Map<String, String> map);

    /**
     * QueryExercisesMapListRequest fills this map with studentId, classId, courseId, gradeType,
     * year, term and subjectId.
     */
    @GET("ipsmainApp/queryCourseLevelListV103")
    Flowable<BaseResponse<List<ExercisesMapBean>>> queryExercisesMapListRequest(@QueryMap Map<String, String> map);

    /**
     * The payload is a bare list of integers rather than a bean.
     */
    @POST("icsApp/queryAnalysisStatus")
    Flowable<BaseResponse<List<Integer>>> queryAnalysisStatusRequest(@QueryMap Map<String, String> map);

    /**
     * QueryExercisesPreLevelStatusRequest fills this map from a CourseBean plus the current
     * studentId.
     */
    @GET("ipsmainApp/queryPrepareCourseLevelStatus")
    Flowable<BaseResponse<ExercisesPreLevelStatusBean>> queryExercisesPreLevelStatusRequest(@QueryMap Map<String, String> map);


    /* 详细说明错误理由 */
    @GET("analysisFeedbackServerApp/queryAnalysisFeedbackList")
    Flowable<BaseResponse<List<AnalysisFeedbackBean>>> queryAnalysisFeedbackRequest(@QueryMap Map<String, String> map);

    /* 详细列表头部显示获取学子分展示分 */
    @POST("scoreApp/queryStudentTotalScore")
    Flowable<BaseResponse<ScorePointBean>> queryScorePointRequest(@QueryMap Map<String, String> map);

    /**
     * The reply decodes into AddScoreBean, while queryScorePointRequest under the same scoreApp
     * prefix decodes into ScorePointBean.
     */
    @POST("scoreApp/addScore")
    Flowable<BaseResponse<AddScoreBean>> queryAddScoreRequest(@QueryMap Map<String, String> map);

    /**
     * Returns a List directly inside BaseResponse, with no paging wrapper declared.
     */
    @GET("recommendServerApp/getErrorAnswerListByLevel")
    Flowable<BaseResponse<List<ErrorAnswerBean>>> queryErrorAnswerRequest(@QueryMap Map<String, String> map);

    /* 获取模考分数 */
    @GET("examServerSecondApp/getPassScore")
    Flowable<BaseResponse<Map<String, Integer>>> getPassScoreRequest(@QueryMap Map<String, String> map);


}
