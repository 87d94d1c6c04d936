package com.garrora.xes.app.common.ktx.mvvm.courseselect.view

import android.content.Context
import android.util.AttributeSet
import com.garrora.xes.app.common.ktx.mvvm.courseselect.constant.RecyclerViewItemType
import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType
import com.garrora.xes.app.common.ktx.widget.leftrightlist.LeftRightSelectView
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.ParentBean

/**
 * Base of the course-select tab views: a left/right list that takes a tab's data together with the
 * selection the request already holds, marks that selection in the rows, and lets the subclass
 * build its right-hand adapters once the data is set.
 */
abstract class BaseInOneView<T : ParentBean<H>, H : DataTypeChildBean> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LeftRightSelectView<T, H>(context, attrs, defStyleAttr) {

    /** The tab's data as last set. */
    var viewDataList: MutableList<T>? = null

    /** Builds or refreshes the right-hand adapters after new data is set. */
    abstract fun initViewAfterSetData()

    @JvmName("getRightDataOrEmpty")
    fun getRightData(): MutableList<H> = rightData ?: mutableListOf()

    /**
     * Sets the tab's data and marks as selected each child row that the default selection names:
     * same dataType and id, and for time and difficulty also the same parent.
     */
    fun setDataAndDefaultSelect(list: MutableList<T>?, defaultSelect: List<DataTypeChildBean>? = null, dataType: DataType = DataType.TYPE_NO_TYPE) {
        viewDataList = list
        val selected = mutableListOf<H>()
        list?.forEach { parent ->
            parent.childList?.forEach { child ->
                if (RecyclerViewItemType.isChildLine(child)) {
                    child.isSelect = defaultSelect?.any {
                        it.dataType == child.dataType && it.id == child.id &&
                            (child.dataType != DataType.TYPE_TIME && child.dataType != DataType.TYPE_DIFFICULT ||
                                it.parentId == child.parentId)
                    } == true
                    if (child.isSelect) selected.add(child)
                }
            }
        }
        selectList = selected
        setData(list)
        initViewAfterSetData()
    }
}
