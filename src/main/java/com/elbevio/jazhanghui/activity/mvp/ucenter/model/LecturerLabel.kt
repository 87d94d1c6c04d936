/*
 * Describes one lecturer label. Every field is nullable and defaults to null, so LecturerLabel()
 * with no arguments builds an empty label.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model

data class LecturerLabel(
        var name: String? = null,
        var order: Int? = null,
        var havCollect: Boolean? = null,
        var labelDesc: String? = null,
        var importantLabel: Boolean? = null,

        var labelSource: String? = null
)
