package com.garrora.xes.business.crossreport.bean

/**
 * One term of a cross report list request (CrossListRequestBean.termGroup): its year and term id,
 * taken from a ReportTermItemBean.
 */
class CrossReportTermsBean {
    var year: String? = null
    var termId: String? = null
}
