/*
 * Drives the classroom seat area: it keeps the seat configuration, cached device-permission flags
 * and two holders of LiveData, and hands most of the work to SeatItemVMHelper,
 * SeatMessageProcessor, SeatModelRoom and SeatModelEvent, each built with a reference back to this
 * view model. onBaseInit has to run first, because bindSeatViewModule initialises the helper and
 * the message processor before it raises seatViewModelInitLiveData. Server data comes in through
 * processingRecoveryMessages and handleChatMessage, and bus events go to seatModelEvent or
 * vmHelper. Many handlers first write the new value into seatsInnerLiveDatas and then ask vmHelper
 * to refresh. onCleared and onDestroyView release the helpers, the item views and the shared maps
 * of seat items.
 */
package com.garrora.xol.newclass.newclassroom.seat.viewmodel

import android.app.Application
import android.graphics.RectF
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import com.garrora.xol.base.business.global.AppGlobal
import com.tormetra.lele.lib_base.business.global.AttentionType
import com.garrora.xol.base.business.global.EnergyInfo
import com.garrora.xol.base.business.global.LiveInfo
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager
import com.garrora.xol.base.business.utility.LogUtil
import com.tormetra.lele.basic_business.newclassroom.courseware.model.OperationCourseWareStudentBean
import com.garrora.xol.newclass.newclassroom.seat.SeatBusBean
import com.garrora.xol.newclass.newclassroom.seat.SeatConfig
import com.tormetra.lele.seats.config.classtype.ISeatFunctionConfig
import com.garrora.xol.newclass.newclassroom.seat.event.ItemViewDataBus
import com.garrora.xol.newclass.newclassroom.seat.ipc.SeatDataCommunicationManager
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatItemVM
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog
import com.garrora.xol.newclass.newclassroom.seat.model.SeatToastModel
import com.garrora.xol.newclass.newclassroom.seat.model.reportdata.SeatReportData
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.ItemMic
import com.garrora.xol.newclass.online.model.GetRecoveryMessageResult
import com.tormetra.lele.lib_base.model.TeachingType
import com.garrora.xol.newclass.online.viewmodel.BaseViewModel
import com.garrora.xol.online.incentive.newclass.messagebean.PointMessageType
import com.garrora.xol.online.incentive.newclass.messagebean.PointStuBean
import com.garrora.xol.online.incentive.newclass.messagebean.WinStuBean

class SeatViewModel(application: Application) : BaseViewModel(application), SeatVMInterface {
    private var seatConfig: SeatConfig? = null
    private val TAG = "SeatViewModel"
    private var hasCameraPermission = false
    private var hasMicPermission = false
    private var hasExternalStorage = false
    /**
     * Built with this view model as its owner; only this class can replace it, and
     * bindSeatViewModule calls init on it.
     */
    var messageProcessor: SeatMessageProcessor = SeatMessageProcessor(this)
        private set
    val seatModelRoom: SeatModelRoom = SeatModelRoom(this)
    val seatModelEvent: SeatModelEvent = SeatModelEvent(this)
    val vmHelper: SeatItemVMHelper = SeatItemVMHelper(this)

    /**
     * Null until bindSeatViewModule copies the live type from AppGlobal's live info.
     */
    var classType: LiveInfo.LiveType? = null
        private set

    val seatsInnerLiveDatas: SeatsInnerLiveDatas = SeatsInnerLiveDatas()
    val seatsOuterLiveDatas: SeatsOuterLiveDatas = SeatsOuterLiveDatas()

    override fun handleDeviceSetEvent(integer: Int?) {
        // integer!! has type Int, so this call goes to the Int overload below rather than back
        // into itself; a null argument throws a NullPointerException.
        handleDeviceSetEvent(integer!!)
    }

