/*
 * Retrofit service interface declaring five endpoints whose paths are resolved against the base
 * URL passed to APIObj. Each method returns an RxJava Flowable of BaseResponse wrapping its
 * payload type. homeWorkShare sends form fields, preHandler sends a query parameter, and the other
 * three serialize a bean as the request body.
 */
package com.elbevio.cloudlearning.basewebview.request

import com.garrora.camera.bean.PreHandlerBean
import com.elbevio.cloudlearning.basewebview.bean.FullSearchRequestBean
import com.elbevio.cloudlearning.basewebview.bean.FullSearchReturnBean
import com.elbevio.cloudlearning.basewebview.bean.HomeWorkShareBean
import com.elbevio.cloudlearning.basewebview.bean.NPSRequestBean
import com.elbevio.cloudlearning.bcmpt.net.BaseResponse
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BasewebApi {

    // 首页和上课作业分享
    @FormUrlEncoded
    @POST("homepage/lessonDetail/workShare")
    fun homeWorkShare(@Field("classId") classId: String?,
                        @Field("studentId") studentId: String,
                        @Field("curriculumId") curriculumId: String?): Flowable<BaseResponse<HomeWorkShareBean>>

    // 调用prehandler接口
    @GET("newtask/search/preHandler")
    fun preHandler(@Query("imageUrl") imageUrl: String?): Flowable<BaseResponse<PreHandlerBean>>


    // 完整搜题
    @POST("newtask/search/fullSearch")
    fun fullSearchRequest(@Body jsonBody: FullSearchRequestBean?): Flowable<BaseResponse<FullSearchReturnBean>>


    // 完整搜题并提交
    @POST("newtask/search/fullSearchAndSubmit")
    fun fullSearchAndSubmitRequest(@Body jsonBody: FullSearchRequestBean?): Flowable<BaseResponse<FullSearchReturnBean>>

    // npsGetUrl
    @POST("homepage/nps/getUrl")
    fun npsGetUrl(@Body jsonBody: NPSRequestBean): Flowable<BaseResponse<String>>


}
