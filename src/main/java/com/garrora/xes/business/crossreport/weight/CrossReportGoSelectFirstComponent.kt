/*
 * Supplies the first step of a guide overlay through the Component interface, giving its anchor,
 * fit position and an x offset of -45 for the inflated hint layout.
 */
package com.garrora.xes.business.crossreport.weight

import android.view.LayoutInflater
import android.view.View

import com.garrora.xes.app.resource.widget.guideview.Component
import com.garrora.xes.business.crossreport.R

class CrossReportGoSelectFirstComponent : Component {
    override fun getAnchor(): Int {
        return 2
    }

    override fun getFitPosition(): Int {
        return 32
    }

    override fun getXOffset(): Int {
        return -45
    }

    override fun getYOffset(): Int {
        return 0
    }

    override fun getView(layoutInflater: LayoutInflater?): View? {
        // The layout is inflated with a null root, so it is not attached to a parent here; a null
        // inflater yields null.
        return layoutInflater?.inflate(R.layout.crossreport_go_select_guide_first_layout, null)
    }
}
