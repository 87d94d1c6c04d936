/*
 * Holds one network request's metrics as a mutable record that is filled in field by field, since
 * every property has a default. The nested event list is a CopyOnWriteArrayList, so it can be
 * appended to while another thread iterates it.
 */
package com.garrora.xes.xesapm.network.plugin

import java.util.concurrent.CopyOnWriteArrayList

/**
 * As a data class, copy() is shallow, so a copy shares the same linkTrace list.
 */
data class NetPropertyBean(

        var requestStatus: Int = 1,

        var requestUrl: String? = null,

        var scene: String? = null,
        var httpCode: Int = 200,

        var host: String? = null,

        var httpType: String? = null,

        var dns: String? = null,

        var domainName: String? = null,

        var startTime: String? = null,

        var speed: Float = 0F,

        var traceId: String? = null,

        var requestBodySize: String? = "0",

        var resPonseBodySize: String? = "0",

        var mediaType: String? = null,

        var costTime: Long = 0L,

        val linkTrace: MutableList<LinkTraceBean> = CopyOnWriteArrayList<LinkTraceBean>(),

        var sysErrorCode: Int = 1,

        var sysErrorMsg: String? = null
) {

    /**
     * Not a data class, so two events compare by identity, not by their tag and time.
     */
    class LinkTraceBean {
        /**
         * 网络事件
         */
        var tag: String? = null
        var time: String? = null
    }
}
