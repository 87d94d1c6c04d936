package com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean

import java.io.Serializable

/**
 * 足迹左右列表，子列表接口
 * @param [parentName] 父级名称
 * @param [dealChildAndType] 默认为true
 */
open class ChildBean @JvmOverloads constructor(
    /**父级id*/
    var parentId: String? = "",
    /**父级名称*/
    var parentName: String? = "",
    /**默认开启*/
    var dealChildAndType: Boolean = true

) : MultipleSelectItem(),Serializable
