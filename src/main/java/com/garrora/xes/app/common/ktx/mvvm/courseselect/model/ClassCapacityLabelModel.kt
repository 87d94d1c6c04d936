/*
 * A class-size label item. classCapacityLabel is passed to DataTypeChildBean as the id and
 * classCapacityLabelName as the name, and the sub-name is kept only on this class.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean

import java.io.Serializable

/**
 *     班级规模
 */
class ClassCapacityLabelModel @JvmOverloads constructor(var classCapacityLabel: String?, var classCapacityLabelName: String?, var classCapacityLabelSubName: String?,
                              parentId: String? = "", parentName: String? = "", type: Int = -1,
                              dataType: DataType = DataType.TYPE_NO_TYPE, dealChildAndType: Boolean = true,
                              teacherNo: String? = "", teacherName: String? = "", order: Int = -1) : DataTypeChildBean(classCapacityLabel, classCapacityLabelName, parentId, parentName, type, dataType, dealChildAndType, order), Serializable {

    /**
     * These properties have no setters that copy into the base class. Because of that, this method
     * sets the base id and name itself before updating the three label fields, keeping both sides
     * in step.
     */
    fun initData(classCapacityLabel: String?, classCapacityLabelName: String?, classCapacityLabelSubName: String?) {
        id = classCapacityLabel
        name = classCapacityLabelName
        this.classCapacityLabelSubName = classCapacityLabelSubName
        this.classCapacityLabelName = classCapacityLabelName
        this.classCapacityLabel = classCapacityLabel
    }
}
