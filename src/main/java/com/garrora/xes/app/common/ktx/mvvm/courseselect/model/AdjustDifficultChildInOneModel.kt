package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType
import java.io.Serializable

/**
 * 自适应选择难度__第二个选择层级: a difficulty level of the adjust-course filter; same fields as
 * DifficultChildInOneModel.
 */
open class AdjustDifficultChildInOneModel(
    subDiffId: String? = null,
    subDiffName: String? = null,
    parentId: String? = null,
    parentName: String? = null,
    dataType: DataType = DataType.TYPE_NO_TYPE,
    type: Int = -1,
    isOrder: Int = -1
) : DifficultChildInOneModel(subDiffId, subDiffName, parentId, parentName, dataType, type, isOrder), Serializable
