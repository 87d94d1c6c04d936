/*
 * Builds the right-hand list adapter that matches dataType once data has been set, and hands it to
 * the base view wrapped in a RightListAdapter2. The first call that yields an adapter installs the
 * wrapper. Later calls keep that wrapper and only push fresh getRightData() into it. Every type
 * except TYPE_SITE hides the left list. Subject, term, book, school and unknown types yield no
 * adapter, so the right list is left alone.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.view

import android.content.Context
import android.util.AttributeSet
import com.garrora.xes.app.common.ktx.mvvm.courseselect.adapter.AdjustDifficultAdapter
import com.garrora.xes.app.common.ktx.mvvm.courseselect.adapter.ClassCapacityAdapter
import com.garrora.xes.app.common.ktx.mvvm.courseselect.adapter.ClassFormAdapter
import com.garrora.xes.app.common.ktx.mvvm.courseselect.adapter.DifficultAdapter
import com.garrora.xes.app.common.ktx.mvvm.courseselect.adapter.SiteAdapter
import com.garrora.xes.app.common.ktx.mvvm.courseselect.adapter.TeacherAdapter
import com.garrora.xes.app.common.ktx.mvvm.courseselect.constant.OnSelectItemClickListener
import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType
import com.garrora.xes.app.common.ktx.widget.leftrightlist.baseadapter.RightListAdapter2
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.ParentBean

//我自己定义的标签课程筛选
class SelectCustomInOneView<T : ParentBean<H>,H:DataTypeChildBean> @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
    defaultStyle: Int = 0, var dataType: DataType = DataType.TYPE_NO_TYPE
) : BaseInOneView<T,H>(context, attributeSet, defaultStyle) {


    /**
     * Stays null until the first non-null adapter is built, and is then kept. Whether it is null
     * decides between installing a new adapter and refreshing the one already installed.
     */
    private var rightAdapter2: RightListAdapter2<H>? = null

    /**
     * getRightData() must already return the current data when this runs, because every adapter
     * branch reads it.
     */
    override fun initViewAfterSetData() {
        //设置适配器，保证数据在前

        val newAdapter = when (dataType) {
            DataType.TYPE_CLASS_FORM -> {
                showLeftRecyclerView(false)
                ClassFormAdapter(getRightData())
            }
            // Unlike the other branches, this one does not call showLeftRecyclerView(false), so
            // the left list keeps whatever visibility the base view gave it.
            DataType.TYPE_SITE -> {
                SiteAdapter(getRightData())
            }
            DataType.TYPE_DIFFICULT -> {
                showLeftRecyclerView(false)
                DifficultAdapter(getRightData())
            }
            DataType.TYPE_ADJUST_DIFFICULT -> {
                showLeftRecyclerView(false)
                AdjustDifficultAdapter(getRightData())
            }
            // These branches only hide the left list. They return null, so the install/refresh
            // step below is skipped.
            DataType.TYPE_SUBJECT -> {
                showLeftRecyclerView(false)
                null
            }
            DataType.TYPE_TERM -> {
                showLeftRecyclerView(false)
                null
            }
            DataType.TYPE_TEACHER -> {
                showLeftRecyclerView(false)
                // Only the teacher adapter also gets the click listener, plus a false flag.
                TeacherAdapter(getRightData(), onSelectItemClickListener, false)
            }
            DataType.TYPE_BOOK -> {
                showLeftRecyclerView(false)
                null
            }
            DataType.TYPE_SCHOOL -> {
                showLeftRecyclerView(false)
                null
            }
            DataType.TYPE_CLASS_CAPACTITY_LABEL -> {
                showLeftRecyclerView(false)
                ClassCapacityAdapter(getRightData())
            }
            else -> null
        }
        if (newAdapter != null) {
            if (this.rightAdapter2 == null) {
                // The wrapper holds a single pair that keys the adapter by the current dataType.
                rightAdapter2 = RightListAdapter2(mutableListOf(dataType to newAdapter))
                setNewRightAdapter(rightAdapter2!!)
            } else {
                // On this refresh path, the newAdapter built above is not used. Each adapter
                // already in the wrapper gets the latest right data instead.
                rightAdapter2?.adapterList?.forEach {
                    it.second.listData = getRightData()
                }
                // A full rebind is done, because the whole list was replaced.
                rightAdapter2?.notifyDataSetChanged()
            }

        }
    }

}
