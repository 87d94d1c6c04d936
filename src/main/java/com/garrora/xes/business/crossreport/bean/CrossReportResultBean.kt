package com.garrora.xes.business.crossreport.bean

/**
 * The key a cross report run is queried by: getCrossPreResult and crossReportCourse answer it,
 * queryCrossResutKey sends it back to ask for the run's result (CrossReporQueryKeyResutBean).
 * Its fields are those the same answer (/v1/py/kuaBao/getQueryKey) has in the older cross report
 * screen's ResultBean: the key and the seconds the wait is counted down from.
 */
class CrossReportResultBean {
    var queryKey: String? = null
    var loadingSecond: Int = 0
}
