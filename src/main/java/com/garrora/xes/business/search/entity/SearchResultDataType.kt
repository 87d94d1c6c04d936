/*
 * Base class for search result items, with view-type codes as constants; mHighlightList is
 * lateinit, so reading it before assignment throws.
 */
package com.garrora.xes.business.search.entity

/**
 * 搜索数据集，用于标识Item显示类型
 */
open class SearchResultDataType {
    companion object {
        /**课程组**/
        const val COURSE_GROUP = 101
        /**老师**/
        const val TEACHERS = 102
        /**智能诊断**/
        const val DIAGNOSE = 103
        /**运营标签**/
        const val HIGHLIGHT_TIPS = 104
    }

    /**高亮字段*/
    lateinit var mHighlightList: List<String>
    /**分页信息*/
    var page: Int = 1
    /**显示排序字段*/
    var displayPosition: Int = 0
}
