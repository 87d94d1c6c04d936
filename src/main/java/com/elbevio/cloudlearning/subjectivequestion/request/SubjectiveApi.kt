/*
 * Declares a Retrofit endpoint that form-posts a student id and a paper id to the handout share
 * path and returns a stream of one wrapped JSON response.
 */
package com.elbevio.cloudlearning.subjectivequestion.request

import com.google.gson.JsonObject
import com.elbevio.cloudlearning.bcmpt.net.BaseResponse

import io.reactivex.Flowable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SubjectiveApi {

    @FormUrlEncoded
    @POST("homepage/lessonDetail/share/handout")
    fun convertPdfShare(
        @Field("studentId") studentId: String?,
        @Field("paperId") paperId: String?
    ): Flowable<BaseResponse<JsonObject>>
}
