/*
 * Base assembler that builds each seat sub-view lazily and at most once. Subclasses supply factory
 * methods for the container controller and the attention and accompany holders. Each load or init
 * method creates its piece only while the field is null, so repeated calls do nothing. The stage
 * window is built directly, added to the container and given this assembler. The fields are
 * public, so other components can reach the created pieces.
 */
package com.garrora.xol.newclass.newclassroom.seat.view.assembler

import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.garrora.xol.newclass.newclassroom.seat.stagewindow.view.StageWindowView
import com.garrora.xol.newclass.newclassroom.seat.view.AbsAttentionModeViewHolder
import com.garrora.xol.newclass.newclassroom.seat.view.accompany.AbsAccompanyViewHolder
import com.garrora.xol.newclass.newclassroom.seat.view.split.SeatBaseContainerController

abstract class SeatViewAssembler(val mActivity: FragmentActivity) :
    ISeatSubViewAssembler {
    /**
     * 舞台窗口
     */
    var stageWindowView: StageWindowView? = null
    /**
     * 主控制类
     */
    var seatsContainerController: SeatBaseContainerController? = null

    /**
     * 注意模式
     */
    var attentionModeViewHolder: AbsAttentionModeViewHolder? = null

    /**
     * 陪伴课模式
     */
    var accompanyViewHolder: AbsAccompanyViewHolder? = null

    override fun addStageView(seatsContainer: ViewGroup) {
        if (stageWindowView == null) {
            stageWindowView = StageWindowView(seatsContainer.context)
            seatsContainer.addView(stageWindowView)
            // init runs after the view is added to the container and receives this assembler.
            stageWindowView!!.init(this)
        }
    }

    abstract fun createSeatContainerController(): SeatBaseContainerController?

    abstract fun createAttentionModeViewHolder(mActivity: FragmentActivity, seatsContainer: ViewGroup): AbsAttentionModeViewHolder?

    abstract fun createAccompanyViewHolder(mActivity: FragmentActivity, seatsContainer: ViewGroup): AbsAccompanyViewHolder?

    override fun loadSeatsView(
        teacherViewGroup: ConstraintLayout,
        mySeatViewGroup: ConstraintLayout,
        studentSeatView: ConstraintLayout
    ) {
        if (seatsContainerController == null) {
            seatsContainerController = createSeatContainerController()
            // If the factory returns null, the field stays null and the next call tries the
            // factory again.
            seatsContainerController?.bindLayerViewGroup(
                teacherViewGroup,
                mySeatViewGroup,
                studentSeatView
            )
        }
    }

    override fun initAttentionModeViewHolder(seatsContainer: ViewGroup) {
        if (attentionModeViewHolder == null) {
            attentionModeViewHolder = createAttentionModeViewHolder(mActivity, seatsContainer)
            // The factory must return a non-null holder here, because !! throws otherwise, even
            // though its return type allows null.
            attentionModeViewHolder!!.init()
        }
    }

    override fun initAccompanyViewHolder(seatsContainer: ViewGroup) {
        if (accompanyViewHolder == null) {
            accompanyViewHolder = createAccompanyViewHolder(mActivity, seatsContainer)
            // Same non-null requirement as the attention holder; init runs only on the first
            // successful creation.
            accompanyViewHolder!!.init()
        }
    }


}
