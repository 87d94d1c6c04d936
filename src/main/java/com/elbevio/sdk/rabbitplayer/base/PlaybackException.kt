package com.elbevio.sdk.rabbitplayer.base

/** Why playback failed: the player's error code and its message. */
class PlaybackException(val errorCode: Int, message: String?, cause: Throwable? = null) : Exception(message, cause) {
    val errorMsg: String? get() = message
}
