package com.garrora.xes.business.crossreport.bean

/**
 * The key a cross report run is queried by: getCrossPreResult and crossReportCourse answer it,
 * queryCrossResutKey sends it back to ask for the run's result (CrossReporQueryKeyResutBean).
 * Keys chosen: the tree names no field of this bean, so it carries the one "key" its API comments name.
 */
class CrossReportResultBean {
    var key: String? = null
}
