/*
 * Declares a Retrofit service with two suspend calls that fetch teacher details as a BaseResponse
 * of TeacherInfo. Both send form-encoded POST bodies.
 */
package com.garrora.xes.app.common.ktx.mvvm.teacher

import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherInfo
import com.garrora.xes.app.netbusiness.model.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface API {
    /**
     * 老师详情
     */
    @POST("/v1/py/teacher/info")
    @FormUrlEncoded
    suspend fun getTeacherInfo(@Field("id") id: String?):BaseResponse<TeacherInfo>

    /**
     * 学管老师详情
     */
    @POST("/backend-service/m/v1/py/teacher/tutorTeacherInfo")
    @FormUrlEncoded
    suspend fun getTutorTeacherInfo(@Field("teacherId") id: String?,
                                    @Field("classId") classId: String?,
                                    @Field("routeType") routeType: String?):BaseResponse<TeacherInfo>
}
