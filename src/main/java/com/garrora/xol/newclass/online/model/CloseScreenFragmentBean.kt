package com.garrora.xol.newclass.online.model

/**
 * Posted on the "close_screenshot_fragment" channel when a screen capture has been saved: whether the
 * screenshot fragment is to close.
 */
data class CloseScreenFragmentBean(val isClose: Boolean)
