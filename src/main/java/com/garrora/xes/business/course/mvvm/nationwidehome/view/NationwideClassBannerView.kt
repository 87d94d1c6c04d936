/*
 * A ConstraintLayout that inflates the nationwide banner layout into itself and passes a Regional
 * list to a banner layout with an attached indicator.
 */
package com.garrora.xes.business.course.mvvm.nationwidehome.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseItemNationwideClassBannerBinding
import com.garrora.xes.business.course.mvvm.home.entity.Regional
import com.garrora.xes.business.course.mvvm.nationwidehome.adapter.NationwideClassHomeBannerAdapter
import java.util.ArrayList

class NationwideClassBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val mBinding by ViewCustomizeBinding(CourseItemNationwideClassBannerBinding::class.java)

    private val mAdapter: NationwideClassHomeBannerAdapter by lazy {
        NationwideClassHomeBannerAdapter()
    }

    init {
        // Inflating with this view as root attaches the layout's children here, which mBinding's
        // bannerLayout and indicatorView rely on.
        inflate(context, R.layout.course_item_nationwide_class_banner, this)
    }
    /**
     * The list is assigned first, then the indicator is attached, then the adapter. Each call
     * reuses the same lazily created adapter instance.
     */
    fun setData(list: ArrayList<Regional>) {
        mAdapter.bannerList = list
        mBinding.bannerLayout.addIndicator(mBinding.indicatorView)
        mBinding.bannerLayout.setAdapter(mAdapter)
    }
}
