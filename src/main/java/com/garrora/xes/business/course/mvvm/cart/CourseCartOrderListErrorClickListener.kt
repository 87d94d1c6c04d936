/*
 * Retry handler for the cart's EmptyView. On an error click it shows the loading text, taken from
 * the view's own resources, and asks the view model's repository to request the order list again.
 */
package com.garrora.xes.business.course.mvvm.cart

import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.business.course.R

class CourseCartOrderListErrorClickListener(
    private val thisApply: EmptyView,
    private val activity: CourseCartActivity,
    private val uiState: BaseMvvmUiState<*>
) : EmptyView.ErrorClickListener {
    override fun onErrorClick(option: Int) {
        activity.showLoading(thisApply.resources.getString(R.string.common_ktx_loading))
        activity.mViewModel.repository.requestOrderList()
    }
}
