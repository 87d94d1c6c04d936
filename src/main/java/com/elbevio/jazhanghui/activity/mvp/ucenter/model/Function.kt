/*
 * Pairs an icon string with its display text; both fields are mutable and non-null.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model

data class Function(
    var icon: String,
    var text: String
)
