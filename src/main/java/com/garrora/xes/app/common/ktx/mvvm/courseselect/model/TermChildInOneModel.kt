package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import java.io.Serializable

/**
 * 学期 (第几学期)
 * */
open class TermChildInOneModel constructor(
    var termId: String?,
    var termName: String?,
    type: Int = -1,
    dataType: DataType = DataType.TYPE_NO_TYPE,
    order: Int = -1
) : DataTypeChildBean(
    termId,
    termName,
    type = type,
    dataType = dataType,
    order = order
),
    Serializable {

}
