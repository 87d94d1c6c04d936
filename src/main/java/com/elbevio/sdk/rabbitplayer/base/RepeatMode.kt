package com.elbevio.sdk.rabbitplayer.base

/** What the player does at the end: stop (OFF), play the item again (ONE) or the whole list again (ALL). */
enum class RepeatMode {
    OFF, ONE, ALL
}
