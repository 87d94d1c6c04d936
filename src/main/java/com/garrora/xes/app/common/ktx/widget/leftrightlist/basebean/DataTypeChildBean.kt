/*
 * Defines a child item that adds a sort order and a map of extra string fields to ChildBean. Its
 * second constructor fills every inherited field in one call. The companion copy builds a
 * right-hand item from a left-hand one, keeping its fields but taking a new dataType.
 */
package com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean

import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType
import java.io.Serializable

/**
 * DataType子类
 * @param [expendData] 扩展字段
 */
open class DataTypeChildBean (
    var order: Int = 0
    ,
    /**扩展字段*/
    var expendData :Map<String, String?>? = null) : ChildBean()
    ,Serializable{

    /**
     * Runs the empty primary constructor first, so each assignment below overwrites a default.
     */
    constructor(
        id: String?, name: String?
        , parentId: String? = "", parentName: String? = "", type : Int = -1
        , dataType: DataType = DataType.TYPE_NO_TYPE, dealChildAndType: Boolean = true, order: Int = 0
        , expendData :Map<String, String?>? = null
    ) : this() {
        this.id = id
        this.name = name
        this.parentId = parentId
        this.parentName = parentName
        this.type = type
        this.dataType = dataType
        this.dealChildAndType = dealChildAndType
        this.order = order
        this.expendData = expendData
    }

companion object{
    /**供 左侧List拷贝生成 右边List*/
    fun copy(childBean: DataTypeChildBean,dataType: DataType): DataTypeChildBean {
        // Fields not copied here (isSelect, isClick, selectSize, isCanSelect) go back to false,
        // false, 0 and true. expendData shares the same map reference.
        return DataTypeChildBean().apply {
            this.id = childBean.id
            this.name = childBean.name
            this.parentId = childBean.parentId
            this.parentName = childBean.parentName
            this.dataType = dataType
            this.type = childBean.type
            this.order = childBean.order
            this.dealChildAndType = childBean.dealChildAndType
            this.expendData = childBean.expendData
        }
    }
}
 }
