/*
 * Builds the body for a cross report list request: tabType is fixed when the object is created,
 * while student uid and term groups are set afterward.
 */
package com.garrora.xes.business.crossreport.bean

import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.spi.getImplementation

class CrossListRequestBean {
    val tabType: String

    init {
        // If no manager or tab is found, the string template turns the null into the text "null".
        val homeeMgr = getImplementation(IHomeBaseInfoManager::class.java)
        // 首页
        tabType = "${homeeMgr?.homeTab4Request?.id}"
    }
    var studentUid: String? = null
    var termGroup: List<CrossReportTermsBean>? = null
}
