/*
 * Mutable holder of request parameters: selected subject keys, grade, term, class mode, level and
 * center ids, icon type, top-level tab type and selected city.
 */
package com.garrora.xes.business.course.mvvm.home.entity

import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.spi.getImplementation

/**
 * tabType is computed on each construction from the registered IHomeBaseInfoManager's request tab
 * id, turned into a string; an implementation must be registered, since the !! throws otherwise.
 */
class HomeSubjectParamBean(
    //科目组合选择选中的科目key
    var subjectIds: MutableList<String>? = ArrayList(),
    //年级ID
    var gradeId: String? = "",
    //年级类型
    var gradeType: Int? = 0,
    //学期id
    var termIds: MutableList<String>? = ArrayList(),
    //课程模式id
    var classModeIds: MutableList<String>? = ArrayList(),
    //学习能力层次Id
    var classModelLevelIds: MutableList<String>? = ArrayList(),
    //中心id
    var serviceCenterId: String? = "",
    //不可选icon类型
    var iconType: Int? = null,
    //一级tabType
    var tabType: String? = "" + getImplementation(IHomeBaseInfoManager::class.java)!!.getHomeTab4Request().id,
    var selectCity: String? = null

)
