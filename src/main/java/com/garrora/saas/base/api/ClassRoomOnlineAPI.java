/*
 * Retrofit interface for after-class exercise requests: detail, question detail, answer
 * submission, commit status, game resources, navigation config, cloud storage config and report
 * sharing. Each method takes a header map from the caller and returns an RxJava Flowable. Only the
 * two POST calls add the fixed header enc-local:0 and send a JSON body; the GET calls pass their
 * inputs as query parameters. getSmallTeacherServerConfig's path has no leading slash, so Retrofit
 * resolves it against the base URL's path, while the slash-prefixed paths resolve from the host
 * root.
 */
package com.garrora.saas.base.api;

import com.google.gson.JsonObject;
import com.garrora.saas.climbgame.bean.ClimbGameBaseResponse;
import com.garrora.saas.smallteacher.bean.SmallTeacherAnswerResultModel;
import com.garrora.saas.smallteacher.bean.SmallTeacherDetailModel;
import com.garrora.saas.smallteacher.bean.SmallTeacherQuestionDetailModel;

import io.reactivex.Flowable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ClassRoomOnlineAPI {

    /**
     * Homework id, homework version and question id together select the detail. A null query value
     * is left out of the URL by Retrofit.
     */
    @GET("/classroom-homework/student/v1/getSmallTeacherDetail")
    Flowable<ClimbGameBaseResponse<SmallTeacherDetailModel>> getClassAfterExerciseSmallTeacherDetail(@HeaderMap HashMap<String, String> tokenMap,
                                                                                                     @Query("homeworkId") String homeworkId,
                                                                                                     @Query("homeworkVersion") String homeworkVersion,
                                                                                                     @Query("questionId") String questionId);

    /**
     * Takes the same three keys as the detail call plus questionSection, which narrows the reply
     * to one part of the question.
     */
    @GET("/classroom-homework/student/v1/queDetail")
    Flowable<ClimbGameBaseResponse<SmallTeacherQuestionDetailModel>> getClassAfterExerciseQuestionDetail(@HeaderMap HashMap<String, String> tokenMap,
                                                                                                         @Query("homeworkId") String homeworkId,
                                                                                                         @Query("homeworkVersion") String homeworkVersion,
                                                                                                         @Query("questionId") String questionId,
                                                                                                         @Query("questionSection") String questionSection);


    /**
     * The answer payload is built by the caller as a JsonObject. The typed result carries the
     * outcome of the submission.
     */
    @Headers({"enc-local:0"})
    @POST("/classroom-homework/student/v2/answer")
    Flowable<ClimbGameBaseResponse<SmallTeacherAnswerResultModel>> submitAnswer(@HeaderMap HashMap<String, String> tokenMap,
                                                                                @Body JsonObject jsonObject);


    /**
     * Needs only the question id. The payload is a Boolean, so callers must allow for it being
     * absent.
     */
    @GET("/classroom-homework/student/v1/getQuestionsCommitStatus")
    Flowable<ClimbGameBaseResponse<Boolean>> getClassAfterExerciseCommitStatus(@HeaderMap HashMap<String, String> tokenMap,
                                                                               @Query("questionId") String questionId);


    /**
     * Unlike the calls above, this one and the two config calls below return the body as a plain
     * String rather than a ClimbGameBaseResponse, leaving parsing to the caller.
     */
    @GET("/classroom-homework/student/v2/mobile/getGameResource")
    Flowable<String> getClassAfterExerciseResources(@HeaderMap HashMap<String, String> tokenMap,
                                                    @Query("homeworkId") String homeworkId,
                                                    @Query("homeworkVersion") String homeworkVersion,
                                                    @Query("questionId") String questionId);

    //指令服务
    @GET("icloud/navigation/config")
    Flowable<String> getSmallTeacherServerConfig(@HeaderMap HashMap<String, String> tokenMap,
                                                 @Query("configKey") String configKey,
                                                 @Query("device") String device);

    //cos配置信息
    @GET("/storage/multiple/cloud/sts/v2/get")
    Flowable<String> getCosDomainConfig(@HeaderMap HashMap<String, String> tokenMap,
                                        @Query("cloudType") String cloudType,
                                        @Query("businessType") String businessType);

    /**
     * Shares the report with a POSTed JSON body. The reply reuses the SmallTeacherDetailModel type
     * from getClassAfterExerciseSmallTeacherDetail.
     */
    @Headers({"enc-local:0"})
    @POST("/classroom-homework/student/v1/share")
    Flowable<ClimbGameBaseResponse<SmallTeacherDetailModel>> shareReport(@HeaderMap HashMap<String, String> tokenMap,
                                                                         @Body JsonObject jsonObject);

}
