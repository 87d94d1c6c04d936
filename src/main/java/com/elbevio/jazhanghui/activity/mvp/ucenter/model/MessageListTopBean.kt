/*
 * Read-only entry for the top of a message list: six non-null vals with no defaults, so every
 * value must be given when it is built.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model

data class MessageListTopBean(
        val bizType: Int,
        val icon: String,
        val jump: String,
        val name: String,
        val sessionId: String,
        val route: String

)
