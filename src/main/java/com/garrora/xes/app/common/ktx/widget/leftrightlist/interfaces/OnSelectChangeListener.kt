package com.garrora.xes.app.common.ktx.widget.leftrightlist.interfaces

import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean

/**
 * 选择数据变化监听: told the whole selection of a left/right list when it changes.
 * [dataType] is the dimension that changed, [isNeedRequest] whether the conditions must be queried
 * again, [isCallback] whether the change goes on to the dialog's listener, [isReset] whether it
 * came from a reset.
 */
interface OnSelectChangeListener<H : DataTypeChildBean> {
    fun onChange(
        list: MutableList<H>?,
        dataType: DataType,
        isNeedRequest: Boolean,
        isCallback: Boolean = false,
        isReset: Boolean = false
    )
}
