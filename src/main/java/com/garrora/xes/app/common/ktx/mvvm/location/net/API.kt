/*
 * Declares Retrofit GET endpoints that resolve city information, either from the caller's IP or
 * from given coordinates, each emitted as a Flowable of BaseResponse wrapping CityInfoBean.
 */
package com.garrora.xes.app.common.ktx.mvvm.location.net

import com.garrora.xes.app.common.ktx.mvvm.location.model.CityInfoBean
import com.garrora.xes.app.netbusiness.model.BaseResponse
import io.reactivex.Flowable
import retrofit2.http.GET
import retrofit2.http.Query

interface API {
    /**
     * 根据ip获取城市信息
     */
    @GET("/backstage/xes/location/getByIp")
    fun getCityInfoByIp(): Flowable<BaseResponse<CityInfoBean>>

    /**
     * 根据经纬度获取城市信息
     */
    @GET("/backstage/xes/location/getByLatAndLong")
    fun getCityInfoByLocation(
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?,
        @Query("cityName") cityName: String?
    ): Flowable<BaseResponse<CityInfoBean>>
}
