/*
 * Shows a guide dialog that ignores outside touches; tapping its root view dismisses it and then
 * runs sureClick, which callers replace after construction.
 */
package com.garrora.xes.business.crossreport.weight

import android.content.Context
import android.view.View

import com.garrora.xes.app.resource.dialog.BaseDialog
import com.garrora.xes.business.crossreport.R

class CrossReportFailedGuidDialog(context: Context) : BaseDialog(context,R.style.dialogStyle) {

    var sureClick : () -> Unit = {}

    override fun getLayoutId(): Int {
        return R.layout.crossreport_failed_guide_layout
    }

    override fun initView() {

        setCanceledOnTouchOutside(false)
        // dismiss runs before sureClick, so the callback runs after the dialog is closed; if view
        // is null, no listener is attached.
        view?.setOnClickListener{
            dismiss()
            sureClick()
        }
    }

    override fun getEyeProtectionView(): MutableList<View> {
        return mutableListOf(findViewById(R.id.card_layout))
    }

    override fun getAnimations(): Int {
        return 0
    }

    override fun getLayoutHeight(): Int {
        return 0
    }

    override fun getLayoutPosition(): Int {
        return 17
    }

    override fun getLayoutWidth(): Int {
        return 1
    }
}
