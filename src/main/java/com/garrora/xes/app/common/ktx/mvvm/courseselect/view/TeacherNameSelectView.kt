/*
 * A side bar whose letters can be replaced at runtime.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.view

import android.content.Context
import android.util.AttributeSet
import com.garrora.xes.app.common.ktx.widget.SideBarView

/**
 * 侧边滑动view bar
 */
class TeacherNameSelectView @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null, defaultStyle: Int = 0,
    var viewGroup: BaseInOneView<*, *>? = null
) :
    SideBarView(context, attributes, defaultStyle) {

    fun setList(list: Array<String>?) {
        // A null list is ignored and the previous letters stay. requestLayout lets the bar measure
        // itself again for the new count.
        if (list != null) {
            letters = list
            requestLayout()
        }
    }
}
