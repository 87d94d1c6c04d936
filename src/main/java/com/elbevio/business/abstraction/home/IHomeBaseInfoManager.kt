package com.elbevio.business.abstraction.home

import android.content.Context
import com.elbevio.business.spi.ISPI
import com.garrora.xes.app.common.utils.XesCityUtils
import com.garrora.xes.app.common.utils.XesGradeBean

/**
 * The home page's tabs and the city and grade chosen for its two kinds of course pages
 * (nationwide and city-specific), found through ServiceLoader (getImplementation).
 */
interface IHomeBaseInfoManager : ISPI {

    /** The home page's tabs; id is sent to the server as tabType, uniqueName names the tab in an Intent. */
    enum class HomeTab(val id: Int, val uniqueName: String) {
        TAB_SPECIFIC_CITY_CLASS_RECOMMEND(1, "specific_city_class_recommend"),
        TAB_NATIONWIDE_CLASS_RECOMMEND(2, "nationwide_class_recommend"),
        TAB_CLASSROOM(3, "classroom"),
        TAB_AI(4, "ai"),
        TAB_MINE(5, "mine")
    }

    interface OnHomeTabTypeChangedListener {
        fun onHomeTabTypeChanged()
    }

    interface OnCityOrGradeChangedListener {
        fun onCityOrGradeChanged(cityChanged: Boolean, gradeChanged: Boolean)
    }

    interface OnTabConfigResponseListener {
        fun onTabConfigResponse()
    }

    fun init(context: Context)

    fun isTabConfigResponse(): Boolean

    fun getTabConfigBean(): TabConfigBean?

    fun getHomeTabs(): Array<HomeTab>

    fun setHomeTabs(value: Array<HomeTab>)

    /** The tab whose id requests send: the course tab shown, whichever tab is selected. */
    fun getHomeTab4Request(): HomeTab

    fun getHomeSelectedTab(): HomeTab

    fun setHomeSelectedTab(homeSelectedTab: HomeTab)

    fun requestHomeTabConfig(forceRefresh: Boolean)

    fun isSpecialCity(cityCode: String?): Boolean

    fun getSpecificTypeShowCity(): XesCityUtils.City

    fun getSpecificTypeShowGrade(): XesGradeBean

    fun getNationwideTypeShowCity(): XesCityUtils.City

    fun getNationwideTypeShowGrade(): XesGradeBean

    fun getUserSelectedNationwideTypeCity(): XesCityUtils.City?

    fun getUserSelectedNationwideTypeGrade(): XesGradeBean?

    fun setUserSelectedNationwideTypeCity(city: XesCityUtils.City?)

    fun setUserSelectedNationwideTypeGrade(grade: XesGradeBean?)

    fun setUserSelectedNationwideTypeCityAndGrade(city: XesCityUtils.City?, grade: XesGradeBean?)

    fun getUserSelectedSpecificTypeCity(): XesCityUtils.City?

    fun getUserSelectedSpecificTypeGrade(): XesGradeBean?

    fun setUserSelectedSpecificTypeCity(city: XesCityUtils.City?)

    fun setUserSelectedSpecificTypeGrade(grade: XesGradeBean?)

    fun setUserSelectedSpecificTypeCityAndGrade(city: XesCityUtils.City?, grade: XesGradeBean?)

    fun addOnHomeTabTypeChangedListener(listener: OnHomeTabTypeChangedListener?)

    fun removeOnHomeTabTypeChangedListener(listener: OnHomeTabTypeChangedListener?)

    fun addOnNationwideTypeCityOrGradeChangedListener(listener: OnCityOrGradeChangedListener?)

    fun removeOnNationwideTypeCityOrGradeChangedListener(listener: OnCityOrGradeChangedListener?)

    fun addOnSpecificTypeCityOrGradeChangedListener(listener: OnCityOrGradeChangedListener?)

    fun removeOnSpecificTypeCityOrGradeChangedListener(listener: OnCityOrGradeChangedListener?)

    fun addOnTabConfigResponseListener(listener: OnTabConfigResponseListener?)

    fun removeOnTabConfigResponseListener(listener: OnTabConfigResponseListener?)
}
