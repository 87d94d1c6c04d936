/*
 * Holds one class-time option. Each assignment to time_id or time is also copied into the base
 * bean's id and name.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import java.io.Serializable

/**
 *    desc   : 上课时间 数据类型
 */
open class TimeChildInOneModel constructor(
    time_id: String?,
    time_name: String?,
    parentId: String? = null,
    parentName: String? = null,
    dataType: DataType = DataType.TYPE_NO_TYPE,
    type: Int = -1,
    order: Int = -1
) : DataTypeChildBean(
    time_id,
    time_name,
    parentId,
    parentName,
    type = type,
    dataType = dataType,
    order = order
),
    Serializable {
    var time_id: String? = null
        set(value) {
            field = value
            id = value
        }

    var time: String? = null
        set(value) {
            field = value
            name = value;
        }

    var period: String? = null

    /**
     * Property initializers store null straight into the backing fields without running the
     * setters. This block therefore assigns the constructor values again, through the setters, to
     * fill time_id and time.
     */
    init {
        this.time_id = time_id
        this.time = time_name
    }
}
