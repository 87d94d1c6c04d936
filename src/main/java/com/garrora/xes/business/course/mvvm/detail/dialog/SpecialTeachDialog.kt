/*
 * Shows a bottom-anchored, cancelable dialog that lists course feature items in a vertical
 * RecyclerView. When initView runs, the constructor list and type go into a new adapter, and a
 * type of "1" also swaps the title for the exclusive-service string. setData later hands a new
 * list to that adapter and shows the dialog, and every show scrolls back to the first row.
 */
package com.garrora.xes.business.course.mvvm.detail.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.DialogViewBinding
import com.garrora.xes.app.resource.dialog.BaseDialog
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseDialogServiceDetailBinding
import com.garrora.xes.business.course.mvvm.detail.adapter.DetailServiceFeatureAdapter
import com.garrora.xes.business.course.mvvm.detail.entity.ClassDetailBean

class SpecialTeachDialog constructor(
    context: Context?,
    val datas: List<ClassDetailBean.FeaturesItem>?,
    val type: String?
) :
    BaseDialog(context, R.style.dialogStyle) {

    private val mBinding: CourseDialogServiceDetailBinding by DialogViewBinding(CourseDialogServiceDetailBinding::class.java)
    /**
     * Stays null until initView builds it, so a setData call made earlier skips the adapter update
     * and only shows the dialog.
     */
    private var featureAdapter: DetailServiceFeatureAdapter? = null
    override fun getLayoutId(): Int = R.layout.course_dialog_service_detail
    override fun getAnimations(): Int = R.style.courseBottomMenuAnimation
    override fun getLayoutWidth(): Int = 1
    override fun getLayoutHeight(): Int = 0
    override fun getLayoutPosition(): Int = Gravity.BOTTOM
    override fun getEyeProtectionView(): MutableList<View> = mutableListOf(mBinding.rootLayout)

    override fun initView() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        featureAdapter =
            DetailServiceFeatureAdapter(
                when (datas) {
                    // A null list becomes an empty one; otherwise the items are copied, so later
                    // changes to datas do not reach the adapter.
                    null -> ArrayList()
                    else -> ArrayList(datas)
                }, type
            )

        // Any other type, including null, keeps the title from the layout.
        if (type == "1") {
            mBinding.tvTitle.text = context.resources.getString(R.string.course_exclusive_service)
        }

        mBinding.recyclerView.adapter = featureAdapter
        mBinding.btnClose.onNoDoubleClick { dismiss() }
    }

    fun setData(datas: List<ClassDetailBean.FeaturesItem>?) {
        featureAdapter?.setData(datas)
        show()
    }

    override fun show() {
        super.show()
        // Runs after super.show() so reopening the dialog starts at the top of the list.
        mBinding.recyclerView.scrollToPosition(0)
    }
}
