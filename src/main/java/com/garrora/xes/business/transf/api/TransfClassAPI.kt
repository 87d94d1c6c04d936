/*
 * Declares the Retrofit suspend endpoints for the class-transfer flow: listing transferable
 * courses and past transfers, checking conflicts and fee differences, submitting a transfer and
 * polling its result, showing order and coupon details, placing the changed order, and searching
 * cities, target classes and teachers. Each call returns a BaseResponse that wraps a typed
 * payload. Most bodies are plain maps, so the keys each endpoint expects are set by the caller
 * rather than checked by the compiler. Only displayOrderDetailsFromUnpaid is a GET, taking the
 * order number as a query parameter.
 */
package com.garrora.xes.business.transf.api

import com.garrora.xes.app.common.ktx.entity.nps.NPSRequestBean
import com.garrora.xes.app.common.ktx.entity.nps.NPSResponseBean
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.SearchCityResponseBean
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.business.transf.entity.ChooseClassesReq
import com.garrora.xes.business.transf.entity.ChooseClassesRes
import com.garrora.xes.business.transf.entity.CouponSelectedRespBean
import com.garrora.xes.business.transf.entity.OperaBean
import com.garrora.xes.business.transf.entity.PolicyDoChangeOrderResqBean
import com.garrora.xes.business.transf.entity.TransfClassConfirmRespBean
import com.garrora.xes.business.transf.entity.TransfClassTimeConflict
import com.garrora.xes.business.transf.entity.TransfClassesBean
import com.garrora.xes.business.transf.entity.TransfCouponRequestBean
import com.garrora.xes.business.transf.entity.TransfCourseBale
import com.garrora.xes.business.transf.entity.TransfSuccBean
import com.garrora.xes.business.transf.entity.TransferClassDialogRespBean
import com.garrora.xes.business.transf.entity.TutorTeachersReq
import com.garrora.xes.business.transf.entity.TutorTeachersRes
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 转课Api
 */
interface TransfClassAPI {

    /**
     * 申请转班-获取可转班课程列表
     */
    @POST("/backstage/xes/changeClass/v1/course/list")
    suspend fun getCourseList(@Body map: Map<String, Int>): BaseResponse<TransfClassesBean>

    /**
     * 获取转班记录
     */
    @POST("/backstage/xes/changeClass/v1/record")
    suspend fun getChangeClassList(@Body map: Map<String, String>): BaseResponse<List<TransfCourseBale>>

    /**
     * 查询是否有课程冲突；
     */
    @POST("/backstage/xes/changeClass/v1/course/conflict")
    suspend fun queryConflict(@Body map: Map<String, String>): BaseResponse<TransfClassTimeConflict>

    /**
     * 添加转班
     */
    @POST("/backstage/xes/changeClass/v1/course/addChangeClass")
    suspend fun addChangeClass(@Body map: Map<String, String>): BaseResponse<OperaBean>

    /**
     * 查询转班状态
     */
    @POST("/backstage/xes/changeClass/v1/course/queryChangeClassResult")
    suspend fun queryChangeClassResult(@Body map: Map<String, @JvmSuppressWildcards Any>): BaseResponse<OperaBean>

    @POST("/backstage/xes/order/v1/policy/queryProgress")
    suspend fun policyQueryProgress(@Body map: Map<String, @JvmSuppressWildcards Any>): BaseResponse<OperaBean>

    /**
     * 结果页
     * 下方已转班记录
     */
    @POST("/backstage/xes/changeClass/v1/successPage")
    suspend fun getSuccessPage(@Body map: Map<String, String>): BaseResponse<TransfSuccBean>

    /**
     * 查询转班费是否相同
     */
    @POST("/backstage/xes/changeClass/v1/course/diff")
    suspend fun queryCourseDiff(@Body map: Map<String, String>): BaseResponse<TransferClassDialogRespBean>


    /**
     * Returns the same TransfClassConfirmRespBean as displayOrderDetailsFromUnpaid, but builds it
     * from a posted map rather than from an order number.
     */
    @POST("/backstage/xes/coupon/v1/changeClass/displayOrderDetails")
    suspend fun displayOrderDetails(@Body map: Map<String, @JvmSuppressWildcards Any>): BaseResponse<TransfClassConfirmRespBean>

    /**
     * complete后获取新订单信息
     */
    @GET("/backstage/xes/pay/v1/change/order")
    suspend fun displayOrderDetailsFromUnpaid(@Query("orderNo") orderNo: String): BaseResponse<TransfClassConfirmRespBean>

    /**
     * 获取当前可用优惠券
     */
    @POST("/backstage/xes/coupon/v1/changeClass/selectedList")
    suspend fun couponSelectedList(@Body transfCouponRequestBean: TransfCouponRequestBean): BaseResponse<CouponSelectedRespBean>

    @POST("/backstage/xes/order/v3/policy/doChangeOrder")
    suspend fun policyDoChangeOrder(@Body data: PolicyDoChangeOrderResqBean?): BaseResponse<Map<Any, Any>>

    /**
     * 申请转班-服务城市
     */
    @POST("/backstage/xes/changeClass/v1/searchSellCities")
    suspend fun searchSellCities(@Body map: Map<String, String>): BaseResponse<SearchCityResponseBean>

    /**
     * 搜索-搜索时查询可转课程列表
     */
    @POST("/backstage/xes/changeClass/v1/course/targetList")
    suspend fun getTransferClasses(@Body body: ChooseClassesReq): BaseResponse<ChooseClassesRes>

    /**
     * 搜索-查询转入教师列表
     */
    @POST("/backstage/xes/changeClass/v1/teacher/list")
    suspend fun getTutorTeachers(@Body body: TutorTeachersReq): BaseResponse<TutorTeachersRes>

    /**
     * NPS
     */
    @POST("/backstage/xes/common/v1/npsAcquire")
    suspend fun requestNPS(@Body bean: NPSRequestBean): BaseResponse<java.util.ArrayList<NPSResponseBean>>

}
