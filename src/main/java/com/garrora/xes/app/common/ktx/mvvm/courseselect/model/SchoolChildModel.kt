/*
 * Child entry for a school built on DataTypeChildBean. The schoolId and schoolName setters copy
 * into the inherited id and name. It can be built from an existing bean, which copies that bean's
 * fields. A null bean gives type -1 and TYPE_NO_TYPE. It can also be built from separate values.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import java.io.Serializable

/**
 * 基础数据为 DataTypeChildBean
 */
open class SchoolChildModel : DataTypeChildBean, Serializable {

    var schoolId: String? = ""
        set(value) {
            field = value
            id = value
        }

    var schoolName: String? = ""
        set(value) {
            field = value
            name = value
        }

    /**
     * 以已有的 DataTypeChildBean 构建
     */
    constructor(child: DataTypeChildBean?) : super(child?.id, child?.name, child?.parentId,
        child?.parentName, child?.type ?: -1, child?.dataType ?: DataType.TYPE_NO_TYPE) {
        // With a null child, schoolId and schoolName end up null rather than empty.
        schoolId = child?.id
        schoolName = child?.name
    }

    @JvmOverloads
    constructor(id: String?, name: String?, parentId: String? = "",
                parentName: String? = "", type: Int = -1,
                dataType: DataType = DataType.TYPE_NO_TYPE, dealChildAndType: Boolean = true,
                teacherNo: String? = "", teacherName: String? = "", order: Int = -1)
        : super(id, name, parentId, parentName, type, dataType, dealChildAndType, order) {
        // The teacherNo and teacherName writes are overwritten by the next two lines. The final
        // schoolId, schoolName, id and name all come from id and name.
        this.schoolId = teacherNo
        this.schoolName = teacherName
        this.schoolId = id
        this.schoolName = name
    }

    /**
     * 初始化时更改相关属性值时使用该方法
     */
    fun initData(schoolId: String?, schoolName: String?) {
        this.schoolId = schoolId
        this.schoolName = schoolName
    }
}
