/*
 * A header view for an evaluation list that shows a total-count line and a flow-wrapped set of tag
 * labels. The init block inflates the layout, installs a FlowLayoutManager and wires the labels
 * adapter, whose clicks are relayed to the public callback. setData adds two fixed tags to the
 * front of the caller's list. It marks an initial selection only once and remembers it in
 * transTagItem.
 */
package com.garrora.xes.business.course.mvvm.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.ktx.widget.FlowLayoutManager
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseViewHeaderClassEvaluateBinding
import com.garrora.xes.business.course.mvvm.detail.adapter.DetailEvaluateLabelsAdapter
import com.garrora.xes.business.course.mvvm.detail.entity.EvaluateBean

class ClassEvaluateHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val mBinding by ViewCustomizeBinding(CourseViewHeaderClassEvaluateBinding::class.java)

    //上次选中的tag
    var transTagItem: EvaluateBean.TagItem? = null

    private var labelsAdapter: DetailEvaluateLabelsAdapter? = null

    var callback: DetailEvaluateLabelsAdapter.OnItemClickListener? = null

    fun setTotalCount(num: Int) {
        mBinding.tvInfo.text = String.format(
            context.resources.getString(R.string.course_detail_evaluate_student_remind),
            num.toString()
        )
    }

    fun setData(list: MutableList<EvaluateBean.TagItem>?, tagItem: EvaluateBean.TagItem?) {
        // This changes the caller's own list. The "all" tag, built with null arguments, goes to
        // index 0, and the "new" tag, built with -1 as its first argument, goes to index 1. The
        // caller's tags therefore start at index 2, and passing the same list again adds both
        // fixed tags a second time.
        if (null != list) {
            list.add(
                0, EvaluateBean.TagItem(
                    null, resources.getString(
                        R.string.course_detail_evaluate_all
                    ), null
                )
            )
            list.add(1, EvaluateBean.TagItem(-1, resources.getString(R.string.course_detail_evaluate_new), null))
        }
        labelsAdapter?.setData(list)
        // Only the first non-null tagItem is applied. Later calls keep the earlier selection
        // unless transTagItem is set back to null.
        if (null != tagItem && null == transTagItem) {
            transTagItem = tagItem
            labelsAdapter?.setSelected(tagItem)
        }
    }

    fun getTitleView(): View {
        return mBinding.tvTitle
    }

    fun getLabelsRv(): RecyclerView {
        return mBinding.rvLabels
    }

    init {
        inflate(context, R.layout.course_view_header_class_evaluate, this)

        val flowLayoutManager = FlowLayoutManager()
        mBinding.rvLabels.layoutManager = flowLayoutManager

        labelsAdapter = DetailEvaluateLabelsAdapter(true, 1)
        mBinding.rvLabels.adapter = labelsAdapter
        // The callback property is read at click time, so it can be assigned after construction.
        labelsAdapter?.itemClickListener = object : DetailEvaluateLabelsAdapter.OnItemClickListener {
            override fun onItemClicked(position: Int, item: EvaluateBean.TagItem) {
                callback?.onItemClicked(position, item)
            }
        }
    }

}
