/*
 * A guide-overlay component that inflates a layout, runs btnClick on any tap of it, and reports
 * fixed anchor and fit-position values with zero offsets.
 */
package com.garrora.xes.business.crossreport.weight

import android.view.LayoutInflater
import android.view.View
import com.garrora.xes.app.resource.widget.guideview.Component
import com.garrora.xes.business.crossreport.R

class CrossReportSuccessGuideDialog : Component {

    /**
     * Read at tap time, so it can be replaced even after getView. By default it does nothing.
     */
    var btnClick: () -> Unit = {}

    override fun getView(inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.crossreport_success_guide_layout, null).apply {
            setOnClickListener {
                btnClick()
            }
        }
    }

    override fun getAnchor() = 2

    override fun getFitPosition() = 32

    override fun getXOffset() = 0
    override fun getYOffset() = 0
}
