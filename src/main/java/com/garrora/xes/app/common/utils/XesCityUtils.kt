/*
 * Builds a City from preference values in tiers: user-set keys first, then the stored default_*
 * keys, then a fixed City("010", "北京市"). getUserCityInfo is the current entry point. The
 * deprecated getters read fewer keys and leave areaCode equal to cityCode. City is an immutable
 * holder whose shorter constructors set isDefault to false.
 */
package com.garrora.xes.app.common.utils

import kotlin.ReplaceWith
import kotlin.jvm.JvmStatic

/**
 * 用户城市
 */

class XesCityUtils {

    /**
     * areaCode can differ from cityCode only when the three- or four-argument constructor is used.
     */
    class City {
        val cityCode: String
        val cityName: String
        val areaCode: String
        val isDefault: Boolean

        @Deprecated("需要同时传入区域码,不建议再使用")
        constructor(cityCode: String, cityName: String) : this(
            cityCode = cityCode,
            cityName = cityName,
            areaCode = cityCode, //为了兼容性，area用city来赋值
            isDefault = false
        )

        constructor(cityCode: String, cityName: String, areaCode: String) : this(
            cityCode = cityCode, cityName = cityName, areaCode = areaCode, isDefault = false
        )

        constructor(cityCode: String, cityName: String, areaCode: String, isDefault: Boolean) {
            this.cityCode = cityCode
            this.cityName = cityName
            this.areaCode = areaCode
            this.isDefault = isDefault
        }
    }

    companion object {

        @JvmStatic
        @Deprecated(
            "因 city 数据重新封装，废弃使用",
            ReplaceWith("com.garrora.xes.app.common.utils.XesCityUtils.Companion.getUserCityInfo()", "com.garrora.xes.app.common.utils.XesCityUtils")
        )
        fun getLocalCity(): City {
            var cityCode = PreferenceUtil.getStr("local_city")
            var cityName = PreferenceUtil.getStr("local_city_name")
            // Only the code is checked at this tier, so a stored code with an empty name is still
            // returned.
            if (!cityCode.isNullOrEmpty())
                return City(cityCode, cityName)

            cityCode = PreferenceUtil.getStr("default_local_city")
            cityName = PreferenceUtil.getStr("default_local_city_name")
            if (!cityCode.isNullOrEmpty() && !cityName.isNullOrEmpty())
                return City(cityCode, cityName)

            return City("010", "北京市")
        }

        @JvmStatic
        @Deprecated(
                "因 city 数据重新封装，废弃使用，使用city.areaCode替代city.cityCode",
                ReplaceWith("com.garrora.xes.app.common.utils.XesCityUtils.Companion.getUserCityInfo().getAreaCode()", "com.garrora.xes.app.common.utils.XesCityUtils")
        )
        fun getUserCity(): City {
            var cityCode = PreferenceUtil.getStr("user_city_code")
            var cityName = PreferenceUtil.getStr("user_city_name")
            // Unlike getLocalCity, this needs both code and name to be non-empty at each tier.
            if (!cityCode.isNullOrEmpty() && !cityName.isNullOrEmpty())
                return City(cityCode, cityName)

            cityCode = PreferenceUtil.getStr("default_user_city_code")
            cityName = PreferenceUtil.getStr("default_user_city_name")
            if (!cityCode.isNullOrEmpty() && !cityName.isNullOrEmpty())
                return City(cityCode, cityName)

            return City("010", "北京市")
        }


        /**
         * Takes cityCode and cityName from the local_city keys and areaCode from user_city_code;
         * an empty local name falls back to the user city name. The user tier returns isDefault
         * false, while the default tier and the fixed fallback return true.
         */
        @JvmStatic
            fun getUserCityInfo(): City {

            var localCityCode = PreferenceUtil.getStr("local_city")
            var localName = PreferenceUtil.getStr("local_city_name")
            if(localName.isNullOrEmpty()){
                localName = PreferenceUtil.getStr("user_city_name")
            }
            var userArea = PreferenceUtil.getStr("user_city_code")

            // Only the local code decides this tier, so areaCode and cityName may be empty here.
            if(!localCityCode.isNullOrEmpty()){
                return City(localCityCode, localName, userArea)
            }

            localCityCode = PreferenceUtil.getStr("default_local_city")
            localName = PreferenceUtil.getStr("default_local_city_name")
            if(localName.isNullOrEmpty()){
                localName = PreferenceUtil.getStr("default_user_city_name")
            }
            userArea = PreferenceUtil.getStr("default_user_city_code")

            // All three values must be non-empty here. For example, if default_local_city and its
            // name are set but default_user_city_code is empty, control skips to the fixed
            // fallback.
            if (!localCityCode.isNullOrEmpty() && !localName.isNullOrEmpty() && !userArea.isNullOrEmpty())
                return City(localCityCode, localName, userArea, true)

            return City("010", "北京市", "010",true)
        }

        @kotlin.Deprecated("city数据重新封装，废弃使用,使用city.isDefault替代",
            ReplaceWith("com.garrora.xes.app.common.utils.XesCityUtils.City.isDefault", "com.garrora.xes.app.common.utils.XesCityUtils.City"))
        @JvmStatic
        fun isDefault(): Boolean{
            val cityCode: String? = PreferenceUtil.getStr("local_city")
            if (!(cityCode.isNullOrEmpty())) {
                val cityName: String? = PreferenceUtil.getStr("local_city_name")
                if (!(cityName.isNullOrEmpty())) {
                    return false
                }
            }
            return true
        }

    }

}
