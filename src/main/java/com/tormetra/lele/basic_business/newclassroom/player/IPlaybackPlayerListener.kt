/*
 * Receives playback events; only onFirstFrameLoad has a default, and that default is empty.
 */
package com.tormetra.lele.basic_business.newclassroom.player

interface IPlaybackPlayerListener {
    fun onPlaying()
    fun onPause()
    fun onComplete()
    fun onPlayError()
    fun onPlayError(error: Int)
    fun onFirstFrameLoad() {}
    fun onStartBuffer()
    fun onEndBuffer()
}
