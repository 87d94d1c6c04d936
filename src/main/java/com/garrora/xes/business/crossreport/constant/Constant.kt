/*
 * Groups the cross-report constants: single-character string codes for reporting and payment
 * status, and integer flags.
 */
package com.garrora.xes.business.crossreport.constant

object Constant {
    /**
     * 不为0
     */
    const val Optional = 1
    /**
     * 课程年级等于报名年级
     */
    const val INPUT_GRADE_EQUAL_COURSE_GRADE = "1"
    const val KB_SIGNAL = "1"
    const val SP_REFUND_TIP="sp_refund_tip"

    /**
     * These status codes are strings, so they must be compared as text, not as numbers.
     */
    object CrossReportStatus {
        const val crossReporting = "0"
        const val crossReportSuccess = "1"
        const val crossReportFail = "2"
        const val  crossReportRe= "3"
    }

    object CrossReportPaymentStatus {
        const val crossPayment = "0"
        /**
         * 待支付
         */
        const val crossPendingPayment = "1"
    }

    const val CROSS_REPORT_NO_ORDER = 4

}