    /**
     * A failed initStatus only shows a toast; binding still goes ahead with the same config.
     */
    fun onBaseInit(seatConfig: SeatConfig) {
        this.seatConfig = seatConfig
        if (!seatConfig.initStatus) {
            showToast("房间信息初始化失败，请刷新或退出课堂重进！")
        }
        bindSeatViewModule(seatConfig)
    }

    /**
     * The order matters: classType and both helpers are set up before the init flag turns true, so
     * observers of the flag see components that are ready.
     */
    private fun bindSeatViewModule(seatConfig: SeatConfig) {
        classType = AppGlobal.getInstance().getmLiveInfo().liveType
        vmHelper.init()
        messageProcessor.init()
        seatsInnerLiveDatas.seatViewModelInitLiveData.value = true
    }

    /**
     *  获取课堂的全量信息
     *  @param result 基本信息
     */
    fun processingRecoveryMessages(result: GetRecoveryMessageResult?) {
        // Only a successful result that carries a class state message goes to the processor; a
        // null result, a false status or a missing message all end in the retry toast.
        if (result != null && result.status && result.classStateMessage != null) {
            messageProcessor.onReceiveNewState(result.classStateMessage!!)
        } else {
            showToast("获取信息失败，请退出重试")
        }
    }

    fun handleChatMessage(chatMessage: TeacherPomeloManager.ChatMessage) {
        messageProcessor.dealWithServerPomelo(chatMessage)
    }

    /**
     * 显示通用的toast
     */
    fun showToast(msg: String) {
        // Type -1 marks the general toast, as opposed to the typed left-top image toast.
        showToast(-1, msg)
    }

    fun showLeftTopImgToast(type: Int, msg: String) {
        showToast(type, msg)
    }

    /**
     * Reuses the SeatToastModel already held by the LiveData, mutates it and sets it again, so
     * observers are notified even though the object is the same; for example, a model holding type
     * 2 comes out with type -1 and the new text after showToast(msg). Setting LiveData.value has
     * to happen on the main thread.
     */
    private fun showToast(type: Int, msg: String) {
        val toastLiveData = seatsOuterLiveDatas.toastLiveData
        val seatToastModel = toastLiveData.value ?: SeatToastModel()
        seatToastModel.run {
            this.toastType = type
            this.msg = msg
        }
        toastLiveData.value = seatToastModel
    }

    /**
     * liveData bus 处理学生区域事件
     */
    override fun handleStudentAreaEvent(studentAreaBusBean: SeatBusBean) {
        seatModelEvent.handStudentAreaBus(studentAreaBusBean)
    }

    override fun handleStudentEvent(stuList: List<PointStuBean>, messageType: PointMessageType) {
        // Same handler name as above, but this overload takes a student list plus a point message
        // type.
        seatModelEvent.handStudentAreaBus(stuList, messageType)
    }

    /**
     * liveData bus 处理学生获胜统计结果
     */
    override fun handleStudentWinTotal(stuList: List<WinStuBean>) {
        seatModelEvent.handStudentAreaWin(stuList)
    }

    /**
     * liveData bus 处理学生能量
     */
    override fun handleEnergy(energy: EnergyInfo) {
        seatModelEvent.stuEnergy(energy)
    }


    /**
     * Int overload that the nullable override delegates to; it passes the device-set type straight
     * to vmHelper.
     */
    fun handleDeviceSetEvent(type: Int) {
        vmHelper.handleDeviceSetEvent(type)
    }

    /**
     * 处理举手事件
     */
    override fun handleHandUpEvent(option: String) {
        vmHelper.handleHandUpEvent(option)
    }


    /**
     * 处理推流事件
     */
    override fun handleTakeMyStreamEvent(option: Boolean) {
        vmHelper.handleTakeMyStreamEvent(option)
    }

    /**
     * 作答状态变化
     */
    override fun handleAnswerEvent(isAnswering: Boolean) {
        SeatLog.info(TAG, "handleAnswerEvent -> 作答中 [ $isAnswering ] ")
        // The answering flag is stored before vmHelper is asked to refresh the answer state.
        seatsInnerLiveDatas.answeringLiveData.value = isAnswering
        updateAnswerState()
    }

