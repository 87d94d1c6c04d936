/*
 * Serializable value requiring five non-null strings, including two tokens and ENV, while taskInfo
 * and bookId may be null.
 */
package com.elbevio.cloudlearning.subjectivequestion.bean

import java.io.Serializable

data class PicbookNativeExtendInfoBean(
    val chsicstoken:String,
    val chsauthtoken:String,
    val ENV:String,
    val chsfromtype:String,
    val resultlevel:String,
    val taskInfo:String?,
    val bookId:String?,
):Serializable
