/*
 * Wraps a single mutable, non-null Boolean, showAddHelp.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model

data class OtherMap(
    var showAddHelp: Boolean
)
