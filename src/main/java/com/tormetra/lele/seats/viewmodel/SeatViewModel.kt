/*
 * Collects the seat-area state in one ViewModel and passes incoming classroom events to helper
 * objects that each hold a reference back to it. onBaseInit must be called first: it stores the
 * config, reads the live type, initialises vmHelper and then messageProcessor, and finally sets
 * seatViewModelInitLiveData to true. After that, most interface callbacks either write a value
 * into seatsInnerLiveDatas, call into vmHelper, or do both. Toasts go out through
 * seatsOuterLiveDatas.toastLiveData. Camera, mic and storage permission flags are cached and
 * compared again on each resume. onCleared releases each helper.
 */
package com.tormetra.lele.seats.viewmodel

import android.app.Application
import android.graphics.RectF
import android.util.Log
import android.util.Pair

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData

import com.tormetra.lele.basic_business.newclassroom.courseware.model.OperationCourseWareStudentBean
import com.tormetra.lele.basic_business.newclassroom.seat.SeatBusBean
import com.tormetra.lele.basic_business.newclassroom.seat.log.SeatLog
import com.tormetra.lele.basic_business.newclassroom.seat.model.ItemMic
import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel
import com.tormetra.lele.lib_base.business.global.AppGlobal
import com.tormetra.lele.lib_base.business.global.AttentionType
import com.tormetra.lele.lib_base.business.global.LiveInfo
import com.tormetra.lele.lib_base.model.GetRecoveryMessageResult
import com.tormetra.lele.seats.config.SeatConfig
import com.tormetra.lele.seats.config.classtype.ISeatFunctionConfig
import com.tormetra.lele.seats.item.viewmodel.SeatItemVM
import com.tormetra.lele.seats.model.SeatToastModel
import com.tormetra.lele.seats.model.reportdata.SeatReportData
import com.tormetra.lele.seats.playback.viewmodel.SeatPlaybackLiveData
import com.tormetra.lele.seats.studyhall.livedata.SeatStudyHallLiveData

/**
 * 座位区ViewModel.
 * 所有成员变量全部放在此类管理,其他子类持有该对象.
 */
