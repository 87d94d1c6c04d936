/*
 * Attaches seat UI pieces to a container on demand. Each piece is created at most once, and the
 * field that holds it acts as the guard. Views and the attention holder are built directly, while
 * seat and playback fragments go through the activity's fragment manager. release tears down the
 * stage view and drops the attention holder.
 */
package com.tormetra.lele.seats.ui.assembler

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.tormetra.lele.basic_business.newclassroom.seat.log.SeatLog
import com.tormetra.lele.seats.playback.SeatPlaybackFragment
import com.tormetra.lele.seats.stagewindow.view.StageWindowView
import com.tormetra.lele.seats.ui.AbsAttentionModeViewHolder
import com.tormetra.lele.seats.ui.SeatFragment
import com.tormetra.lele.seats.view.AttentionModeViewHolder

class SeatViewAssembler(val activity: FragmentActivity) : ISeatSubViewAssembler {
    private var stageWindowView: StageWindowView? = null
    private var seatFragment: SeatFragment? = null
    private var seatPlaybackFragment: SeatPlaybackFragment? = null
    /**
     * 注意力模块
     */
    var attentionModeViewHolder: AbsAttentionModeViewHolder? = null

    private val TAG = "SeatViewAssembler"

    /**
     * A second call is ignored, even with a different container, until release clears the field.
     */
    override fun addStageView(seatsContainer: ViewGroup){
        stageWindowView ?: let {
            stageWindowView = StageWindowView(seatsContainer.context)
            seatsContainer.addView(stageWindowView as View, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // init runs after addView and receives this assembler.
            stageWindowView!!.init(this)
        }
    }

    override fun loadSeatsView(seatsContainer: ViewGroup) {
        seatFragment ?: let {
            SeatLog.info(TAG, "loadSeatsView");
            seatFragment = SeatFragment()
            seatFragment!!.retainInstance = true
            // replace targets the container's id, so the container needs one. Both fragment
            // loaders use it, so loading both into one container leaves only the later fragment
            // shown while both fields stay set.
            activity!!.supportFragmentManager.beginTransaction()
                    .replace(seatsContainer.id, seatFragment as Fragment)
                    .commitNowAllowingStateLoss()
        }
    }

    override fun loadSeatPlaybackView(seatsContainer: ViewGroup) {
        seatPlaybackFragment ?: let {
            SeatLog.info(TAG, "loadSeatPlaybackView");
            seatPlaybackFragment = SeatPlaybackFragment()
            seatPlaybackFragment!!.retainInstance = true
            activity!!.supportFragmentManager.beginTransaction()
                    .replace(seatsContainer.id, seatPlaybackFragment as Fragment)
                    .commitNowAllowingStateLoss()
        }
    }

    override fun initAttentionModeViewHolder(seatsContainer: ViewGroup){
        attentionModeViewHolder ?:let{
            attentionModeViewHolder = AttentionModeViewHolder(activity, seatsContainer) as AbsAttentionModeViewHolder
            attentionModeViewHolder!!.init();
        }
    }

    /**
     * Fragment fields are kept, so later load calls still do nothing.
     */
    fun release(){
        stageWindowView?.let {
            stageWindowView!!.clear()
            stageWindowView = null
        }
        attentionModeViewHolder = null
    }
}
