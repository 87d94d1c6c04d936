/*
 * Difficulty entry for the left-right list: it wraps a difficulty and its sub-difficulties as a
 * ParentBean. Each property setter copies its value into the inherited id, name or childList. The
 * init block and initData run the same steps. They set the id and name, call initData on every
 * child with that child's own diffId and diffName, and then attach the list.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.ParentBean
import java.io.Serializable

open class DifficultInOneModel(
        diffId: String? = "",
        diffName: String? = "",
        diffChildList: MutableList<DifficultChildInOneModel>? = null,
        dataType: DataType = DataType.TYPE_NO_TYPE, isAddParentToChild: Boolean = true,
        isAddBottomLine: Boolean = true, order: Int = -1)
    : ParentBean<DifficultChildInOneModel>(
        diffId, diffName, dataType, diffChildList, isAddParentToChild, isAddBottomLine,
        order = order),
        Serializable {

    /**
     * Each assignment also replaces the inherited childList, so both fields always refer to the
     * same list.
     */
    var subDiffs: MutableList<DifficultChildInOneModel>? = null
        set(value) {
            field = value
            childList = value
        }

    var diffId: String? = ""
        set(value) {
            field = value
            id = value
        }

    var diffName: String? = ""
        set(value) {
            field = value
            name = value
        }

    /**
     * The constructor parameters share the property names, so this. is needed to run the setters.
     * ParentBean has already received the same values.
     */
    init {
        this.diffId = diffId
        this.diffName = diffName
        if (diffChildList != null) {
            for (child in diffChildList) {
                child.initData(child.diffId, child.diffName)
            }
        }
        // This is attached only after the children are refreshed. A null list also sets childList
        // to null.
        this.subDiffs = diffChildList
    }

    /**
     * 使用此方法改变当前属性值
     */
    fun initData(
            diffId: String?, diffName: String?,
            diffChildList: MutableList<DifficultChildInOneModel>? = null
    ) {
        this.diffId = diffId
        this.diffName = diffName
        if (diffChildList != null) {
            for (child in diffChildList) {
                child.initData(child.diffId, child.diffName)
            }
        }
        this.subDiffs = diffChildList
    }
}
