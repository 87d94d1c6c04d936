/*
 * Integer codes that select an animation scene, which Folder maps to asset folders.
 */
package com.garrora.xol.newclass.online.notice.lottie

/**
 * 动画使用场景，如勋章、自动分组等
 */
object Identity {
  val emblem = 1
  val autoGroup = 2
}
