/*
 * Holds a minimum and maximum report count for each priority and network kind; one call lowers all
 * the maximums, and the P0 to PX helpers pick the Wi-Fi or mobile entry.
 */
package com.garrora.xes.xesapm.config

import com.garrora.xes.xesapm.utils.LogUtil

/**
 * The counts are mutable, so updates persist for all users of each constant.
 */
enum class ReportNumber(var minValue: Int, var maxValue: Int) {

    P0_WIFI(1, 128),
    P0_MOBILE(1, 64),
    P1_WIFI(1, 128),
    P1_MOBILE(1, 64),
    P2_WIFI(16, 128),
    P2_MOBILE(16, 64),
    PX_WIFI(1, 128),
    PX_MOBILE(1, 64),
    ;

    /**
     * Clamps the new value between 10 and the current maximum, then lowers minValue to match:
     * P2_MOBILE with 5 gives a max of 10 and a min of 10, while a larger value leaves the max
     * unchanged.
     */
    fun updateValue(newMaxValue: Int) {
        maxValue = maxOf(MIN_LOG_NUMBER, minOf(maxValue, newMaxValue))
        minValue = minOf(minValue, maxValue)
    }

    companion object {
        const val MIN_LOG_NUMBER = 10
        const val MAX_LOG_SIZE = 1024 * 1024

        fun updateReportNumber(maxNumber: Int) {
            LogUtil.i("updateReportNumber: value=$maxNumber")
            P0_WIFI.updateValue(maxNumber)
            P0_MOBILE.updateValue(maxNumber)
            P1_WIFI.updateValue(maxNumber)
            P1_MOBILE.updateValue(maxNumber)
            P2_WIFI.updateValue(maxNumber)
            P2_MOBILE.updateValue(maxNumber)
            PX_WIFI.updateValue(maxNumber)
            PX_MOBILE.updateValue(maxNumber)
        }

        fun P0(isWifi: Boolean): ReportNumber {
            return if (isWifi) P0_WIFI else P0_MOBILE
        }

        fun P1(isWifi: Boolean): ReportNumber {
            return if (isWifi) P1_WIFI else P1_MOBILE
        }

        fun P2(isWifi: Boolean): ReportNumber {
            return if (isWifi) P2_WIFI else P2_MOBILE
        }

        fun PX(isWifi: Boolean): ReportNumber {
            return if (isWifi) PX_WIFI else PX_MOBILE
        }
    }
}