    fun updateAnswerState() {
        vmHelper.updateAnswerState()
    }

    /**
     * 上台连麦
     */
    override fun handleStageStartEnd(isStart: Boolean) {
        // Only records the stage flag on seatModelRoom; no refresh of the seats happens here.
        seatModelRoom.stageIsStart = isStart
        SeatLog.info(TAG, "LiveDataBus -> 大班上台连麦[ $isStart ]")
    }

    override fun checkPermissionOnResume() {
        // checkSelfPermission returns PERMISSION_DENIED (-1) or PERMISSION_GRANTED (0), so any
        // result other than -1 is counted as granted below.
        val cameraPermission: Int = ContextCompat.checkSelfPermission(getApplication(), "android.permission.CAMERA")
        val checkAudio: Int = ContextCompat.checkSelfPermission(getApplication(), "android.permission.RECORD_AUDIO")
        val write: Int = ContextCompat.checkSelfPermission(getApplication(), "android.permission.WRITE_EXTERNAL_STORAGE")
        val hasCameraTemp = cameraPermission != -1
        // These locals shadow the fields of the same name, which is why the assignments below need
        // this.
        val hasMicPermission = checkAudio != -1
        val hasExternalStorage = write != -1
        // Acts only when at least one of the three flags differs from the cached value, so
        // repeated resumes with no change do nothing; e.g. camera cached false and now granted
        // gives a mismatch, the caches update, and checkRestartPreview restarts the preview.
        if (!(hasCameraTemp == hasCameraPermission && hasMicPermission == this.hasMicPermission && hasExternalStorage == this.hasExternalStorage)) {
            this.hasCameraPermission = hasCameraTemp
            this.hasMicPermission = hasMicPermission
            this.hasExternalStorage = hasExternalStorage
            SeatLog.infoMain(TAG, "权限检测 hasCamera : [ $hasCameraPermission ] ,hasMicPermission [ $hasMicPermission ]  , hasExternalStorage [ $hasExternalStorage ]")
            updateMyPermission()
            checkRestartPreview()
        }
    }

    override fun setSurperClassBegin(isBegin: Boolean) {
        seatsInnerLiveDatas?.superClassOpen?.value = isBegin
    }

    override fun onDestroyView() {
        // mapSeat and mapStage are reached through the SeatItemVM class, not through this
        // instance; each entry is released before its map is cleared.
        val mapSeat = SeatItemVM.mapSeat
        if (mapSeat.isNotEmpty()) {
            for ((_, value) in mapSeat.entries) {
                value?.release()
            }
            mapSeat.clear()
        }
        val mapStage = SeatItemVM.mapStage
        if (mapStage.isNotEmpty()) {
            for ((_, value) in mapStage.entries) {
                value?.release()
            }
            mapStage.clear()
        }
    }

    fun updateMyPermission() {
        // Only the mic and camera flags go to the helper; the storage flag is kept here and read
        // through hasExternalStorage().
        vmHelper.updateMyPermission(hasMicPermission, hasCameraPermission)
    }

    private fun checkRestartPreview() {
        // One of camera or mic is enough to restart the preview; with neither granted nothing is
        // restarted.
        if (hasCameraPermission || hasMicPermission) {
            vmHelper.reStartPreview()
        }
    }

    fun hasCameraPermission(): Boolean {
        return hasCameraPermission
    }

    fun hasMicPermission(): Boolean {
        return hasMicPermission
    }

    fun hasExternalStorage(): Boolean {
        return hasExternalStorage
    }


    fun removeOtherStu(stuId: String?) {
        // These lookups use !!, so a null student id throws; isSeatStu below is the exception and
        // passes the nullable id through.
        vmHelper.removeOtherStu(stuId!!)
    }

