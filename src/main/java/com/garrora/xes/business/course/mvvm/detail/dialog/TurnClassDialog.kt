/*
 * Shows a bottom sheet that compares the user's current class with a target class and asks them to
 * confirm the switch. showDialog stores both TurnClassInfoBean values in the fragment arguments
 * and shows the dialog. initData reads them back into fields, and initView binds them into two
 * ClassInfoCardView cards, so the cards get null unless initData has already run. Tapping the
 * confirm button calls the listener's click, and every dismissal, including one after confirming,
 * calls clickCancel.
 */
package com.garrora.xes.business.course.mvvm.detail.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.widget.dialogfragment.BottomAnimDialog
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.detail.entity.TurnClassInfoBean
import com.garrora.xes.business.course.widget.courseview.ClassInfoCardView

class TurnClassDialog : BottomAnimDialog() {
    private var toClassInfo: TurnClassInfoBean? = null
    private var curClassInfo: TurnClassInfoBean? = null
    /**
     * Set to true when confirm is tapped and reset to false in onDismiss.
     */
    private var isEnsure = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.course_dialog_turn_class_layout, container)
    }

    override fun initData() {
        super.initData()
        // The as? cast yields null when the key was never stored, which happens when showDialog
        // gets a null bean.
        curClassInfo = arguments?.getSerializable(KEY_CUR_CLASS_INFO) as? TurnClassInfoBean
        toClassInfo = arguments?.getSerializable(KEY_TO_CLASS_INFO) as? TurnClassInfoBean
    }


    override fun initView() {
        super.initView()
        // Without a context, requireContext and requireView below would throw, so setup stops
        // here.
        if (context == null) {
            return
        }
        view?.background = ContextCompat.getDrawable(
            requireContext(),
            com.garrora.xes.app.common.ktx.R.drawable.common_ktx_shape_f5f6f7_top_corner_16
        )
        setTopTitle(requireContext().getString(R.string.course_turn_class_title))
        requireView().findViewById<ClassInfoCardView>(R.id.haveClassCard)?.setData(
            activity,
            curClassInfo
        )
        requireView().findViewById<ClassInfoCardView>(R.id.toClassCard)?.setData(
            activity,
            toClassInfo
        )
        requireView().findViewById<TextView>(R.id.ensure)?.onNoDoubleClick {
            isEnsure = true
            onDialogListener?.click()
        }
        // The hint starts hidden and is shown only by the star comparison below.
        requireView().findViewById<TextView>(R.id.point)?.visibility = View.GONE
        // Show the hint only when the target class has fewer stars than the current one
        if (curClassInfo?.starNum != null) {
            if (toClassInfo?.starNum != null) {
                // Both star counts are non-null here, so the 0F fallbacks never apply. With
                // current 4.5 and target 3.0 the hint shows, while equal counts keep it hidden.
                if (toClassInfo?.starNum ?: 0F < curClassInfo?.starNum ?: 0F) {
                    requireView().findViewById<TextView>(R.id.point)?.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun getLayoutHeight(): Float = 0.88F

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, so after a confirm tap the listener also gets clickCancel once
        // the dialog closes.
        onDialogListener?.clickCancel()
        isEnsure = false
    }

    /**
     * With no listener, confirm taps and dismissals call nothing.
     */
    var onDialogListener: OnDialogInterface? = null;

    interface OnDialogInterface {
        fun click();
        fun clickCancel();
    }

    companion object {

        private const val KEY_CUR_CLASS_INFO = "curClassInfo"
        private const val KEY_TO_CLASS_INFO = "toClassInfo"

        fun showDialog(
            activity: AppCompatActivity,
            curClassInfo: TurnClassInfoBean?,
            toClassInfo: TurnClassInfoBean?,
            onDialogListener: OnDialogInterface? = null
        ): TurnClassDialog {
            return TurnClassDialog().apply {
                arguments = Bundle().apply {
                    // Null beans are left out of the bundle rather than stored, and initData turns
                    // the missing keys back into null.
                    if (curClassInfo != null) {
                        putSerializable(KEY_CUR_CLASS_INFO, curClassInfo)
                    }
                    if (toClassInfo != null) {
                        putSerializable(KEY_TO_CLASS_INFO, toClassInfo)
                    }
                }
                this.onDialogListener = onDialogListener
            }.also {
                // Shown at once on the activity's fragment manager under a fixed tag, and the
                // instance is returned so the caller can keep it.
                it.show(activity.supportFragmentManager, "TurnClassDialog")
            }
        }
    }
}
