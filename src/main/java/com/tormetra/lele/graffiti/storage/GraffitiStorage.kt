package com.tormetra.lele.graffiti.storage

import androidx.core.content.ContextCompat
import com.tormetra.lele.graffiti.R
import com.tormetra.lele.lib_base.business.OnlineApplication

/**
 * The graffiti board's settings: the brush colour a new board starts with is the first of the pen colours
 * (lele_graffiti_pen_colors), the one the tools panel marks first.
 */
object GraffitiStorage {
    val brushColor: Int
        get() = ContextCompat.getColor(OnlineApplication.APPLICATION, R.color.lele_graffiti_pen_1)
}
