/*
 * Declares a Retrofit service whose suspend functions each make one HTTP call and return the
 * server payload wrapped in BaseResponse, so they must be called from a coroutine. Methods with a
 * @Body send an object, or a string map, converted by the configured converter. Methods marked
 * @FormUrlEncoded send @Field values as form data instead, and each such method needs that
 * annotation. Every path starts with "/", so Retrofit resolves it against the host of the base URL
 * and drops any path the base URL has.
 */
package com.garrora.xes.business.crossreport.net

import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.business.crossreport.bean.CourseInfoBean
import com.garrora.xes.business.crossreport.bean.CrossListRequestBean
import com.garrora.xes.business.crossreport.bean.CrossReporQueryKeyResutBean
import com.garrora.xes.business.crossreport.bean.CrossReportGroupBean
import com.garrora.xes.business.crossreport.bean.CrossReportListBean
import com.garrora.xes.business.crossreport.bean.CrossReportResultBean
import com.garrora.xes.business.crossreport.bean.CrossReportSucRes
import com.garrora.xes.business.crossreport.bean.CrossReportTermBean
import com.garrora.xes.business.crossreport.bean.MyPreselection
import com.garrora.xes.business.crossreport.bean.PreselectionReq
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * crossReportCourse and getCrossPreResult both return CrossReportResultBean, which is the body
 * type queryCrossResutKey takes, so one response's data can be posted straight back. updateSort
 * sends all its ids as one string under the single field "preId". reCrossReport and
 * getCrossReportTerm accept a nullable-keyed map that becomes the request body.
 */
interface CrossReportClassAPI {


    /**
     * 上报结果查询key
     */
    @POST("/backstage/xes/kua/v1/myPage/batchOnekeyResult")
    suspend fun queryCrossResutKey(@Body resultBean: CrossReportResultBean): BaseResponse<CrossReporQueryKeyResutBean>

    /**
     * 获取预选列表排序结果 key
     */
    @GET("/v1/py/kuaBao/getQueryKey")
    suspend fun getCrossPreResult():BaseResponse<CrossReportResultBean>

    /**
     * 获取预选列表
     */
    @POST("/v1/py/kuaBao/getMyPressList")
    suspend fun getMyPreselection(@Body req: PreselectionReq): BaseResponse<List<MyPreselection>>

    /**
     * 预选排序
     */
    @FormUrlEncoded
    @POST("/v1/py/pre/update")
    suspend fun updateSort(
        @Field("preId") preIds: String
    ): BaseResponse<Any>

    /**
     * 取消预选
     */
    @FormUrlEncoded
    @POST("/v1/py/pre/cancel")
    suspend fun cancelReport(
        @Field("preId") preId: String
    ): BaseResponse<Any>

    /**
     * 跨报原课信息
     *
     * @param registId
     */
    @FormUrlEncoded
    @POST("/v1/py/kuaBao/Origin")
    suspend fun getCourseInfo(@Field("registId") registId: String): BaseResponse<CourseInfoBean>

    /**
     * 查重接口
     *
     * @param crossGroupsBean
     */
    @POST("/backstage/xes/kua/v1/myPage/batchOnekey")
    suspend fun crossReportCourse(@Body crossGroupsBean: CrossReportGroupBean): BaseResponse<CrossReportResultBean>

    /**
     * 取消单个跨报
     *
     * @param map
     */
    @POST("/v1/py/kuaBao/reset")
    suspend fun reCrossReport(@Body map: Map<String?, String?>): BaseResponse<Any>

    /**
     * 查询跨报学期
     *
     * @param map
     */
    @POST("/v1/py/kuaBao/term")
    suspend fun getCrossReportTerm(@Body map: Map<String?, String?>): BaseResponse<CrossReportTermBean>

    /**
     * 查询跨报结果列表（来自接口2.0）
     *
     * @param bean
     */
    @POST("/backstage/xes/kua/v2/class/kuaBaoList")
    suspend fun getCrossReportList(@Body bean: CrossListRequestBean): BaseResponse<CrossReportListBean>


    /**
     * 查询1v多跨报结果
     */
    @POST("/backstage/xes/kua/v1/class/successRecord")
    suspend fun getCrossReportSucList(@Body crossGroupsBean: CrossListRequestBean): BaseResponse<CrossReportSucRes>
}
