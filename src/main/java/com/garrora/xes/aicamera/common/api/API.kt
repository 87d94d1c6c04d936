/*
 * Retrofit service that posts one multipart file part to the correction endpoint and emits the
 * parsed AICorrectBean, wrapped in BaseResponse, as a Flowable.
 */
package com.garrora.xes.aicamera.common.api

import com.garrora.xes.aicamera.common.bean.AICorrectBean
import com.garrora.xes.app.netbusiness.model.BaseResponse
import io.reactivex.Flowable
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface API {
    @Multipart
    @POST("backend-service/m/backend/aipai/photo/correction")
    fun getAiCorrection(@Part file: MultipartBody.Part): Flowable<BaseResponse<AICorrectBean>>
}
