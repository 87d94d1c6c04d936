/*
 * Declares how seat views are attached to a container: stage view, seat or playback fragment, and
 * attention-mode holder.
 */
package com.tormetra.lele.seats.ui.assembler

import android.view.ViewGroup

interface ISeatSubViewAssembler {
    fun addStageView(seatsContainer: ViewGroup)
    fun loadSeatsView(seatsContainer: ViewGroup)
    fun loadSeatPlaybackView(seatsContainer: ViewGroup)
    fun initAttentionModeViewHolder(seatsContainer: ViewGroup)
}
