/*
 * Builds the seat area of a classroom screen around one activity-scoped SeatViewModel.
 * loadSeatsViews first gives the view model the config and initializes
 * SeatDataCommunicationManager with the activity. It then has the assembler build the seat layers,
 * the stage and attention views, and the accompany view. Last, it registers observers that run for
 * the activity's lifecycle. Callers keep the returned view model; getReportData and onDestroyView
 * forward to it.
 */
package com.garrora.xol.newclass.newclassroom.seat.view.split

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.garrora.xol.newclass.newclassroom.seat.SeatConfig
import com.garrora.xol.newclass.newclassroom.seat.ipc.SeatDataCommunicationManager
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog
import com.garrora.xol.newclass.newclassroom.seat.model.reportdata.SeatReportData
import com.garrora.xol.newclass.newclassroom.seat.view.assembler.ISeatSubViewAssembler
import com.garrora.xol.newclass.newclassroom.seat.viewmodel.SeatVMInterface
import com.garrora.xol.newclass.newclassroom.seat.viewmodel.SeatViewModel

class SeatsContainerLoader(
    val fragmentActivity: FragmentActivity,
    val viewAssembler: ISeatSubViewAssembler
) {
    private lateinit var seatViewModel: SeatViewModel

    init {
        //SeatViewModel依赖于activity
        seatViewModel = ViewModelProviders.of(fragmentActivity).get(SeatViewModel::class.java)
    }

    fun loadSeatsViews(
        seatConfig: SeatConfig,
        fullView: ViewGroup,
        teacherLayer: ConstraintLayout?,
        mySeatLayer: ConstraintLayout?,
        studentSeatLayer: ConstraintLayout?
    ): SeatVMInterface {
        SeatLog.infoMain("SeatsContainer", "开始加载座位席 ${"SeatConfig【${seatConfig}】"}")

        //使用此配置完成基础初始化
        seatViewModel.onBaseInit(seatConfig)

        //初始化SeatDataCommunicationManager
        SeatDataCommunicationManager.init(fragmentActivity)

        //组装座位区模块
        assemblerSeatView(teacherLayer!!, mySeatLayer!!, studentSeatLayer!!)

        //组装舞台区模块
        assemblerStageView(seatConfig, fullView)

        //组装伴学区模块
        assemblerAccompanyView(seatConfig, fullView)

        //监听ViewModel数据变化
        observeContainerViewModelLiveData()
        // Returns the same view model instance, seen only through SeatVMInterface.
        return seatViewModel
    }

    fun getReportData(): SeatReportData? {
        return seatViewModel.getReportData()
    }

    fun onDestroyView() {
        seatViewModel?.onDestroyView()
    }

    private fun observeContainerViewModelLiveData() {
        val liveDatas = seatViewModel.liveDatas()

        //chat消息
        liveDatas.chatMessageLiveData.observe(fragmentActivity) {
            seatViewModel.handleChatMessage(it)
        }

        //恢复数据
        liveDatas.recoveryMessagesLiveData.observe(fragmentActivity) {
            seatViewModel.processingRecoveryMessages(it)
        }

        //TeacherView
        liveDatas.getTeacherViewLiveData.observe(fragmentActivity) {
            //来源布局未设置时，按是否专注模式补充来源布局
            if (it.fromLayout == 0) {
                if (seatViewModel.isAttentionMode()) {
                    it.fromLayout = 2
                } else {
                    it.fromLayout = 1
                }
                seatViewModel.seatsInnerLiveDatas.getTeacherViewLiveData.value = it
                seatViewModel.liveDatas().getTeacherViewLiveData.value = it
            }
        }

        //同步自己的名字
        seatViewModel.vmHelper.myItemVM.nameLiveData?.observe(fragmentActivity) {
            seatViewModel.liveDatas().myNameLiveData.value = it
        }
    }

    /**
     * 1，加载座位席View
     */
    private fun assemblerSeatView(
        teacherLayer: ConstraintLayout,
        mySeatLayer: ConstraintLayout,
        stuSeatLayer: ConstraintLayout
    ) {
        viewAssembler.loadSeatsView(teacherLayer, mySeatLayer, stuSeatLayer)
    }

    //2，加载舞台席View，支持舞台时才加载
    private fun assemblerStageView(seatConfig: SeatConfig, fullView: ViewGroup) {
        if (seatConfig.seatFunctionConfig.isSupportStage) {
            viewAssembler.addStageView(fullView)
        }
        // The attention-mode holder is set up even when the stage is not supported.
        viewAssembler.initAttentionModeViewHolder(fullView)
    }

    //3，加载伴学席View，支持伴学时才加载
    private fun assemblerAccompanyView(seatConfig: SeatConfig, fullView: ViewGroup) {
        if (seatConfig.seatFunctionConfig.isSupportLiveAccompany) {
            viewAssembler.initAccompanyViewHolder(fullView)
        }
    }

}
