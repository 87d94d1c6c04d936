/*
 * Contract for building the seat area. loadSeatsView receives the teacher, own-seat and student
 * layers. The other three methods add a stage view or set up attention and accompany holders
 * inside a seats container.
 */
package com.garrora.xol.newclass.newclassroom.seat.view.assembler

import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

interface ISeatSubViewAssembler {
    fun loadSeatsView(
        teacherLayer: ConstraintLayout,
        myViewGroup: ConstraintLayout,
        stuSeatLayer: ConstraintLayout
    )

    /**
     * 添加舞台窗口-如果子类不需要用，直接不用重写该方法即可
     */
    fun addStageView(seatsContainer: ViewGroup)

    fun initAttentionModeViewHolder(seatsContainer: ViewGroup)

    fun initAccompanyViewHolder(seatsContainer: ViewGroup)
}
