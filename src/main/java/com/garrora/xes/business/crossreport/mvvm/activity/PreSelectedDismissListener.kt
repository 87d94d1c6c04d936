/*
 * When a dialog is dismissed, makes the list activity re-request its cross list with the current
 * term bean's rt_kuabao_term, or null when no bean is set.
 */
package com.garrora.xes.business.crossreport.mvvm.activity

import com.garrora.xes.app.common.ktx.widget.dialogfragment.BaseDialogFragment

class PreSelectedDismissListener(private val activity: CrossReportListActivity) :
    BaseDialogFragment.OnFragmentDialogDismissListener {
    override fun onFragmentDismiss() {
        val crossReportingTermBean = activity.crossReportTermBean
        activity.requestCorssList(crossReportingTermBean?.rt_kuabao_term)
    }
}
