/*
 * Declares the Retrofit suspend endpoints the classroom screens call: unfinished tasks, the
 * collect list with its filter conditions and the collect toggle, the finish-flag operation, and
 * the work box list with its conditions. Each call is a POST and is wrapped in BaseResponse. Some
 * send typed request beans, others a raw JsonObject, and the two condition lookups send no body.
 */
package com.elbevio.classroom.net

import com.google.gson.JsonObject
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.elbevio.classroom.mvp.room.model.ClassRoomCollectConditionBean
import com.elbevio.classroom.mvp.room.model.ClassRoomCollectRequestBean
import com.elbevio.classroom.mvp.room.model.ClassRoomCourseBean
import com.elbevio.classroom.mvp.room.model.ClassRoomWorkBoxListBean
import com.elbevio.classroom.mvp.room.model.ClassRoomWorkStatusConditionBean
import com.elbevio.classroom.mvp.schedule.model.UnfinishedTaskBean
import com.elbevio.classroom.mvp.schedule.model.UnfinishedTaskRequestBean
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * function: 接口管理类
 */
interface NewClassRoomApis {

    /**
     * This path has no leading slash, so Retrofit resolves it under the base URL's path, while the
     * others start at the host root.
     */
    @POST("backstage/xes/study/v1/classroom/getUnfinishedTasks")
    suspend fun getUnfinishedTasks(@Body body: UnfinishedTaskRequestBean): BaseResponse<ArrayList<UnfinishedTaskBean>>

    @POST("/backstage/xes/study/myCollect/getCollecList")
    suspend fun getClassRoomCollectList(@Body body: JsonObject): BaseResponse<ClassRoomCourseBean>

    @POST("/backstage/xes/study/v1/classroom/operateFinishFlg")
    suspend fun operateFinishFlg(@Body body: JsonObject): BaseResponse<JsonObject>

    @POST("/backstage/xes/study/myCollect/collect")
    suspend fun updateClassRoomCourseCollect(@Body body: ClassRoomCollectRequestBean): BaseResponse<String>

    @POST("/backstage/xes/study/myCollect/getConditionList")
    suspend fun getClassRoomCollectConditionList(): BaseResponse<ClassRoomCollectConditionBean>

    @POST("/backstage/xes/study/workBox/getWorkList")
    suspend fun getClassRoomWorkBoxList(@Body body: JsonObject): BaseResponse<ClassRoomWorkBoxListBean>

    @POST("/backstage/xes/study/workBox/getConditionList")
    suspend fun getClassRoomWorkBoxConditionList(): BaseResponse<ClassRoomWorkStatusConditionBean>

}
