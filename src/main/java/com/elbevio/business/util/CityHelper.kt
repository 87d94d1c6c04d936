/*
 * Stores a JSON list of city groups in file storage and answers which area a city code belongs to.
 * saveCityListInfo writes the JSON and drops both in-memory caches. getCityArea checks a one-entry
 * memo first, then parses the stored JSON with Gson on demand and scans it. All state sits in the
 * companion object, so every caller shares one list and one memo.
 */
package com.elbevio.business.util

import android.app.Application
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.garrora.xes.app.common.utils.FileUtils
import com.garrora.xes.app.common.utils.GsonUtil
import com.elbevio.business.Business

class CityHelper private constructor() {
  private class CityBean {
    var id = 0
    var name: String? = null
    var cityDtoList: List<CityDtoBean>? = null
  }

  private class CityDtoBean {
    var id = 0
    var name: String? = null
    var area: String? = null
    var localCity: String? = null
    var schoolLevel: String? = null
    var hasSchool: Boolean? = null
  }

  companion object {
    private const val USER_CITY_CACHE_KEY = "user_city_cache_key"
    private var cityList: List<CityBean>? = null
    /**
     * Holds at most one entry: each hit clears the map before storing the new city, so only the
     * latest lookup is memoized.
     */
    private val cityCode2AreaCode: MutableMap<String, String?> = HashMap(1)
    fun saveCityListInfo(jsonString: String) {
      val application: Application = Business.getInstance().application
      FileUtils.put(application, USER_CITY_CACHE_KEY, jsonString)
      cityList = null
      cityCode2AreaCode.clear()
    }

    fun getCityArea(cityId: String): String? {
      val cache = cityCode2AreaCode[cityId]
      // A null or empty area is never served from the memo, so such cities are rescanned on every
      // call.
      if (!TextUtils.isEmpty(cache)) {
        return cache
      }
      // The file is parsed once and kept until saveCityListInfo resets cityList, so a list saved
      // later is read on the next lookup.
      if (cityList == null) {
        val application: Application = Business.getInstance().application
        val jsonString = FileUtils.getString(application, USER_CITY_CACHE_KEY)
        if (!TextUtils.isEmpty(jsonString)) {
          try {
            val type = object : TypeToken<List<CityBean?>?>() {}.type
            cityList = GsonUtil.gson().fromJson(jsonString, type)
          } catch (e: Exception) {
            // Bad JSON is overwritten with an empty string, so later calls skip parsing and return
            // null until a new list is saved.
            saveCityListInfo("")
          }
        }
      }
      cityList?.let {
        for (bean in it) {
          val cityDtoList = bean.cityDtoList
          if (cityDtoList != null) {
            for (dtoBean in cityDtoList) {
              // Matches on localCity, not on id; the first match across all groups wins.
              if (TextUtils.equals(dtoBean.localCity, cityId)) {
                cityCode2AreaCode.clear()
                cityCode2AreaCode[cityId] = dtoBean.area
                return dtoBean.area
              }
            }
          }
        }
      }
      return null
    }
  }
}
