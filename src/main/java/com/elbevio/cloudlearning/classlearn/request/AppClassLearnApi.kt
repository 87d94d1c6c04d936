/*
 * Retrofit GET for a page's customer-service switch; a null pageId is left out of the query, and
 * the reply is an untyped JsonObject.
 */
package com.elbevio.cloudlearning.classlearn.request

import com.google.gson.JsonObject
import com.elbevio.cloudlearning.bcmpt.net.BaseResponse

import io.reactivex.Flowable

import retrofit2.http.GET
import retrofit2.http.Query

interface AppClassLearnApi {
    // 客服开关接口
    @GET("/backend-service/config/getCustomServiceSwitch")
    fun getCustomServiceSwitch(@Query("pageId") pageId: String?): Flowable<BaseResponse<JsonObject>>
}
