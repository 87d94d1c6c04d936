/*
 * Supplies Int values for seat toast icons and sounds; SeatToastHelper picks a getter by toast
 * type, e.g. type 1 uses getMicOpenAllResource and type 0 uses getSoundAnimationList.
 */
package com.tormetra.lele.seats.ui

interface ISeatToastResource {
    fun getMicOpenAllResource():Int

    fun getMicCloseAllResource():Int

    fun getCameraOpenAllResource():Int

    fun getCameraCloseAllResource():Int

    fun getPrivateChatOpenResource():Int

    fun getPrivateChatCloseResource():Int

    fun getGraffitiOpenResource():Int

    fun getGraffitiCloseResource():Int

    fun getCourseOpenResource():Int

    fun getCourseCloseResource():Int

    fun getExplainAudioResource():Int

    fun getExplainScreenResource():Int

    fun getSoundAnimationList():Int
}
