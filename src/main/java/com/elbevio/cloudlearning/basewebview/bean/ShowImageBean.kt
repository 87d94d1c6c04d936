/*
 * Groups the thumbImg, imgUrl and md5Image strings into one immutable, serializable value, and its
 * toString prints each of them in quotes.
 */
package com.elbevio.cloudlearning.basewebview.bean

import java.io.Serializable

/**
 *
 * @Description:    显示图片的bean
 */

data class ShowImageBean(
        val thumbImg: String,
        val imgUrl: String,
        val md5Image: String
):Serializable {
    override fun toString(): String {
        return "ShowImageBean(thumbImg='$thumbImg', imgUrl='$imgUrl', md5Image='$md5Image')"
    }
}
