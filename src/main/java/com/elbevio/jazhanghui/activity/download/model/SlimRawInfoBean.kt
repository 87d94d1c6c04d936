/*
 * Describes one resource file entry parsed from JSON, with every field nullable; @Parcelize
 * generates the Parcelable code so it can travel in Bundles.
 */
package com.elbevio.jazhanghui.activity.download.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SlimRawInfoBean (

    /**
     * md5
     * fileSize : 247627
     * fileType : diff
     * version : 0.0.2
     */

    var buildId: Int?,
    var fileSize: String?,
    var md5: String?,
    var fileType: String?,
    var url:  MutableList<String>?,
    var version: String?,
    var zipMd5: String?
    ):Parcelable
