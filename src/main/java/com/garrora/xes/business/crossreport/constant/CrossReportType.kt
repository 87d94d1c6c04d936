/*
 * Holds the integer code for the transfer-order cross-report type.
 */
package com.garrora.xes.business.crossreport.constant

object CrossReportType{
    const val CROSS_REPORT_TRANSFER_ORDER = 3
}
