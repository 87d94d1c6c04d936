package com.elbevio.sdk.rabbitplayer.base

/** A video's size in pixels; UNKNOWN (0 x 0) before the first frame is known. */
data class VideoSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val UNKNOWN = VideoSize(0, 0)
    }
}
