/*
 * Parent model for a group of teachers, built on MoreInOneModel. The list passed in goes to the
 * base and is also stored in mTeacherList, whose setter copies every later assignment into the
 * base mList.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType
import java.io.Serializable

/**
 *  授课老师
 */
open class TeacherInOneModel(id: String?,
                             name: String?,
                             dataType: DataType = DataType.TYPE_NO_TYPE,
                             mTeacherList: MutableList<TeacherChildModel>? = null,
                             isAddParentToChild: Boolean = true,
                             isAddBottomLine: Boolean = true,): MoreInOneModel<TeacherChildModel>(
    id,
    name,
    dataType,
    mTeacherList,
    isAddParentToChild,
    isAddBottomLine
), Serializable {
    var mTeacherList: MutableList<TeacherChildModel>? = null
        set(value) {
            field = value
            mList = field
        }

    /**
     * The property initializer put null in the backing field without calling the setter. This
     * block assigns through the setter, so mTeacherList holds the given list and mList is set to
     * it as well.
     */
    init {
        this.mTeacherList = mTeacherList
    }
}
