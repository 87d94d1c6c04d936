/*
 * Parcelable holder for one A/B test entry: scene, hit flag, custom tag, a nested StrategyBean and
 * uid, all nullable and defaulting to null.
 */
package com.elbevio.business.abtet.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ABTestBean(var scene: String? = null,
                      var isHit: Boolean? = null,
                      var customTag: String? = null,
                      var strategy: StrategyBean? = null,
                      var uid: String? = null) : Parcelable {

    // uid is left out of the string form
    override fun toString(): String {
        return "ABTestBean(scene=$scene, isHit=$isHit, customTag=$customTag, strategy=$strategy)"
    }
}
