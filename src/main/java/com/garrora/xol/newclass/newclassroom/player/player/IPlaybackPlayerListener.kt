/*
 * Callbacks a playback player raises for errors, playback start, completion, buffering, first
 * frame and end of loading.
 */
package com.garrora.xol.newclass.newclassroom.player.player

interface IPlaybackPlayerListener {

  fun onPlayError(error: String?)

  fun onPlay()

  fun onComplete()

  fun onStartBuffer()

  fun onEndBuffer()

  fun onFirstFrameLoad()

  fun onEndLoading()
}
