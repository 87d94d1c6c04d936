/*
 * Declares two Retrofit POST endpoints returning RxJava Flowables: one posts a free-form map and
 * gets back ABTestBean entries for a scene, the other posts one ABTestBean and gets back a
 * nullable Boolean.
 */
package com.elbevio.business.abtet.net.api

import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.elbevio.business.abtet.model.ABTestBean

import io.reactivex.Flowable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Stops Kotlin from emitting wildcard generics in signatures such as the Map body, which Retrofit
 * cannot resolve.
 */
@JvmSuppressWildcards
interface ABTestApis {

    /**
     * 按场景请求策略值
     */
    @POST("/backstage/xes/common/v1/strategy/getStrategiesByScene")
    fun getStrategiesByScene(@Body request: Map<String, Any?>): Flowable<BaseResponse<ArrayList<ABTestBean>>>

    /**
     * 固化策略
     */
    @POST("/backstage/xes/common/v1/strategy/solidificationStrategy")
    fun solidificationStrategy(@Body abTestBean: ABTestBean?): Flowable<BaseResponse<Boolean?>>
}
