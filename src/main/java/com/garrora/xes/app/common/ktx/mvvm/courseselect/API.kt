/*
 * Retrofit interface of suspend POST calls that fetch course filter conditions for different
 * screens: precise selection, keyword search, promotion, test course, class adjustment and class
 * transfer. Each takes an optional CourseConditionRequestModel body and returns a BaseResponse
 * wrapper. The adjustment and transfer calls return their own condition models, and the rest share
 * CourseSelectResponseDialogModel. Only the precise-selection call also sends a scene_source
 * header.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect

import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.AdjustConditonResponseBean
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.CourseConditionRequestModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.CourseSelectResponseDialogModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TransferConditionResponseBean
import com.garrora.xes.app.netbusiness.model.BaseResponse

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Every method is suspend, so it must be called from a coroutine. Retrofit builds the
 * implementation and sends requestBean as the body through its configured converter.
 */
interface API {

    /**
     * 精准选课：课程搜索筛选
     */
    @POST("/backstage/xes/curriculum/v2/search/searchCondition")
    suspend fun queryCourseNormalConditions(@Body requestBean: CourseConditionRequestModel?,@Header("scene_source")scene_source: String): BaseResponse<CourseSelectResponseDialogModel>

    /**
     * 搜索课程：课程搜索筛选
     */
    @POST("/backstage/xes/curriculum/v2/search/searchKeyword")
    suspend fun queryCourseSearchConditions(@Body requestBean: CourseConditionRequestModel?): BaseResponse<CourseSelectResponseDialogModel>

    /**
     * 活动页：课程搜索筛选
     */
    @POST("/backstage/xes/curriculum/v2/search/promotion/searchCondition")
    suspend fun queryCourseDiscountConditions(@Body requestBean: CourseConditionRequestModel?): BaseResponse<CourseSelectResponseDialogModel>

    /**
     * 测试课：课程搜索筛选
     */
    @POST("/v2/course/bale/new_conditions")
    suspend fun queryCourseTestConditions(@Body requestBean: CourseConditionRequestModel?): BaseResponse<CourseSelectResponseDialogModel>

    /**
     * 调课：课程搜索筛选
     */
    @POST("/backstage/xes/change/v1/adjust/course/searchCondition")
    suspend fun queryChooseConditions(@Body requestBean: CourseConditionRequestModel?): BaseResponse<AdjustConditonResponseBean>

    /**
     * 转班：课程搜索筛选
     */
    @POST("/backstage/xes/changeClass/v1/searchCondition")
    suspend fun queryChangeClassConditions(@Body requestBean: CourseConditionRequestModel?): BaseResponse<TransferConditionResponseBean>

}