    fun getOtherStuVM(stuId: String?): SeatItemVM? {
        return vmHelper.getOtherStuVM(stuId!!)
    }

    fun clearAllOtherStu() {
        vmHelper.clearAllOtherStu()
    }

    fun isOtherStu(stuId: String?): Boolean {
        return vmHelper.isOtherStu(stuId!!)
    }

    fun isSeatStu(stuId: String?): Boolean {
        return vmHelper.isSeatStu(stuId)
    }

    override fun setStuGraffiti(stuId: String, isGraffiti: Boolean) {
        vmHelper.setStuGraffiti(stuId, isGraffiti)
    }

    private fun setStuCourseWareStudent(stuId: String, isCourseWare: Boolean) {
        vmHelper.setStuCourseWareStudent(stuId, isCourseWare)
    }

    override fun updateCourseWareState(courseWareStudentBeans: List<OperationCourseWareStudentBean>?) {
        // The new list is stored first, and the no-argument overload then asks vmHelper to refresh
        // the seats.
        seatsInnerLiveDatas.courseWareStudentsLiveData.value = courseWareStudentBeans
        updateCourseWareState()
    }

    fun updateCourseWareState() {
        vmHelper.updateCourseWareState()
    }


    override fun setTeachingTypeMutable(teachingType: TeachingType) {
        // The new value goes both into the LiveData and straight to the helper.
        seatsInnerLiveDatas.teachingTypeMutable.value = teachingType
        vmHelper.setTeachingTypeMutable(teachingType)
    }

    override fun teacherRoleChanged(isLecture: Boolean) {
        seatsInnerLiveDatas.teacherRoleChangeLiveData.value = isLecture
        vmHelper.teacherRoleChanged(isLecture)
    }

    override fun isMy(stuId: String): Boolean {
        return vmHelper.isMy(stuId)
    }

    /**
     * 清理Activity相关的ViewModel
     * ViewModel的生命周期比Activity长，但是Context是跟随Activity生命周期变化的。
     * 所以在这里清理掉ViewModel中对Activity相关的部分数据，防止内存泄漏
     */
    override fun onCleared() {
        LogUtil.d(TAG) { "onCleared...." }
        // Clean-up runs in this order: item-view references are dropped, then each helper is
        // cleared, and SeatDataCommunicationManager is released last.
        super.onCleared()
        clearItemViewReferences()
        messageProcessor?.clear()
        vmHelper?.clear()
        seatModelRoom?.clear()
        seatModelEvent?.clear()
        SeatDataCommunicationManager.release()
    }

    /**
     * 清理所有持有ItemViewDataBus 引用的资源，防止内存泄露
     */
    private fun clearItemViewReferences() {
        // Each of the five LiveDatas (four inner, one outer) gets the same treatment: if it holds
        // an ItemViewDataBus, its view and sourceView are set to null, and then the LiveData value
        // is set to null.
        val itemViewGetLiveData = seatsInnerLiveDatas.itemViewGetLiveData
        val itemViewDataBusItemViewModuleGet = itemViewGetLiveData.value as ItemViewDataBus?
        if (itemViewDataBusItemViewModuleGet != null) {
            itemViewDataBusItemViewModuleGet.view = null
            itemViewDataBusItemViewModuleGet.sourceView = null
        }
        itemViewGetLiveData.value = null
        val itemViewGiveLiveData = seatsInnerLiveDatas.itemViewGiveLiveData
        val itemViewDataBusItemViewModuleGive = itemViewGiveLiveData.value as ItemViewDataBus?
        if (itemViewDataBusItemViewModuleGive != null) {
            itemViewDataBusItemViewModuleGive.view = null
            itemViewDataBusItemViewModuleGive.sourceView = null
        }
        itemViewGiveLiveData.value = null
        val itemViewCreateLiveData = seatsInnerLiveDatas.itemViewCreateLiveData
        val itemViewDataBusItemViewCreateView = itemViewCreateLiveData.value as ItemViewDataBus?
        if (itemViewDataBusItemViewCreateView != null) {
            itemViewDataBusItemViewCreateView.view = null
            itemViewDataBusItemViewCreateView.sourceView = null
        }
        itemViewCreateLiveData.value = null
        val seatStageLiveData = seatsInnerLiveDatas.seatStageLiveData
        val itemViewDataBusStageView = seatStageLiveData.value as ItemViewDataBus?
        if (itemViewDataBusStageView != null) {
            itemViewDataBusStageView.view = null
            itemViewDataBusStageView.sourceView = null
        }
        seatStageLiveData.value = null
        val itemViewLocationLiveData = seatsOuterLiveDatas.itemViewLocationLiveData
        val itemViewDataBusStageLocationView = itemViewLocationLiveData.value as ItemViewDataBus?
        if (itemViewDataBusStageLocationView != null) {
            itemViewDataBusStageLocationView.view = null
            itemViewDataBusStageLocationView.sourceView = null
        }
        itemViewLocationLiveData.value = null
    }

