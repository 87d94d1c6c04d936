package com.garrora.xes.app.scan.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A points card's redemption: whether it was accepted, the points it gave, the user's points after it, and the
 * server's message when it was refused.
 */
@Parcelize
data class RichScanBean(
    var isOK: Boolean = false,
    var points: Int = 0,
    var totalPoints: Int = 0,
    var message: String? = null
) : Parcelable
