/*
 * Child bean for one subject entry. subjectId and subjectName start as plain copies of the
 * constructor values, which are also handed to the base as id and name.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import java.io.Serializable

open class SubjectInOneChildModel(
    subjectId: String?,
    subjectName: String?,
    parentId: String? = "",
    parentName: String? = "",
    type: Int = -1,
    dataType: DataType = DataType.TYPE_NO_TYPE,
    order: Int = -1
) : DataTypeChildBean(
    subjectId,
    subjectName,
    parentId = parentId,
    parentName = parentName,
    type = type,
    dataType = dataType,
    order = order
), Serializable {
    var subjectId: String? = subjectId
    var subjectName: String? = subjectName
    /**
     * Changes only the base id and name. subjectId and subjectName keep their earlier values, so
     * after this call the two pairs can hold different values.
     */
    fun initData(
        subjectId: String?,
        subjectName: String?
    ) {
        id = subjectId
        name = subjectName
    }
}