    /**
     * 获取上报数据
     */
    override fun getReportData(): SeatReportData? {
        // The object built here is what gets returned, so it is never null; if fillData throws,
        // the exception is logged and a partly filled report is still returned.
        val data = SeatReportData()
        try {
            data.fillData(vmHelper)
            SeatLog.infoMain(TAG, "getReportData : $data")
        } catch (e: Exception) {
            SeatLog.infoMain(TAG, "getReportData : ${Log.getStackTraceString(e)}")
        }
        return data
    }


    override fun liveDatas(): SeatsOuterLiveDatas {
        return seatsOuterLiveDatas
    }

    override fun isTeacher(id: String): Boolean {
        return vmHelper.isTeacher(id)
    }

    /**
     * 学生区域的位置变更
     */
    override fun onStudentAreaPosChanged(rectF: RectF) {
        seatsInnerLiveDatas.studentAreaPosLiveData.value = rectF
    }

    /**
     * 课件区域的位置变更
     */
    override fun onCourseWarePosChanged(rectF: RectF) {
        seatsInnerLiveDatas.courseWarePosLiveData.value = rectF
    }

    /**
     * 专注模式体现
     */
    override fun onAttentionModeChanged(attentionType: AttentionType) {  // 专注模式
        seatsInnerLiveDatas.commonAttentionModeLiveData.value = attentionType
        // ATTENTION and DOWNGRADING both count as downgrading for the helper; every other
        // attention type passes false.
        var downgrading = attentionType == AttentionType.ATTENTION || attentionType == AttentionType.DOWNGRADING
        vmHelper.onAttentionModeChanged(downgrading)
    }


    override fun showToast(seatToastModel: SeatToastModel) {
        // Unlike the private showToast, this swaps in the caller's model object instead of
        // mutating the one already held.
        seatsOuterLiveDatas.apply {
            toastLiveData.value = seatToastModel
        }
    }

    override fun getOpenMicNumbere(): Int {
        return vmHelper.getOpenMicNumber()
    }

    override fun getTeacherMicStatus(): LiveData<Boolean> {
        // Exposes the teacher item's mic LiveData directly, so callers observe the helper's own
        // instance.
        return vmHelper.teacherItemVM.openMic
    }

    override fun getMyMicStatus(): LiveData<ItemMic> {
        return vmHelper.myItemVM.micLiveData
    }

    fun isAttentionMode(): Boolean {
        // Only ATTENTION counts here; DOWNGRADING returns false, even though
        // onAttentionModeChanged treats both the same way.
        return seatsInnerLiveDatas.commonAttentionModeLiveData?.value ==AttentionType.ATTENTION
    }


    fun getSeatConfig(): ISeatFunctionConfig? {
        // Null until onBaseInit has stored a config.
        return seatConfig?.seatFunctionConfig
    }

}
