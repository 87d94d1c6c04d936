/*
 * Declares the Retrofit calls for the cloud-listening lesson video: a form-encoded POST reporting
 * that playback was quit, a GET for the on-demand video's play info, and a POST carrying a
 * statistics map. Retrofit leaves out any query or field argument that is null.
 */
package com.elbevio.cloudlearning.subjectivequestion.request

import com.elbevio.cloudlearning.bcmpt.net.BaseResponse
import com.elbevio.cloudlearning.subjectivequestion.bean.YuntingkeOnlineParam
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface YuntingkeApi {

    /**
     * 退出视频播放上报（Path chosen: the tree names none; beside the lesson detail's paths）
     */
    @FormUrlEncoded
    @POST("homepage/lessonDetail/quitVideoPlay")
    fun quitVideoPlay(@Field("classId") classId: String?,
                      @Field("curriculumNo") curriculumNo: String?): Flowable<BaseResponse<Any>>

    /**
     * 获取点播视频信息（同 classlearn 的 ClassLearnApi.queryVideoPlayInfo）
     */
    @GET("homepage/lessonDetail/queryVideoPlayInfo")
    fun queryVideoPlayInfo(@Query("classId") classId: String?,
                           @Query("videoStatus") videoStatus: Int?,
                           @Query("curriculumNo") curriculumNo: String?,
                           @Query("classAreaCode") classAreaCode: String?): Flowable<BaseResponse<YuntingkeOnlineParam>>

    /**
     * 云听课页面的统计上报，页面给的字段原样作为请求体（Path chosen: the tree names none）
     */
    @POST("homepage/lessonDetail/yuntingkeStatistic")
    fun yuntingkeH5Statistic(@Body bodyJson: Map<String, @JvmSuppressWildcards Any>?): Flowable<BaseResponse<Any>>
}
