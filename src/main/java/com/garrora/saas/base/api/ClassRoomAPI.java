/*
 * Retrofit interface for saving and reading a user's guide record. Both calls POST a JSON body
 * with caller-supplied headers plus the fixed header enc-local:0, and emit a ClimbGameBaseResponse
 * through an RxJava Flowable.
 */
package com.garrora.saas.base.api;

import com.google.gson.JsonObject;
import com.garrora.saas.climbgame.bean.ClimbGameBaseResponse;
import com.garrora.saas.smallteacher.bean.SmallTeacherGuildBean;

import io.reactivex.Flowable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ClassRoomAPI {

    /**
     * The response wrapper is left raw here, so callers get no typed payload.
     */
    @Headers({"enc-local:0"})
    @POST("/home-pages/stu/userGuide/saveOrUpdateUserGuideRecord")
    Flowable<ClimbGameBaseResponse> saveOrUpdateUserGuideRecord(@HeaderMap HashMap<String, String> tokenMap,
                                                                @Body JsonObject jsonObject);

    /**
     * Unlike the save call, the reply's payload is typed as SmallTeacherGuildBean.
     */
    @Headers({"enc-local:0"})
    @POST("/home-pages/stu/userGuide/getOneUserGuideRecord")
    Flowable<ClimbGameBaseResponse<SmallTeacherGuildBean>> getOneUserGuideRecord(@HeaderMap HashMap<String, String> tokenMap,
                                                                                 @Body JsonObject jsonObject);
}
