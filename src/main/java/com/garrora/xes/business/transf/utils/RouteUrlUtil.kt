/*
 * Supplies two fixed in-app route strings: a customer-service chat tagged with this flow, and a
 * help page.
 */
package com.garrora.xes.business.transf.utils

object RouteUrlUtil {

    /**
     * 人工客服
     */
    val customerUrl: String
        get() = "talxesapp://sobotchat/startSobotChat?from=转班"

    /**
     * 帮助H5
     */
    val helpUrl:String
        get(){
            return "talxesapp://h5/help/changeClasses"
        }

}
