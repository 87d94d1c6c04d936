/*
 * Declares the Retrofit endpoints behind the consultant evaluation, info, dispatch and call-sync
 * helpers, each returning an RxJava Flowable of a BaseResponse wrapper.
 */
package com.garrora.xes.app.message.session.helper;

import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.message.session.model.CallDispatchReq;
import com.garrora.xes.app.message.session.model.CallDispatchRes;
import com.garrora.xes.app.message.session.model.ConsultInfoReq;
import com.garrora.xes.app.message.session.model.ConsultantInfo;
import com.garrora.xes.app.message.session.model.EvaluationReq;
import com.garrora.xes.app.message.session.model.EvalutionBean;
import com.garrora.xes.app.message.session.model.HasEvalutionBean;
import com.garrora.xes.app.message.session.model.SyncAVCallStateReq;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface EvaluationApis {

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's path. The
     * slash-prefixed paths below resolve from the host root, so the two kinds match only when the
     * base URL has no path.
     */
    @POST("xes/activity/v1/consultant/evaluate")
    Flowable<BaseResponse<EvalutionBean>> evaluation(@HeaderMap Map<String, String> headers, @Body EvaluationReq evaluationReq);


    @GET("/xes/activity/v1/consultant/hasEvaluate")
    Flowable<BaseResponse<HasEvalutionBean>> hasevaluation(@Query("consultId") String consultId);

    @POST("/xes/activity/v1/consultant/queryConsultantInfo")
    Flowable<BaseResponse<ConsultantInfo>> queryConsultantInfo(@HeaderMap Map<String, String> headers, @Body ConsultInfoReq consultInfoReq);

    /**
     * The student id is sent in the stu_id header instead of the request body.
     */
    @POST("/xes/activity/v1/consultant/dispatch")
    Flowable<BaseResponse<CallDispatchRes>> callDispatch(@Header("stu_id") String stu_id, @Body CallDispatchReq req);

    @POST("/xes/activity/v1/consultant/syncAviContact")
    Flowable<BaseResponse> syncAVCallState(@Body SyncAVCallStateReq req);


}
