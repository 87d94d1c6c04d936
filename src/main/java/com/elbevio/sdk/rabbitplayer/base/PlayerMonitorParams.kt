package com.elbevio.sdk.rabbitplayer.base

/** The figures a player reports for monitoring (load time, stalls, ...), by name. */
class PlayerMonitorParams {
    val values: MutableMap<String, Any?> = mutableMapOf()
}
