package com.garrora.xes.app.common.ktx.mvvm.courseselect.constant

import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.MultipleSelectItem

/**
 * A click on an item of a select list: a left (parent) item gives [parentItemData], a right
 * (child) item [childItemData]; [isTeacherImgAndNameClick] when a teacher's photo or name was hit.
 */
interface OnSelectItemClickListener {
    fun onClick(
        isRightItem: Boolean,
        parentItemData: MultipleSelectItem?,
        childItemData: DataTypeChildBean?,
        isTeacherImgAndNameClick: Boolean
    )
}
