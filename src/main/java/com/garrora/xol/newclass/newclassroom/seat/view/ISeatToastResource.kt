/*
 * Supplies the resource ids that SeatToastHelper shows for each kind of seat toast, so each
 * classroom can provide its own icons or animations.
 */
package com.garrora.xol.newclass.newclassroom.seat.view

interface ISeatToastResource {
    fun getSoundAnimationList(): Int

    /**
     * SeatToastHelper uses the "All" mic and camera resources for both the single-seat and the
     * all-seat toast types.
     */
    fun getMicOpenAllResource(): Int

    fun getMicCloseAllResource(): Int

    fun getCameraOpenAllResource(): Int

    fun getCameraCloseAllResource(): Int

    fun getCourseOpenResource(): Int

    fun getCourseCloseResource(): Int

    fun getGraffitiOpenResource(): Int

    fun getGraffitiCloseResource(): Int

    fun getExplainScreenResource(): Int

    fun getExplainAudioResource(): Int

    fun getPrivateChatCloseResource(): Int

    fun getPrivateChatOpenResource(): Int


}
