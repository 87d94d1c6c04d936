/*
 * Declares the HTTP endpoints of the course-adjustment feature as Retrofit suspend functions. Each
 * one posts its argument as the request body and returns the reply wrapped in BaseResponse.
 * Together they cover the feature's flow: list the student's courses, list lessons or target
 * classes, check time conflicts and differences between the old and new course, confirm or cancel
 * the adjustment, read its record, and fetch NPS data. All paths start with a slash, so they
 * resolve against the host root of whatever Retrofit instance builds the implementation. Callers
 * must invoke them from a coroutine.
 */
package com.garrora.xes.business.adjust.api

import com.garrora.xes.app.common.ktx.entity.nps.NPSRequestBean
import com.garrora.xes.app.common.ktx.entity.nps.NPSResponseBean
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.SearchCityResponseBean
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.business.adjust.entity.AJCourseCancelResponse
import com.garrora.xes.business.adjust.entity.AdjustCancelReqBean
import com.garrora.xes.business.adjust.entity.ConfirmAdjustRequestBean
import com.garrora.xes.business.adjust.entity.ConfirmAdjustResponse
import com.garrora.xes.business.adjust.entity.CourseChooseCardListBean
import com.garrora.xes.business.adjust.entity.CourseChooseListReqBean
import com.garrora.xes.business.adjust.entity.CourseDetailRequestBean
import com.garrora.xes.business.adjust.entity.CourseDetailResponse
import com.garrora.xes.business.adjust.entity.CourseDiffRequest
import com.garrora.xes.business.adjust.entity.CourseTimeConflictResponse
import com.garrora.xes.business.adjust.entity.LessonsSelectCourse
import com.garrora.xes.business.adjust.entity.MyCourseList
import com.garrora.xes.business.adjust.entity.MyCourseListReq
import com.garrora.xes.business.adjust.entity.SelectLessonsReq
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit implements this at runtime. AdjustCourseViewModel gets its instance from
 * AdjustCourseNetManager.api.
 */
interface AdjustAPI {

    //选课接口
    @POST("/backstage/xes/change/v1/adjust/course/targetList")
    suspend fun getChooseCourseCardList(@Body body: CourseChooseListReqBean): BaseResponse<CourseChooseCardListBean>

    //城市切换列表
    @POST("/backstage/xes/change/v1/adjust/course/searchSellCities")
    suspend fun searchSellCities(@Body map: Map<String, String>): BaseResponse<SearchCityResponseBean>

    // 调课选课时间冲突检查
    @POST("/backstage/xes/change/v1/adjust/course/conflict")
    suspend fun queryConflict(@Body map: Map<String, String>): BaseResponse<CourseTimeConflictResponse>


    /**
     * Takes a typed CourseDiffRequest but decodes into CourseDetailResponse, the same type the
     * record endpoint returns. searchSellCities and queryConflict take plain string maps instead,
     * so their field names are not checked at compile time.
     */
    @POST("/backstage/xes/change/v1/adjust/course/diff")
    suspend fun getAdjustCourseDiff(@Body request: CourseDiffRequest): BaseResponse<CourseDetailResponse>


    //调课相关接口
    //我的课程列表
    @POST("/backstage/xes/change/v1/adjust/course/list")
    suspend fun getAdjustCourseList(@Body request: MyCourseListReq): BaseResponse<MyCourseList>

    //选课列表接口
    @POST("/backstage/xes/change/v1/adjust/lesson/list")
    suspend fun getAdjustLessonList(@Body request: SelectLessonsReq): BaseResponse<LessonsSelectCourse>

    //取消调课
    @POST("/backstage/xes/change/v1/adjust/course/cancel")
    suspend fun adjustCourseCancel(@Body request: AdjustCancelReqBean?): BaseResponse<AJCourseCancelResponse>


    //调课记录
    @POST("/backstage/xes/change/v1/adjust/course/record")
    suspend fun getAdjustCourseDetail(@Body request: CourseDetailRequestBean): BaseResponse<CourseDetailResponse>

    //确认调课
    @POST("/backstage/xes/change/v1/adjust/course/handle")
    suspend fun getConfirmAdjustCourse(@Body request: ConfirmAdjustRequestBean): BaseResponse<ConfirmAdjustResponse>

    //nps
    @POST("/backstage/xes/common/v1/npsAcquire")
    suspend fun requestNPS(@Body bean: NPSRequestBean): BaseResponse<ArrayList<NPSResponseBean>>

}
