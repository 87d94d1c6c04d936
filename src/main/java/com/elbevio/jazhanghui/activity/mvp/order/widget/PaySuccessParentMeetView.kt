/*
 * Draws a label block on the payment success page with a circular icon, a title and a vertical
 * list. The same view serves two cases, and LabelStatus chooses whether setData reads the parent
 * meeting fields or the attendance fields of ParentMeetData. One adapter is created with the view,
 * attached in init and refilled by every setData call. A null field skips its update, so the
 * matching part of the view keeps its earlier content.
 */
package com.elbevio.jazhanghui.activity.mvp.order.widget

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.databinding.ViewPaysuccessParentmeetLabelBinding
import com.elbevio.jazhanghui.activity.mvp.order.adapter.PaySuccessParentMeetAdapter
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.ParentMeetData

/**
 *desc   :家长会的label
 */
class PaySuccessParentMeetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val mBinding by ViewCustomizeBinding(ViewPaysuccessParentmeetLabelBinding::class.java)
    /**
     * Created once and shared by both label types, so each setData call replaces the list rows
     * instead of swapping adapters.
     */
    private var adapter = PaySuccessParentMeetAdapter()

    enum class LabelStatus {
        PARENT_MEET,
        ATTENDANCE
    }

    init {
        inflate(context, R.layout.view_paysuccess_parentmeet_label, this)
        // Vertical and not reversed, so rows appear in the order of the list passed to the
        // adapter.
        mBinding.recycleContent.layoutManager = LinearLayoutManager(context,
            RecyclerView.VERTICAL,false)
        mBinding.recycleContent.adapter = adapter
    }

    fun setData(data: ParentMeetData, statusView: LabelStatus) {
        when (statusView) {
            LabelStatus.PARENT_MEET -> {
                // A null description leaves the list as it was, which can keep rows from an
                // earlier call with the other status.
                data.parentMeetDesc?.let {
                    adapter.setData(it)
                }

                data.parentMeetIcon?.let {
                    // The circle drawable is passed along with the URL and the target icon view.
                    ImageLoaderManager.getInstance().loadCircleImage(it, R.drawable.bg_circle_dcdee0, mBinding.imgIcon)
                }
                data.parentMeetName?.let {
                    mBinding.tvTitle.text = it
                }
            }
            // Attendance uses highlights for the rows, and the attendance icon and title for the
            // header.
            LabelStatus.ATTENDANCE -> {
                data.highlights?.let {
                    adapter.setData(it)
                }
                data.attendanceIcon?.let {
                    ImageLoaderManager.getInstance().loadCircleImage(it, R.drawable.bg_circle_dcdee0, mBinding.imgIcon)
                }

                data.attendanceTitle?.let {
                    mBinding.tvTitle.text = it
                }
            }
        }
    }
}
