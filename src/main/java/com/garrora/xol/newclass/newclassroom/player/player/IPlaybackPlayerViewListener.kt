/*
 * Callbacks about the lifecycle of a player's video view.
 */
package com.garrora.xol.newclass.newclassroom.player.player

interface IPlaybackPlayerViewListener {

  fun onPlayerViewCreated()

  fun onPlayerViewDestroyed()

  fun onPlayerViewChanged()
}
