/*
 * A serializable set of filters for a class-activity request. On construction it looks up the
 * IHomeBaseInfoManager implementation and stores the current home tab's id as text in tabType.
 * Callers can overwrite any field afterwards.
 */
package com.garrora.xes.business.course.mvvm.cart.entity

import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.spi.getImplementation

import java.io.Serializable

class ClassActivityRequestBean : Serializable {
    /**
     * 地区
     */
    var selectCity: String? = null
    var tabType: String? = null

    /**
     * 年级
     */
    var grade: List<String>? = null

    /**
     * 年
     */
    var year: List<String>? = null

    /**
     * 季节
     */
    var term: List<String>? = null

    /**
     * 科目
     */
    var subject: List<String>? = null
    var sourceClassId: String? = null
    var product: String? = null

    init {
        // The !! makes construction throw a NullPointerException when no IHomeBaseInfoManager
        // implementation can be obtained.
        val manager = getImplementation(IHomeBaseInfoManager::class.java)!!
        // Concatenating with "" turns the id into a String; an id of 3 becomes "3".
        tabType = "" + (manager as IHomeBaseInfoManager).getHomeTab4Request().id
    }
}
