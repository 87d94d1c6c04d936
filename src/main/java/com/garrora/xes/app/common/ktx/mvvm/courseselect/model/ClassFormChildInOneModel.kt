/*
 * Wraps a left-right list child bean for course selection, mirroring its state id and name into
 * the base bean's id and name through property setters. Instances are built either by copying
 * another child bean under a given data type or from explicit fields with defaults.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean

class ClassFormChildInOneModel : DataTypeChildBean {
    // Kept in sync with the base bean's id
    var stateId: String? = ""
        set(value) {
            field = value
            id = field
        }

    // Kept in sync with the base bean's name
    var stateName: String? = ""
        set(value) {
            field = value
            name = field
        }

    var stateDesc: String? = ""

    /**
     * Copies id, name, parent fields and type from child; a null child leaves these null and type
     * at -1, and selection flags and order keep their base values.
     */
    constructor(child: DataTypeChildBean?, dataType: DataType) : super() {
        this.stateId = child?.id
        this.stateName = child?.name
        this.parentId = child?.parentId
        this.parentName = child?.parentName
        this.type = child?.type ?: -1
        this.dataType = dataType
    }

    @JvmOverloads
    constructor(
        id: String?,
        name: String?,
        isSelect: Boolean = false,
        isClick: Boolean = false,
        selectSize: Int = 0,
        parentId: String? = "",
        parentName: String? = "",
        type: Int = -1,
        dataType: DataType = DataType.TYPE_NO_TYPE,
        dealChildAndType: Boolean = true,
        stateId: String? = "",
        stateName: String? = "",
        stateDesc: String? = "",
        order: Int = -1
    ) : super() {
        this.stateId = stateId
        this.stateName = stateName
        this.stateDesc = stateDesc

        // Assigned after the state arguments, so id and name decide the final stateId, stateName
        // and base id and name.
        this.stateId = id
        this.stateName = name
        this.isSelect = isSelect
        this.isClick = isClick
        this.selectSize = selectSize
        this.parentId = parentId
        this.parentName = parentName
        this.type = type
        this.dataType = dataType
        this.dealChildAndType = dealChildAndType
        this.order = order
    }

    /**
     * Goes through the setters, so the base id and name change too.
     */
    fun initData(stateId: String?, stateName: String?) {
        this.stateId = stateId
        this.stateName = stateName
    }
}
