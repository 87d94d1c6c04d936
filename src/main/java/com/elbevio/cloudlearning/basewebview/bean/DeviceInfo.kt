/*
 * Holds device, system and app identity values as non-null strings, and is Serializable so the
 * whole object can pass through Java serialization.
 */
package com.elbevio.cloudlearning.basewebview.bean

import java.io.Serializable

data class DeviceInfo(
    val deviceId: String,
    val appVersion: String,
    val systemName: String,
    val appName: String,
    val resourceScale: String,
    val deviceType: String,
    val userAgent: String,
    val systemVersion: String,
    val dic: String,
    val ui_h5: String
) : Serializable
