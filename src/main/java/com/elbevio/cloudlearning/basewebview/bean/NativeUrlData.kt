/*
 * Groups a mutable contentId and url into one serializable value whose toString prints both in
 * quotes.
 */
package com.elbevio.cloudlearning.basewebview.bean

import java.io.Serializable

/**
 *
 * @Description:    native 网页开发的参数
 */

data class NativeUrlData(
        var contentId:  String,
        var url:        String
):Serializable {
    override fun toString(): String {
        return "NativeUrlData(contentId='$contentId', url='$url')"
    }
}
