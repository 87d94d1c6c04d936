package com.elbevio.business.abstraction.feedback

import android.app.Activity
import android.content.Context
import com.elbevio.business.spi.ISPI

/**
 * The app-rating prompt, found through ServiceLoader (getImplementation): requestGuidanceInfo
 * loads whether and what to show, tryShowAPPEvaluationGuidance shows it on a screen.
 */
interface IAPPEvaluationGuidanceManager : ISPI {

    fun init(context: Context?)

    fun tryShowAPPEvaluationGuidance(activity: Activity?)

    fun requestGuidanceInfo()
}
