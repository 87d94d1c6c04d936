/*
 * Keeps the home sales area name, area code and city code in preferences, and reads each back as
 * an empty string when unset. changeHomeSellCity either saves all three or clears all three, then
 * sends the name and city code (or blanks) to the tracker as common business properties.
 */
package com.elbevio.business.util

import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.trackersdk.TrackAgent

/**
 * 获取销售城市 code
 */
object XesSellCityUtil {

    fun getHomeSellAreaName(): String {
        return PreferenceUtil.getStr("user_home_sell_area_name") ?: ""
    }

    fun getHomeSellAreaCode(): String {
        return PreferenceUtil.getStr("user_home_sell_area_code") ?: ""
    }

    fun getHomeCityCode(): String {
        return PreferenceUtil.getStr("user_home_sell_city_code") ?: ""
    }

    /**
     * 修改销售城市：三个值都不为空时保存并上报，否则清除已保存的销售城市
     */
    fun changeHomeSellCity(areaName: String?, areaCode: String?, cityCode: String?) {
        // Every branch fills both keys, so clearing sends blanks to the tracker instead of leaving
        // earlier values.
        val sensorMap = mutableMapOf<String, String>()

        // Any one empty argument clears all three keys, e.g. ("Area", "A1", null) also removes the
        // stored name, so a partial set is never kept.
        if (areaName.isNullOrEmpty()) {
            PreferenceUtil.clearKey("user_home_sell_area_name", "user_home_sell_city_code", "user_home_sell_area_code")
            sensorMap["sell_city_name"] = ""
            sensorMap["sell_city_id"] = ""
        } else if (areaCode.isNullOrEmpty()) {
            PreferenceUtil.clearKey("user_home_sell_area_name", "user_home_sell_city_code", "user_home_sell_area_code")
            sensorMap["sell_city_name"] = ""
            sensorMap["sell_city_id"] = ""
        } else if (cityCode.isNullOrEmpty()) {
            PreferenceUtil.clearKey("user_home_sell_area_name", "user_home_sell_city_code", "user_home_sell_area_code")
            sensorMap["sell_city_name"] = ""
            sensorMap["sell_city_id"] = ""
        } else {
            PreferenceUtil.put("user_home_sell_area_name", areaName)
            PreferenceUtil.put("user_home_sell_area_code", areaCode)
            PreferenceUtil.put("user_home_sell_city_code", cityCode)
            // The area code is stored but not reported; sell_city_id carries the city code.
            sensorMap["sell_city_name"] = areaName
            sensorMap["sell_city_id"] = cityCode
        }
        TrackAgent.getInstance().addBusinessCommonProperties(sensorMap)
    }

}
