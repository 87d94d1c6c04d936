/*
 * Serializable record of one stream line's settings; every field is mutable and defaulted, so it
 * can be created empty and filled later.
 */
package com.elbevio.jazhanghui.activity.mvp.live.model

import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor.
 */
data class LineBean(
        @JvmField var streamType: Int = 0,
        @JvmField var institutionId: Int = 0,
        @JvmField var protocolName: String?=null,
        @JvmField var clientName: String?=null,
        @JvmField var appName: String?=null,
        @JvmField var lineId: Int = 0,
        @JvmField var lineName: String?=null,
        @JvmField var weight: Int = 0,
        @JvmField var supplierCode: Int = 0,
        @JvmField var resolution: String?=null,
        @JvmField var url: String?=null
) : Serializable
