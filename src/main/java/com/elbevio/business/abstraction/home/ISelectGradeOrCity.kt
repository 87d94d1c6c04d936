package com.elbevio.business.abstraction.home

import com.garrora.xes.app.common.utils.XesCityUtils

/**
 * A home screen that can open the grade or the city chooser for the shown city.
 */
interface ISelectGradeOrCity {

    fun showSelectGradeDialog(city: XesCityUtils.City)

    fun showSelectCityDialog(city: XesCityUtils.City)
}
