package com.elbevio.business.calendar.net

import com.elbevio.business.calendar.bean.CalendarResultBean
import com.elbevio.business.model.ModuleTurnInBean
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.google.gson.JsonObject
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Requests of the business module's own server calls (CalendarNetManager): entering and leaving
 * a module scene (body: sceneType, and foreReject to enter anyway).
 */
interface CalendarApis {

    @POST("/v1/scene/turn_in")
    fun moduleTurnIn(@Body params: JsonObject): Flowable<BaseResponse<ModuleTurnInBean>>

    @POST("/v1/scene/turn_out")
    fun moduleTurnOut(@Body params: JsonObject): Flowable<BaseResponse<ModuleTurnInBean>>

    /** The timetable of all the student's classes (body: studentUidList). Path chosen: the tree names none. */
    @POST("/v1/calendar/timetable/list")
    fun getCalendarTimetableList(@Body params: Any): Flowable<BaseResponse<CalendarResultBean>>

    /** The timetable of some classes or lessons (body: registerIds, classes or curriculums). Path chosen: the tree names none. */
    @POST("/v1/calendar/timetable/curriculums")
    fun getCalendarTimeTableCurriculums(@Body params: Any): Flowable<BaseResponse<CalendarResultBean>>
}
