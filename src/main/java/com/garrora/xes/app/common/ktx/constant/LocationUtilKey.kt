/*
 * Location keys and flag values: a permission-refusal key, yes and no values for active guidance,
 * and latitude and longitude keys.
 */
package com.garrora.xes.app.common.ktx.constant

object LocationUtilKey {

    /**
     * 授权弹框key
     */
    const val IS_REFUSE_KEY = "XESStartPermissionIsRefuse"

    /**
     * 主动引导调用
     */
    const val USER_LOCATION_AGGRESSIVE = "yes"

    /**
     * 不主动引导调用
     */
    const val USER_LOCATION_NOT_AGGRESSIVE = "no"

    /**
     * 纬度 lat
     */
    const val USER_LAT = "lat"

    /**
     * 经度 lng
     */
    const val USER_LNG = "lng"
}
