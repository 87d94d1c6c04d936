/*
 * Supplies the custom-scheme deep link, with a from query parameter, that opens customer chat.
 */
package com.garrora.xes.business.crossreport.util

object CrossReportRouterUrl {
    /**
     * 客服聊天页
     */
    val customerUrl: String
        get() = "talxesapp://sobotchat/startSobotChat?from=跨报"
}
