/*
 * Holds the shared A/B test state read and written by ABTestAgent: home strategy status values,
 * plus a persisted, write-once register strategy status with a change callback.
 */
package com.elbevio.business.abtet

import com.garrora.xes.app.common.utils.PreferenceUtil
import kotlin.annotation.AnnotationRetention

object ABTestConfig {

    const val HOME_SELECTION_SCENE = "HOME_SELECTION_SCENE"

    @JvmField
    var LOCAL_HOME_STRATEGY_STATUS_NEW: String = "2"

    @JvmField
    var LOCAL_HOME_STRATEGY_STATUS_OLD: String = "1"

    @JvmField
    var LOCAL_HOME_STRATEGY_STATUS: String = LOCAL_HOME_STRATEGY_STATUS_NEW

    object RegisterStrategy {
        const val LOCAL_REGISTER_STRATEGY_STATUS_UNKNOWN = "Unknown"
        const val LOCAL_REGISTER_STRATEGY_STATUS_OLD = "A"
        const val LOCAL_REGISTER_STRATEGY_STATUS_NEW = "B"

        // The status starts as the stored value, or Unknown when nothing has been stored yet
        var registerStrategyStatus: String = PreferenceUtil.getStr(STRATEGY_SCENE).let { if (it.isNullOrEmpty()) LOCAL_REGISTER_STRATEGY_STATUS_UNKNOWN else it }
            set(value) {
                // A value from the three known statuses is accepted only while the current one is
                // Unknown. It is then persisted under the scene key and announced through the
                // callback. For example, Unknown to B sticks, and a later A is dropped.
                if (value in arrayOf(LOCAL_REGISTER_STRATEGY_STATUS_UNKNOWN, LOCAL_REGISTER_STRATEGY_STATUS_OLD, LOCAL_REGISTER_STRATEGY_STATUS_NEW) &&
                        field == LOCAL_REGISTER_STRATEGY_STATUS_UNKNOWN) {
                    PreferenceUtil.put(STRATEGY_SCENE, value)
                    field = value
                    statusChangeCallback?.invoke()
                }
            }

        const val KEY_STRATEGY_SCENE_SOLIDIFICATION_STATE = "KEY_STRATEGY_SCENE_SOLIDIFICATION"

        const val STRATEGY_SCENE = "USER_REGISTER_AND_FILL_INFO"

        /**
         * Invoked after each accepted status change; null means nothing is notified.
         */
        var statusChangeCallback: (() -> Unit)? = null
    }

    object HomeStrategy {
        const val STRATEGY_SCENE = "HOME_SELECTION_SCENE"
        const val LOCAL_HOME_STRATEGY_STATUS_OLD = "1"
        const val LOCAL_HOME_STRATEGY_STATUS_NEW = "2"

        @ABTestHomeStrategy
        var LOCAL_HOME_STRATEGY_STATUS: String = LOCAL_HOME_STRATEGY_STATUS_NEW

        /**
         * Source retention keeps this marker out of compiled output; it only tags the home status
         * field.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class ABTestHomeStrategy
    }


    var LOCAL_HOME_COURSE_STRATEGY_STATUS: Int = 1
}
