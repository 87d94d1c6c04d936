/*
 * Supplies the phone-side pieces that the shared SeatViewAssembler base asks for: the seat
 * container controller and the accompany and attention-mode view holders. Each override is a
 * factory that builds a new instance from the activity and seat container it receives, and leaves
 * all assembly and ordering to the base class.
 */
package com.garrora.online_new_phone.newclassroom.seat.view

import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.garrora.online_new_phone.newclassroom.seat.view.accompany.AccompanyViewHolder
import com.garrora.online_new_phone.newclassroom.seat.view.layout.SeatContainerController
import com.garrora.xol.newclass.newclassroom.seat.view.AbsAttentionModeViewHolder
import com.garrora.xol.newclass.newclassroom.seat.view.accompany.AbsAccompanyViewHolder
import com.garrora.xol.newclass.newclassroom.seat.view.assembler.SeatViewAssembler
import com.garrora.xol.newclass.newclassroom.seat.view.split.SeatBaseContainerController

/**
 * Description: 实现每个端的座位，全、伴学模式
 */
public class SeatSubViewAssembler(activity: FragmentActivity) :
    SeatViewAssembler(activity) {

    /**
     * Built from the activity held by the base assembler, which this class receives through its
     * constructor.
     */
    override fun createSeatContainerController(): SeatBaseContainerController {
        return SeatContainerController(mActivity)
    }

    /**
     * The parameter named mActivity shadows the inherited field, so the holder gets the activity
     * passed in by the caller.
     */
    override fun createAccompanyViewHolder(
        mActivity: FragmentActivity,
        seatsContainer: ViewGroup
    ): AbsAccompanyViewHolder {
        return AccompanyViewHolder(mActivity, seatsContainer)
    }

    override fun createAttentionModeViewHolder(
        mActivity: FragmentActivity,
        seatsContainer: ViewGroup
    ): AbsAttentionModeViewHolder {
        return AttentionModeViewHolder(mActivity, seatsContainer)
    }

}
