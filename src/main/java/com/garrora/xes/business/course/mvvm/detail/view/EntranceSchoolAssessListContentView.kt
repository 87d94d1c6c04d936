/*
 * Shows an assessment's class list in a RecyclerView through a single CourseClassListAdapter. The
 * adapter is created on the first setData and reused by later calls, each of which replaces its
 * contents.
 */
package com.garrora.xes.business.course.mvvm.detail.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseEntranceSchoolAssessListContentViewBinding
import com.garrora.xes.business.course.entity.CoursePkgCardBean
import com.garrora.xes.business.course.mvvm.coursepattern.adapter.CourseClassListAdapter
import com.garrora.xes.business.course.mvvm.detail.adapter.DetailEvaluateLabelsAdapter

class EntranceSchoolAssessListContentView @JvmOverloads constructor(context: Context,
                                                                    attrs: AttributeSet? = null,
                                                                    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mBinding: CourseEntranceSchoolAssessListContentViewBinding by ViewCustomizeBinding(CourseEntranceSchoolAssessListContentViewBinding::class.java)

    init {
        inflate(context, R.layout.course_entrance_school_assess_list_content_view, this)
    }

    var callback: DetailEvaluateLabelsAdapter.OnItemClickListener? = null

    private var courseClassListAdapter: CourseClassListAdapter? = null

    /**
     * Returns null until setData has run once.
     */
    fun getAdapter() = courseClassListAdapter

    fun setData(list: List<CoursePkgCardBean>, selectCity: String?) {
        if (courseClassListAdapter == null) {
            // The selected city is fixed when the adapter is created, so the city passed to later
            // calls is not used.
            courseClassListAdapter = CourseClassListAdapter(CourseClassListAdapter.PageInfo.EntranceSchoolAssessClassList, selectCity)
            mBinding.rvItemClassList.adapter = courseClassListAdapter
        }
        // Clearing before adding makes each call replace the list instead of appending to it.
        courseClassListAdapter!!.clearData()
        courseClassListAdapter!!.addData(list)
    }

}
