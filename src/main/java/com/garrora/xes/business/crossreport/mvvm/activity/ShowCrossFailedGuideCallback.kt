/*
 * A no-argument callback that shows the activity's success guide only when sCount is above zero.
 */
package com.garrora.xes.business.crossreport.mvvm.activity

class ShowCrossFailedGuideCallback(private val activity: CrossReportListActivity) : () -> Unit{
    override fun invoke() {
        if (activity.sCount > 0) {
            activity.showCrossSuccessGuide()
        }
    }
}
