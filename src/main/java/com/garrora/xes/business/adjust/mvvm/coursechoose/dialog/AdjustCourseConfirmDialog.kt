/*
 * Bottom dialog that shows a list of course differences for the user to confirm. When the conflict
 * response flags a time conflict, it also shows a banner, and tapping the banner opens
 * AdjustCourseConflictDialog. Callers call setConfirmListener and setConfirmData before the dialog
 * is shown, because initView reads these fields only once, when the view is built. The confirm
 * button runs the caller's listener and nothing else. Choosing "select again" in the child
 * conflict dialog closes both dialogs.
 */
package com.garrora.xes.business.adjust.mvvm.coursechoose.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.widget.dialogfragment.BottomAnimDialog
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.adjust.R
import com.garrora.xes.business.adjust.databinding.AjcourseDialogConfirmInfoBinding
import com.garrora.xes.business.adjust.entity.CourseBale
import com.garrora.xes.business.adjust.entity.CourseDetailResponse
import com.garrora.xes.business.adjust.entity.CourseTimeConflictResponse

class AdjustCourseConfirmDialog : BottomAnimDialog() {

    private lateinit var mBinding: AjcourseDialogConfirmInfoBinding
    /**
     * This starts as an empty list, but setConfirmData can replace it with null when confirmData
     * or its diffList is null; the detail view and showConflictDialog both handle null.
     */
    private var diffList: List<CourseBale>? = mutableListOf()
    private var conflictData: CourseTimeConflictResponse? = null
    private var listener: View.OnClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = AjcourseDialogConfirmInfoBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView() {
        super.initView()
        view?.background = ContextCompat.getDrawable(requireContext(), R.drawable.ajcourse_shape_corner_16_f7f9fa)
        mBinding.btnDialogConfirmInfoClose.setOnClickListener {
            dismiss()
        }
        // If no listener was set, this passes null and the confirm button gets no handler.
        mBinding.ajcourseBtnConfirm.setOnClickListener(listener)
        mBinding.dialogAjcourseDetailView.setData(1, diffList)
        // The banner appears only when conflictData is non-null and conflictFlag is exactly 1.
        // Null data or any other flag value falls through the elvis operator and hides the banner.
        conflictData?.takeIf { it.conflictFlag == 1 }?.let {
            mBinding.vTimeConflict.visible()
            mBinding.tvTipContent.text = it.conflictRemind
            mBinding.vTimeConflict.setOnClickListener {
                showConflictDialog()
                TrackAgent.getInstance().track("129-4708")
            }
        } ?: mBinding.vTimeConflict.gone()
    }

    fun setConfirmListener(listener: View.OnClickListener) {
        this.listener = listener
    }

    fun setConfirmData(confirmData: CourseDetailResponse?, conflictData: CourseTimeConflictResponse? = null) {
        diffList = confirmData?.diffList
        this.conflictData = conflictData
    }

    override fun getLayoutHeight(): Float = 0.88f

    private fun showConflictDialog() {
        AdjustCourseConflictDialog().apply {
            // Inside apply, the unqualified dismiss() closes the conflict dialog, and the
            // qualified call then closes this confirm dialog as well.
            setSelectAgainListener {
                dismiss()
                this@AdjustCourseConfirmDialog.dismiss()
                TrackAgent.getInstance().track("129-4706")
            }
            // This passes the element at index 1 of diffList, or null when the list is null or has
            // fewer than two entries; for example, a size of 1 gives null.
            setConflictData(
                if ((diffList?.size ?: 0) < 2) null else diffList?.get(1),
                this@AdjustCourseConfirmDialog.conflictData
            )
        }.show(childFragmentManager, "")
    }

}
