/*
 * Parcelable pair of layer and experiment ids, both nullable, nested in ABTestBean as its
 * strategy.
 */
package com.elbevio.business.abtet.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class StrategyBean(var layerId: String? = null,
                        var expId: String? = null) : Parcelable
