/*
 * Generic parent entry whose children are any DataTypeChildBean subtype. The constructor passes
 * every argument straight to ParentBean. The mList setter copies each assignment into the
 * inherited childList.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.ParentBean
import java.io.Serializable

open class MoreInOneModel<T : DataTypeChildBean> @JvmOverloads constructor(
    id: String?, name: String?, dataType: DataType = DataType.TYPE_NO_TYPE,
    mList: MutableList<T>? = null,
    isAddParentToChild: Boolean = true,
    isAddBottomLine: Boolean = true,
    isAddIdToChild: Boolean = true,
    order: Int = -1
)
    : ParentBean<T>(
    id, name, dataType, mList, isAddParentToChild, isAddBottomLine, isAddIdToChild, order),
    Serializable {

    var mList: MutableList<T>? = null
        set(value) {
            field = value
            childList = value
        }

    /**
     * This extra text field is not passed to ParentBean and stays null until set.
     */
    var timeRange: String? = null

    /**
     * This runs the mList setter once with the constructor list, so childList matches from the
     * start.
     */
    init {
        this.mList = mList
    }
}
