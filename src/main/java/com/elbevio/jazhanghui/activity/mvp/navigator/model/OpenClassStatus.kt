/*
 * Maps the numeric open-class statuses 1 to 3 to display text taken from string resources.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.model

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil
import com.elbevio.jazhanghui.activity.R

import java.util.Objects

enum class OpenClassStatus(val status: Int, val desc: String) {
    /**
     * Each desc is resolved from XesApplicationUtil.application when the enum class is first
     * initialized. requireNonNull throws with the given message if getString returns null.
     */
    TO_START(1, Objects.requireNonNull(XesApplicationUtil.application.getString(R.string.open_class_status_to_start), "XesApplicationUtil.appli…en_class_status_to_start) must not be null")),
    LIVING(2, Objects.requireNonNull(XesApplicationUtil.application.getString(R.string.open_class_status_living), "XesApplicationUtil.appli…open_class_status_living) must not be null")),
    ENDED(3, Objects.requireNonNull(XesApplicationUtil.application.getString(R.string.open_class_status_ended), "XesApplicationUtil.appli….open_class_status_ended) must not be null"));

    companion object {
        /**
         * Scans every constant for a matching status. Null or unmatched input returns an empty
         * string, so 2 gives LIVING's text and 4 gives "".
         */
        fun getStatusText(status: Int?): String {
            for (item in values()) {
                if (status != null && item.status == status) {
                    return item.desc
                }
            }
            return ""
        }
    }
}