class SeatViewModel(application: Application) : BaseViewModel(application),
    SeatVMInterface {
    /**
     * Stays null until onBaseInit runs bindSeatViewModule, so anything that reads it earlier sees
     * null.
     */
    var classType: LiveInfo.LiveType? = null
        private set

    private val TAG = "SeatViewModel"

    /**
     * Null before onBaseInit, and getSeatConfig returns null in that window.
     */
    private var seatConfig: SeatConfig? = null

    fun onBaseInit(seatConfig: SeatConfig) {
        this.seatConfig = seatConfig
        // A failed initStatus only shows a toast; binding still goes ahead with the same config.
        if (!seatConfig.initStatus) {
            showToast("房间信息初始化失败，请刷新或退出课堂重进！")
        }
        bindSeatViewModule(seatConfig)
    }

    /**
     * All three start false, so on the first resume a granted permission counts as a change.
     */
    private var hasCameraPermission: Boolean = false
    private var hasExternalStorage: Boolean = false
    private var hasMicPermission: Boolean = false

    /**
     * These helpers are built when the ViewModel is constructed, but only vmHelper and
     * messageProcessor are initialised later, in bindSeatViewModule.
     */
    val messageProcessor = SeatMessageProcessor(this) // 处理信息中心
    val seatModelRoom = SeatModelRoom(this) // 房间信息
    val seatModelEvent = SeatModelEvent(this) // 事件信息
    val vmHelper = SeatItemVMHelper(this) // 座位区ItemViewModel帮助类

    /**
     * The inner set carries state shared inside the seat module; the outer set is what liveDatas()
     * hands to outside callers.
     */
    val seatsInnerLiveDatas = SeatsInnerLiveDatas() // 座位区内部LiveData
    val seatsOuterLiveDatas = SeatsOuterLiveDatas() // 座位区外部LiveData
    val seatPlaybackLiveData = SeatPlaybackLiveData() // 座位区直播间回放逻辑
    val seatStudyHallLiveData = SeatStudyHallLiveData() // 座位区自习室逻辑


    /**
     * 子Module中ViewModel初始化全部完成,此时唤醒各个Module开始初始化.
     */
    private fun bindSeatViewModule(seatConfig: SeatConfig) {
        // Order matters here: vmHelper is initialised before messageProcessor, and the init flag
        // is published last, so observers of seatViewModelInitLiveData see both helpers ready.
        classType = AppGlobal.getInstance().getmLiveInfo().liveType

        //  座位区项的数据处理
        vmHelper.init()

        //模块初始化。
        messageProcessor.init()


        //通知外层 SeatViewModel 初始化结束了。
        seatsInnerLiveDatas.seatViewModelInitLiveData.value = true
    }


    /**
     * 处理恢复消息
     */
    fun processingRecoveryMessages(result: GetRecoveryMessageResult?) {
        // All three checks must pass, and the non-null assertions on the next line depend on this;
        // a null result, a false status or a missing state message all lead to the failure toast.
        val status = result != null && result.status && result.classStateMessage != null
        if (status) {
            messageProcessor.onReceiveNewState(result!!.classStateMessage!!)
        } else {
            showToast("获取信息失败，请退出重试")
        }
    }


    //region -----------------------对外接口-----------------------

    /**
     * 弹出吐司
     */
    fun showToast(msg: String) {
        // Type -1 is what the plain toast path uses; showLeftTopImgToast supplies its own type.
        showToast(-1, msg)
    }

    /**
     * 弹出吐司
     */
    fun showLeftTopImgToast(type: Int, msg: String) {
        showToast(type, msg)
    }

    private fun showToast(type: Int, msg: String) {
        seatsOuterLiveDatas.toastLiveData.apply {
            // Reuses the model object already in the LiveData and changes it in place before
            // assigning it again, so observers get the same instance with the new type and text; a
            // new model is created only when the value is null.
            val model = value ?: SeatToastModel()
            model.setToastType(type)
            model.msg = msg
            value = model
        }
    }

    /**
     * Bus events are forwarded unchanged to seatModelEvent.
     */
    override fun handleStudentAreaEvent(studentAreaBusBean: SeatBusBean) {
        seatModelEvent.handStudentAreaBus(studentAreaBusBean)
    }

    /**
     * Forwards point, coin and mute data for one student to the overload on seatModelEvent that
     * takes separate fields.
     */
    fun handleStudentEvent(
        changedPoint: Int,
        allPoints: Int,
        stuId: String,
        coinType: String,
        addPointType: Int,
        isMuteAudio: Boolean
    ) {
        seatModelEvent.handStudentAreaBus(
            changedPoint,
            allPoints,
            stuId,
            coinType,
            addPointType,
            isMuteAudio
        )
    }

    fun handleIncentiveStudentTitleLevel(
        stuId: String,totalWinPinYin: String,totalWinStepSize: Int,totalWinCurrentStepSize: Int
    ){
            seatModelEvent.handleStudentTitleLevel(stuId,totalWinPinYin, totalWinStepSize, totalWinCurrentStepSize)
    }

    override fun handleDeviceSetEvent(type: Int) {
        vmHelper.handleDeviceSetEvent(type)
    }

    /**
     * 拿麦状态改变
     */
    override fun handleHandUpEvent(option: String) {
        vmHelper.handleHandUpEvent(option)
    }

    /**
     * 被抱麦
     */
    override fun handleTakeMyStreamEvent(option: Boolean) {
        vmHelper.handleTakeMyStreamEvent(option)
    }

    /**
     * 作答中发生改变
     */
    override fun handleAnswerEvent(isAnswering: Boolean) {
        SeatLog.info("SeatViewModel", "handleAnswerEvent -> 作答中 [ $isAnswering ] ")
        // The answering flag is stored before updateAnswerState runs, so vmHelper can read the new
        // value from answeringLiveData.
        seatsInnerLiveDatas.answeringLiveData.value = isAnswering
        updateAnswerState()
    }

    /**
     * 更新作答显示状态。
     */
    fun updateAnswerState() {
        vmHelper.updateAnswerState()
    }

    //endregion

    /**
     * 大班上台连麦开始或者结束发生改变。
     */
    override fun handleStageStartEnd(isStart: Boolean) {
        // Only records the stage state on seatModelRoom; nothing else is updated here.
        seatModelRoom.stageIsStart = isStart
        SeatLog.info(TAG, "LiveDataBus -> 大班上台连麦[ $isStart ]")

    }

    /**
     * onResume时如果与之前的权限不同,那么更新数据并重新拉流预览
     */
    override fun checkPermissionOnResume() {
        // checkSelfPermission returns -1 (PERMISSION_DENIED) when the permission is not granted,
        // so any other value counts as granted here.
        val hasCamera = (ContextCompat.checkSelfPermission(
            getApplication(),
            "android.permission.CAMERA"
        ) != -1)
        val hasMic = (ContextCompat.checkSelfPermission(
            getApplication(),
            "android.permission.RECORD_AUDIO"
        ) != -1)
        val hasExternalStorage = (ContextCompat.checkSelfPermission(
            getApplication(),
            "android.permission.WRITE_EXTERNAL_STORAGE"
        ) != -1)
        // When any one of the three flags differs from its cached value, all three are replaced.
        // Example: cached all false, camera now granted, mic and storage denied, so the cache is
        // updated, permissions are pushed and the preview restarts. If nothing differs, the method
        // does nothing.
        if (hasCamera != hasCameraPermission || hasMic != hasMicPermission || hasExternalStorage != this.hasExternalStorage) {
            hasCameraPermission = hasCamera
            hasMicPermission = hasMic
            this.hasExternalStorage = hasExternalStorage
            SeatLog.infoMain(
                TAG,
                "权限检测 hasCamera : [ $hasCameraPermission ] ,hasMicPermission [ $hasMicPermission ]  , hasExternalStorage [ ${this.hasExternalStorage} ]"
            )
            // Only the mic and camera flags go to vmHelper; the storage flag is cached but not
            // passed on.
            updateMyPermission()
            checkRestartPreview()
        }
    }

    /**
     * 我的权限改变
     */
    fun updateMyPermission() {
        vmHelper.updateMyPermission(hasMicPermission, hasCameraPermission)
    }

    /**
     * 有摄像头或麦克风权限时重新拉流预览.
     */
    private fun checkRestartPreview() {
        // With both camera and mic denied, the preview is not restarted, even though the cache
        // changed.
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

    /**
     * 离开的人的id.
     */
    fun removeOtherStu(stuId: String?) {
        // A null stuId throws at the non-null assertion before vmHelper is called; getOtherStuVM
        // and isOtherStu behave the same way.
        vmHelper.removeOtherStu(stuId!!)
    }


    /**
     * 新增其他学生的ItemVM.
     */
    fun getOtherStuVM(stuId: String?) : SeatItemVM?{
        return vmHelper.getOtherStuVM(stuId!!)
    }

    /**
     * 清空所有其他学生的信息,重连时调用.
     */
    fun clearAllOtherStu() {
        vmHelper.clearAllOtherStu()
    }

    fun isOtherStu(stuId: String?) : Boolean{
        return vmHelper.isOtherStu(stuId!!)
    }

    /**
     * Unlike the other student lookups, this one passes a nullable id straight through to
     * vmHelper.
     */
    fun isSeatStu(stuId: String?) : Boolean{
        return vmHelper.isSeatStu(stuId)
    }

    /**
     * 修改标注.
     */
    override fun setStuGraffiti(stuId: String, isGraffiti: Boolean) {
        vmHelper.setStuGraffiti(stuId, isGraffiti)
    }

    /**
     * 学生课件空间权限发生改变.
     */
    private fun setStuCourseWareStudent(stuId: String, isCourseWare: Boolean) {
        vmHelper.setStuCourseWareStudent(stuId, isCourseWare)
    }

    /**
     * 课件学生列表发生改变.
     */
    override fun updateCourseWareState(courseWareStudentBeans: List<OperationCourseWareStudentBean>?) {
        // The list is stored first, and it may be null; the no-argument overload then has vmHelper
        // refresh from the stored value.
        seatsInnerLiveDatas.courseWareStudentsLiveData.value = courseWareStudentBeans
        updateCourseWareState()
    }

    fun updateCourseWareState() {
        vmHelper.updateCourseWareState()
    }

    /**
     * 老师角色发生改变.
     */
    override fun teacherRoleChanged(isLecture: Boolean) {
        // Only stores the teacher role; no helper is notified from here.
        seatsInnerLiveDatas.teacherRoleChangeLiveData.value = isLecture
    }

    /**
     * 课件安全区域位置发生改变.
     */
    override fun onCourseWarePosChanged(safeCourse: Pair<RectF, RectF>?) {
        seatsInnerLiveDatas.safeCourseWarePosLiveData.value = safeCourse
    }




    /**
     * 举手模式发生了改变.
     */
    override fun onAttentionModeChanged(attentionType: AttentionType?) {
        seatsInnerLiveDatas.commonAttentionModeLiveData.value = attentionType
        // vmHelper gets true only for AttentionType.ATTENTION; any other type, or null, gives
        // false, while the raw value, null included, is still stored.
        vmHelper.onAttentionModeChanged(attentionType == AttentionType.ATTENTION)
    }

    /**
     * 降级模式发生改变.
     */
    override fun onDemotionModeChanged(isDemotion: Boolean?) {
        // A null value is ignored, so the demotion state stays as it was.
        isDemotion?.let {
            vmHelper.onDemotionModeChanged(it)
        }
    }

    override fun showToast(seatToastModel: SeatToastModel) {
        // Replaces the whole toast model, unlike the private showToast, which changes the existing
        // one.
        seatsOuterLiveDatas.toastLiveData.value = seatToastModel
    }

    /**
     * 剩余麦位数量
     */
    override fun getOpenMicNumbere(): Int {
        return vmHelper.getOpenMicNumber()
    }

    /**
     * 老师麦是否开启.
     */
    override fun getTeacherMicStatus(): LiveData<Boolean> {
        return vmHelper.teacherItemVM.openMic
    }

    /**
     * 旁听生我的麦的状态
     */
    override fun getMyMicStatus(): LiveData<ItemMic> {
        return vmHelper.myItemVM.micLiveData
    }

    /**
     * 判断ID是否是老师
     */
    override fun isTeacher(id: String): Boolean {
        return vmHelper.isTeacher(id)
    }

    /**
     * 判断ID是否是我
     */
    override fun isMy(stuId: String): Boolean {
        return vmHelper.isMy(stuId)
    }

    /**
     * 获取上报所需信息.
     */
    override fun getReportData(): SeatReportData {
            // An exception thrown by fillData is logged and not rethrown, so the caller gets
            // whatever fields were filled before it happened.
            val result = SeatReportData()
            try {
                result.fillData(vmHelper)
                SeatLog.infoMain(TAG, "getReportData : $result")
            } catch (e: Exception) {
                SeatLog.infoMain(TAG, "getReportData : " + Log.getStackTraceString(e))
            }
            return result
        }

    override fun liveDatas(): SeatsOuterLiveDatas {
        return seatsOuterLiveDatas
    }

    /**
     * Calls super first and then clears the helpers in this order: messageProcessor,
     * seatModelEvent, vmHelper and seatModelRoom.
     */
    override fun onCleared() {
        super.onCleared()
        messageProcessor.clear()
        seatModelEvent.clear()
        vmHelper.clear()
        seatModelRoom.clear()
    }

    fun isAttentionMode(): Boolean {
        // Compares by reference against the enum constant, so a null or any other mode gives
        // false.
        return seatsInnerLiveDatas.commonAttentionModeLiveData.value === AttentionType.ATTENTION
    }

    /**
     * Returns null when onBaseInit has not yet supplied a config.
     */
    fun getSeatConfig(): ISeatFunctionConfig? = seatConfig?.seatFunctionConfig


}
