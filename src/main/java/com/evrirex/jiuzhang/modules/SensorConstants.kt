package com.evrirex.jiuzhang.modules

/**
 * Shared flags of the QA screens' analytics: sendCloseCropEvent is set when the photo screen closes
 * the crop step, so the crop screen sends its close event once and clears it.
 */
object SensorConstants {
    @get:JvmName("isSendCloseCropEvent")
    var sendCloseCropEvent = false
}
