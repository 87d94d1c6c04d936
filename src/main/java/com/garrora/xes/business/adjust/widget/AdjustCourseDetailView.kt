/*
 * Shows an adjustment as two course cards, the original and the new one, each with its change
 * time. setData picks a dialog or detail-page look from the ViewType constants, then fills the
 * cards from the first two entries of the list. The layout is inflated into this LinearLayout in
 * init, before setData can run.
 */
package com.garrora.xes.business.adjust.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.business.adjust.R
import com.garrora.xes.business.adjust.databinding.AjcourseDetailViewBinding
import com.garrora.xes.business.adjust.entity.CourseBale

/**
 * @description:课程详情
 */
class AdjustCourseDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Values for setData's viewType; any other value hides both gropuDetail and
     * tvDialogDetailAfter.
     */
    companion object ViewType {
        //页面
        const val DIALOG_VIEW = 1

        const val DETAIL_VIEW = 2
    }

    private val mBinding: AjcourseDetailViewBinding by ViewCustomizeBinding(AjcourseDetailViewBinding::class.java)

    init {
        inflate(context, R.layout.ajcourse_detail_view, this)
    }

    fun setData(viewType: Int, diffList: List<CourseBale>?){
        context ?: return
        visibleOrGone(mBinding.gropuDetail, viewType == DETAIL_VIEW)
        visibleOrGone(mBinding.tvDialogDetailAfter, viewType == DIALOG_VIEW)
        // Dialog styling is only ever applied, never undone, so a later DETAIL_VIEW call on the
        // same instance keeps the white backgrounds and plain text.
        if (viewType == DIALOG_VIEW) {
            mBinding.ajCourseCardOrigin.setBackgroundResource(R.drawable.common_ktx_shape_rect_8_color_ffffff)
            mBinding.ajCourseCardAfter.setBackgroundResource(R.drawable.common_ktx_shape_rect_8_color_ffffff)
            mBinding.tvDetailOrigin.text = resources.getString(R.string.ajcourse_detail_current)
            mBinding.tvDetailOrigin.setTextColor(ContextCompat.getColor(context, R.color.COLOR_565D66))
            mBinding.tvDetailOrigin.typeface = Typeface.DEFAULT
        }
        diffList?.let {
            // With fewer than two entries nothing is filled and detailRootLayout keeps its earlier
            // visibility; entries after the second are ignored.
            if (it.size >= 2){
                visibleOrGone(mBinding.detailRootLayout, true)
                // Index 0 is the original course. The page name passed on is the activity name
                // only for DETAIL_VIEW, and the dialog name for every other value.
                mBinding.ajCourseCardOrigin.setData(it[0], if (viewType == DETAIL_VIEW) "AdjustCourseDetailActivity" else "AdjustCourseConfirmDialog")
                mBinding.tvDetailOriginTime.text = resources.getString(R.string.ajcourse_changetime_origin, it[0].changeClassTime)
                mBinding.ajCourseCardAfter.setData(it[1], if (viewType == DETAIL_VIEW) "AdjustCourseDetailActivity" else "AdjustCourseConfirmDialog")
                mBinding.tvDetailAfterTime.text = resources.getString(R.string.ajcourse_changetime_after, it[1].changeClassTime)
            }
        }
    }
}
