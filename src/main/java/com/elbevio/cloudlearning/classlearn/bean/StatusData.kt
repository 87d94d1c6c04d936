/*
 * Nullable status fields, each defaulting to zero, empty text or false.
 */
package com.elbevio.cloudlearning.classlearn.bean

data class StatusData(
    var isOpen: Int? = 0,
    var status: Int? = 0,
    var statusName: String? = "",

    //是否有 搜索 纠错
    var searchHasCorrect: Boolean? = false,
    //title高亮
    var highlight: Int? = 0
)
