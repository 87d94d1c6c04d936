/*
 * A FrameLayout that hosts the seat views and ties them to an activity-scoped SeatViewModel.
 * loadSeatsViews does the setup in order: it initializes the view model with the SeatConfig and
 * sets up SeatDataCommunicationManager. It then has viewAssembler add its views into this
 * container and attaches LiveData observers that pass chat, recovery, teacher-view and name
 * updates on to the view model.
 */
package com.garrora.xol.newclass.newclassroom.seat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.garrora.xol.newclass.newclassroom.seat.SeatConfig
import com.garrora.xol.newclass.newclassroom.seat.ipc.SeatDataCommunicationManager
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog
import com.garrora.xol.newclass.newclassroom.seat.view.assembler.ISeatSubViewAssembler
import com.garrora.xol.newclass.newclassroom.seat.viewmodel.SeatVMInterface
import com.garrora.xol.newclass.newclassroom.seat.viewmodel.SeatViewModel
import com.garrora.xol.newclass.online.model.GetRecoveryMessageResult
import com.tormetra.lele.lib_base.model.TeacherViewBeen

/**
 * 管理座位视图的父容器,所有加载座位视图的入口
 */
class SeatsContainer @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Must be assigned before loadSeatsViews or setSeatsVisibility is called, otherwise the
     * lateinit access throws.
     */
    lateinit var viewAssembler: ISeatSubViewAssembler

    private lateinit var seatViewModel: SeatViewModel

    private lateinit var mLifecycleOwner: LifecycleOwner

    fun setSeatsVisibility(visibility: Int) {
        viewAssembler.setSeatsVisibility(visibility)
    }

    fun loadSeatsViews(seatConfig : SeatConfig): SeatVMInterface {
        SeatLog.infoMain("SeatsContainer", "开始加载座位席 SeatConfig【$seatConfig】")
        // The casts require the container's context to be a FragmentActivity; any other context
        // throws ClassCastException here.
        mLifecycleOwner = context as LifecycleOwner
        // Scoped to the activity, so other lookups through the same activity get this same
        // SeatViewModel instance.
        seatViewModel = ViewModelProviders.of(context as FragmentActivity)[SeatViewModel::class.java]
        seatViewModel.onBaseInit(seatConfig)

        SeatDataCommunicationManager.init(context as FragmentActivity)
        assemblerView(seatConfig)
        observeContainerViewModelLiveData()
        return seatViewModel
    }

    private fun observeContainerViewModelLiveData() {
        seatViewModel.liveDatas().chatMessageLiveData.observe(mLifecycleOwner, Observer { chatMessage ->
            seatViewModel.handleChatMessage(
                chatMessage
            )
        })
        seatViewModel.liveDatas().recoveryMessagesLiveData.observe(mLifecycleOwner, Observer<GetRecoveryMessageResult> { getRecoveryMessageResult ->
            seatViewModel.processingRecoveryMessages(
                getRecoveryMessageResult
            )
        })
        // Only values with fromLayout 0 are handled. For example, 0 in attention mode becomes 2
        // and is written to both LiveDatas. Writing back to this observed LiveData fires the
        // observer again, but fromLayout is now nonzero, so the loop stops.
        seatViewModel.liveDatas().getTeacherViewLiveData.observe(mLifecycleOwner, Observer<TeacherViewBeen> { value ->
            // fromLayout 0: not yet assigned; 2: attention mode; 1: seats
            if (value.fromLayout == 0) {
                if (seatViewModel.isAttentionMode) {
                    value.fromLayout = 2
                }else{
                    value.fromLayout = 1
                }
                seatViewModel.seatsInnerLiveDatas.getTeacherViewLiveData.value = value
                seatViewModel.liveDatas().getTeacherViewLiveData.value = value
            }
        })
        // nameLiveData is nullable; when it is null no observer is attached and myNameLiveData is
        // never updated from here.
        seatViewModel.vmHelper.myItemVM.nameLiveData?.observe(mLifecycleOwner, Observer { name -> seatViewModel.liveDatas().myNameLiveData.value = name })
    }

    private fun assemblerView(config: SeatConfig) {
        viewAssembler.loadSeatsView(this)
        // The stage view is added only when the config supports it, while the attention-mode
        // holder is always set up.
        if (config.seatFunctionConfig.isSupportStage) {
            viewAssembler.addStageView(this)
        }
        viewAssembler.initAttentionModeViewHolder(this)
    }
}
