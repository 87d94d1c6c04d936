/*
 * Shows a vertical list of detail entries, or an empty-state image when there are none. init sets
 * up a vertical LinearLayoutManager and a DetailDetailAdapter. setData switches which of the two
 * views is visible and passes the non-null strings, together with the class detail, to the
 * adapter.
 */
package com.garrora.xes.business.course.mvvm.detail.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseViewDetailDetailBinding
import com.garrora.xes.business.course.mvvm.detail.adapter.DetailDetailAdapter
import com.garrora.xes.business.course.mvvm.detail.entity.ClassDetailBean

class DetailDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

    private val mBinding by ViewCustomizeBinding(CourseViewDetailDetailBinding::class.java)

    private var mAdapter: DetailDetailAdapter? = null

    fun setData(datas: List<String?>?, classDetail: ClassDetailBean?) {
        // On the empty branch the adapter is not updated, so any earlier data stays in it, only
        // hidden.
        if (ListUtils.isEmpty(datas)) {
            mBinding.ivEmpty.visibility = VISIBLE
            mBinding.rvDetailPics.visibility = GONE
        } else {
            mBinding.ivEmpty.visibility = GONE
            mBinding.rvDetailPics.visibility = VISIBLE
            // Null entries are filtered out before the adapter sees them, so adapter positions
            // follow the filtered list.
            mAdapter?.setData(datas?.filterNotNull(), classDetail)
        }
    }

    init {
        inflate(context, R.layout.course_view_detail_detail, this)

        val llm = LinearLayoutManager(context)
        llm.orientation = RecyclerView.VERTICAL
        mBinding.rvDetailPics.layoutManager = llm

        mAdapter = DetailDetailAdapter(false)
        mBinding.rvDetailPics.adapter = mAdapter

    }
}
