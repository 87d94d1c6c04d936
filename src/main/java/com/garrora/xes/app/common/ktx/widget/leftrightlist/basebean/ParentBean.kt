/*
 * Defines a parent row that holds a list of DataTypeChildBean children and a sort order. It also
 * carries four boolean options for its children and bottom line, all true by default. id, name and
 * the item type come from its base classes.
 */
package com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean

import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType
import java.io.Serializable

/**
 * 足迹左右列表，父列表
 * @param [childList] 子列表的数据
 * @param [isAddParentToChild] 默认开启
 * @param [isAddIdToChild] 默认开启
 */
open class ParentBean<T : DataTypeChildBean> @JvmOverloads constructor(
   var childList: List<T>? = null,
   /** 默认开启*/
    var isAddParentToChild: Boolean = true,
   /** 底部线 默认开启*/
    var isAddBottomLine: Boolean = true,
   /** 默认开启*/
    var isAddTypeToChild: Boolean = true,
   /** 默认开启*/
    var isAddIdToChild: Boolean = true,
    var order: Int = 0
) : MultipleSelectItem(),Serializable{

    /**
     * Lets callers set id, name and dataType, which the primary constructor cannot take.
     * isAddTypeToChild is not a parameter here, so it stays true.
     */
    @JvmOverloads
    constructor(
        id: String?,
        name: String?,
        dataType: DataType = DataType.TYPE_NO_TYPE,
        childList: List<T>?,
        isAddParentToChild: Boolean = true,
        isAddBottomLine: Boolean = true,
        isAddIdToChild: Boolean = true,
        order: Int = 0
        ) : this() {
        this.id = id
        this.name = name
        this.dataType = dataType
        this.childList = childList
        this.isAddParentToChild = isAddParentToChild
        this.isAddBottomLine = isAddBottomLine
        this.isAddIdToChild = isAddIdToChild
        this.order = order
    }

}
