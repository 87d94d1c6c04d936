/*
 * Retrofit interface for climb-game resources, image uploads, navigation config, feedback and
 * speech services. None of these methods takes a header map. Every POST carries the fixed header
 * enc-local:0, and the single GET does not.
 */
package com.garrora.saas.base.api;

import com.google.gson.JsonObject;
import com.garrora.saas.climbgame.bean.ClimbGameBaseResponse;
import com.garrora.saas.climbgame.bean.ResultBundle;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ClimbGameAPI {

    /**
     * Returns the resource body as a plain String for the caller to parse.
     */
    @Headers({"enc-local:0"})
    @POST("/dakuan-studio/climb/resource/client/gameResource/offline")
    Flowable<String> getGameResource(@Body JsonObject jsonObject);

    /**
     * Sends all its data as query parameters with no body. The relative path resolves against the
     * base URL's path.
     */
    @Headers({"enc-local:0"})
    @POST("storage/multi-media/upload/v2/misc")
    Flowable<ClimbGameBaseResponse<String>> uploadImageV2(@Query("actId") String actId,
                                   @Query("type") String type,
                                   @Query("fileUrl") String fileUrl,
                                   @Query("clientId") String clientId,
                                   @Query("domain") String domain);

    /**
     * Hits the same endpoint as uploadImageV2, adding only the scene parameter.
     */
    @Headers({"enc-local:0"})
    @POST("storage/multi-media/upload/v2/misc")
    Flowable<ClimbGameBaseResponse<String>> uploadImageV3(@Query("actId") String actId,
                                   @Query("type") String type,
                                   @Query("fileUrl") String fileUrl,
                                   @Query("clientId") String clientId,
                                   @Query("domain") String domain,
                                   @Query("scene") String scene);

    /**
     * Config key and device choose the entry. The reply is a raw String.
     */
    @GET("/dakuan-studio/config/client/navigation")
    Flowable<String> getServerConfig(@Query("configKey") String configKey,
                                     @Query("device") String device);

    @Headers({"enc-local:0"})
    @POST("/feedback/v1/le-student-ac-evaluate")
    Flowable<ClimbGameBaseResponse<String>> leStudentAcEvaluate(@Body JsonObject jsonObject);


    /**
     * Returns a raw String, while getSpeechRecognition below gets a typed ResultBundle.
     */
    @Headers({"enc-local:0"})
    @POST("/dakuan-studio/storage/speech/eval/word/simple")
    Flowable<String> getSpeechEvalResult(@Body JsonObject jsonObject);

    @Headers({"enc-local:0"})
    @POST("/storage/speech/speechRecognition")
    Flowable<ClimbGameBaseResponse<ResultBundle>> getSpeechRecognition(@Body JsonObject jsonObject);
}
