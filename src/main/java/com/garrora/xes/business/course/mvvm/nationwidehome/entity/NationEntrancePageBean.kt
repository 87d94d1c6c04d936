/*
 * A serializable page of home entrance items plus paging state. Every field is nullable and starts
 * at false, 0 or null until it is filled in.
 */
package com.garrora.xes.business.course.mvvm.nationwidehome.entity

import com.garrora.xes.business.course.mvvm.home.entity.HomeEntranceItemBean
import java.io.Serializable

class NationEntrancePageBean : Serializable {

    /**
     * 是否有下一页
     * false 无 true 有
     */
    var hasNextPage: Boolean? = false

    var show: Int? = 0

    /**
     * 当前页
     */
    var page: Int? = 0

    /**
     * 总页数
     */
    var totalPage: Int? = 0

    /**
     * 数据集合
     */
    var list: List<HomeEntranceItemBean>? = null

}
