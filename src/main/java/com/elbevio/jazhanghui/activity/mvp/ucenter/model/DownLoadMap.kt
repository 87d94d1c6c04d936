/*
 * Holds a download entry's button text, description, title and jumpUrl as mutable non-null
 * strings.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model

data class DownLoadMap(
    var buttonText: String,
    var desc: String,
    var jumpUrl: String,
    var title: String
)
