/*
 * A BaseInOneView that shows only its right list once data is set. The left list is hidden, and
 * the right side gets one adapter that renders teacher-type entries.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.view

import android.content.Context
import android.util.AttributeSet
import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType
import com.garrora.xes.app.common.ktx.mvvm.teacher.adapter.TeacherListMoreAdapter
import com.garrora.xes.app.common.ktx.widget.leftrightlist.baseadapter.RightListAdapter2
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.ParentBean

class TeacherListMoreView<T : ParentBean<H>, H : DataTypeChildBean>
@JvmOverloads
constructor(context: Context, attributes: AttributeSet? = null, defaultStyle: Int = 0) :
    BaseInOneView<T, H>(context, attributes, defaultStyle) {

    override fun initViewAfterSetData() {
        showLeftRecyclerView(false)
        // The TeacherListMoreAdapter is built from whatever getRightData returns at this call.
        setNewRightAdapter(
            RightListAdapter2(
                mutableListOf(
                    DataType.TYPE_TEACHER to TeacherListMoreAdapter(getRightData())
                )
            )
        )
    }
}
