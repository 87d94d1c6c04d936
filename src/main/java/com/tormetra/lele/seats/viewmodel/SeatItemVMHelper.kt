/*
 * Holds the seat view models for a class: a teacher item, the current user's item, and two
 * insertion-ordered maps keyed by student id, one for regular seated students and one for
 * temporarily staged ones. Recovery data from class-state messages goes through
 * setRecoveryStudentsInfo and setOtherStudentsInfo. Each entry is turned into a SeatItemInfo by
 * SeatUtils and then either updates the user's own item or an entry in a map, which is created if
 * it is absent. Bulk operations such as answering state, attention and demotion mode, kick-out and
 * clearing loop over the held item view models. Some methods dereference my item's info with !!,
 * so init should run first to give my item and the teacher item their default info.
 */
package com.tormetra.lele.seats.viewmodel

import android.text.TextUtils
import com.tormetra.lele.basic_business.newclassroom.handup.HandUpLogic
import com.tormetra.lele.basic_business.newclassroom.seat.log.SeatLog
import com.tormetra.lele.basic_business.newclassroom.seat.model.ItemHandsUp
import com.tormetra.lele.basic_business.newclassroom.seat.model.SeatItemInfo
import com.tormetra.lele.basic_business.online.databus.MyStudentDeviceState
import com.tormetra.lele.basic_business.online.databus.MyStudentStateEvent
import com.tormetra.lele.basic_business.online.live.GroupLiveManager
import com.tormetra.lele.lib_base.business.CourseReadyLogic
import com.tormetra.lele.lib_base.business.databus.LiveDataBus
import com.tormetra.lele.lib_base.business.global.AppGlobal
import com.tormetra.lele.lib_base.business.global.LiveInfo
import com.tormetra.lele.lib_base.model.ClassStateMessage
import com.tormetra.lele.seats.item.viewmodel.SeatItemVM
import com.tormetra.lele.seats.item.viewmodel.SeatMyItemVM
import com.tormetra.lele.seats.item.viewmodel.SeatTeacherItemVM
import com.tormetra.lele.seats.utils.SeatUtils

/**
 * Passes seatViewModel into every item view model it creates, and uses it for shared live data and
 * for identity checks.
 */
class SeatItemVMHelper(val seatViewModel: SeatViewModel) {

    val TAG = "SeatItemVMHelper"

    //老师数据
    val teacherItemVM =SeatTeacherItemVM(seatViewModel)
    //自己数据
    val myItemVM=SeatMyItemVM(seatViewModel)

    //普通学生数据列表
    val stuLiveDataList = LinkedHashMap<String, SeatItemVM>()
    //临时学生数据列表
    val otherStuLiveDataList = LinkedHashMap<String, SeatItemVM>()

    /**
     * Get-or-create for a regular student. Only a new id creates an item and posts the id on
     * addStuItemLiveData so observers can add a seat. An existing id returns the held item without
     * posting anything.
     */
    fun addStuLiveData(stuId: String): SeatItemVM {
        if (!stuLiveDataList.containsKey(stuId)) {
            SeatLog.info(TAG, stuId, "addStuLiveData 添加学生  : stuId [ $stuId ] ")
            stuLiveDataList[stuId] = SeatItemVM(seatViewModel)
            seatViewModel.seatsInnerLiveDatas.addStuItemLiveData.value = stuId
        }
        return stuLiveDataList[stuId]!!
    }

    /**
     * Same get-or-create as addStuLiveData, but it never posts addStuItemLiveData.
     */
    fun addStuLiveDataByRecord(stuId: String): SeatItemVM {
        if (!stuLiveDataList.containsKey(stuId)) {
            SeatLog.info(TAG, stuId, "addStuLiveDataByRecord 添加学生  : stuId [ $stuId ] ")
            stuLiveDataList[stuId] = SeatItemVM(seatViewModel)
        }
        return stuLiveDataList[stuId]!!
    }

    /**
     * Looks only at the regular map, so a temporarily staged student returns false.
     */
    fun isOnSeat(stuId: String): Boolean {
        return stuLiveDataList[stuId] != null
    }

    /**
     * Returns a fresh map holding the same item objects, regular students first. If an id is in
     * both maps, putAll keeps the regular key position but the temporary item replaces the value.
     */
    fun getAllStudents(): LinkedHashMap<String, SeatItemVM> {
        val allStudents = LinkedHashMap<String, SeatItemVM>()
        if (stuLiveDataList.size > 0) {
            allStudents.putAll(stuLiveDataList)
        }
        if(otherStuLiveDataList.size>0){
            allStudents.putAll(otherStuLiveDataList)
        }
        return allStudents
    }

    /**
     * Fresh copy of the regular map only. Changing the returned map does not touch the held one,
     * but the items inside are shared.
     */
    fun getSeatStudents(): LinkedHashMap<String, SeatItemVM> {
        val allStudents = LinkedHashMap<String, SeatItemVM>()
        if (stuLiveDataList.size > 0) {
            allStudents.putAll(stuLiveDataList)
        }
        return allStudents
    }

    /**
     * 获取StuItemVM
     */
    fun getStuVM(stuId: String): SeatItemVM? {
        // The regular map is checked first, so an id held in both maps resolves to the regular
        // item.
        val seatItemVM = stuLiveDataList[stuId]
        return seatItemVM ?: otherStuLiveDataList[stuId]
    }

    /**
     * 导航栏设备设置（摄像头开关、前后置、镜像）
     */
    fun handleDeviceSetEvent(type: Int) {
        // Type 0 is camera on/off, 1 is front/back and 2 is mirror. Any other type changes
        // nothing. Each branch reassigns the same deviceState object so that observers of
        // myDeviceLiveData are notified.
        val isOpen = MyStudentDeviceState.getIsOpen(type)
        SeatLog.info(TAG, "handleDeviceSetEvent 导航栏设备设置监听--Camera开关  : type [ $type ] , state[ $isOpen ]")
        // Throws if my item has no info yet, for example before init has run.
        val myInfo = myItemVM.getSeatItemInfo()!!
        if (myInfo.deviceState != null) {
            when (type) {
                0 -> {
                    myInfo.deviceState.cameraOpen = isOpen
                    myItemVM.myDeviceLiveData.value = myInfo.deviceState
                    // Only the on/off switch also updates the "oneself" shield on cameraStatus.
                    // The status object is then republished.
                    SeatUtils.changeShiedState(myInfo.cameraStatus, "oneself", isOpen)
                    myItemVM.cameraLiveData.value = myInfo.cameraStatus
                }
                1 -> {
                    myInfo.deviceState.cameraFront = isOpen
                    myItemVM.myDeviceLiveData.value = myInfo.deviceState
                }
                2 -> {
                    myInfo.deviceState.cameraMirror = isOpen
                    myItemVM.myDeviceLiveData.value = myInfo.deviceState
                }
            }
        }
    }

    fun handleHandUpEvent(option: String) {
        myItemVM.handleHandUpEvent(option)
    }

    fun handleTakeMyStreamEvent(option: Boolean) {
        myItemVM.handleTakeMyStreamEvent(option)
    }

    /**
     * My defaults are set before the teacher defaults.
     */
    fun setDefaultInfo() {
        setDefaultMyInfo()
        setDefaultTeacherInfo()
    }

    /**
     * 初始化自己默认信息
     */
    private fun setDefaultMyInfo() {
        // Builds my entry from the global user info. It starts offline, with mic and camera
        // permission granted, until recovery data replaces it through myItemVM.updateItemInfo.
        val studentInfo = ClassStateMessage.StudentInfo()
        studentInfo.stuName = AppGlobal.getInstance().userInfo.userName
        studentInfo.avatar = AppGlobal.getInstance().userInfo.avatar
        studentInfo.stuId = AppGlobal.getInstance().userInfo.stuId
        val seatItemInfo = SeatUtils.createItemInfo(studentInfo)
        seatItemInfo.online.setIsOnline(false)
        seatItemInfo.cameraStatus.setCameraPermisssion(true)
        seatItemInfo.micStatus.setMicPermisssion(true)
        myItemVM.updateItemInfo(seatItemInfo)
        SeatLog.info(TAG, "${studentInfo.stuId}", "setDefaultInfo -> 设置自己默认信息 -> $seatItemInfo")
    }

    /**
     * 初始化老师默认信息
     */
    private fun setDefaultTeacherInfo() {
        // Runs before the teacher id, avatar and name are read from teacherItemVM to build the
        // default entry.
        teacherItemVM.setIntraCityStatus()
        val currentTeacherInfo = SeatItemInfo(teacherItemVM.getCurrentTeacherId())
        currentTeacherInfo.avatar = teacherItemVM.currentTeacherAvatar
        currentTeacherInfo.stuName = teacherItemVM.currentTeacherName
        currentTeacherInfo.cameraStatus.setCameraPermisssion(true)
        currentTeacherInfo.micStatus.setMicPermisssion(true)
        currentTeacherInfo.online.setIsOnline(false)
        teacherItemVM.updateItemInfo(currentTeacherInfo)
        SeatLog.info(TAG, currentTeacherInfo.stuId?.toString(), "setDefaultInfo -> 设置老师默认信息 -> $currentTeacherInfo")
    }

    /**
     * 更新老师信息
     */
    fun setTeacherInfo(
            teacherStateInfos: List<ClassStateMessage.TeacherState>,
            isTutorPomeloOnline: Boolean,
            isTeacherPomeloOnline: Boolean
    ) {
        // This local reads the teacher item through seatViewModel.vmHelper and shadows this
        // class's own field. When the teacher item has no info, defaults are built first so
        // updateItemInfo gets a base to work on.
        val teacherItemVM = seatViewModel.vmHelper.teacherItemVM
        var seatItemInfo = teacherItemVM.getSeatItemInfo()
        if (seatItemInfo == null) {
            setDefaultTeacherInfo()
            seatItemInfo = teacherItemVM.getSeatItemInfo()
        }
        teacherItemVM.updateItemInfo(teacherStateInfos, isTutorPomeloOnline, isTeacherPomeloOnline, seatItemInfo)
    }

    /**
     * infoRecover entries come first, then otherSeatStudentList entries. A null list adds nothing,
     * so a message with neither list yields an empty list.
     */
    fun getAllStudentSeatItemInfo(groupInfo: ClassStateMessage): List<SeatItemInfo> {
        val list = mutableListOf<SeatItemInfo>()

        groupInfo.infoRecover?.forEach {
            list.add(SeatUtils.createItemInfo(it))
        }
        groupInfo.otherSeatStudentList?.forEach {
            list.add(SeatUtils.createItemInfo(it))
        }
        return list
    }


    /**
     * 设置正常上台学生数据并更新数据
     */
    fun setRecoveryStudentsInfo(recoveryStudentsInfo: List<ClassStateMessage.StudentInfo>?) {
        // A null list returns before initStuListLiveData and the answer state are touched. An
        // empty list still posts both and can show the not-signed-in toast.
        if (null == recoveryStudentsInfo) {
            return
        }
        var isMeRecovery = false
        recoveryStudentsInfo.iterator().forEach {
            val stu = SeatUtils.createItemInfo(it)
            // arriveTime is copied only when both the nested stuInfo and its arriveTime exist.
            // Otherwise stu keeps what createItemInfo gave it.
            if (null != it.stuInfo && null != it.stuInfo.arriveTime) {
                stu.arriveTime = it.stuInfo.arriveTime.toLong()
            }
            val stuid = stu.stuId
            // For my own entry, pressSpeakState "open" sets the mic status to false with the
            // "press" type. Camera device flags are then written into stu before
            // myItemVM.updateItemInfo, so the item receives them. After that come the permission
            // refresh, the shield broadcast and the sync of global user info.
            if (seatViewModel.isMy(stuid)) {
                isMeRecovery = true
                val pressSpeakState = it.pressSpeakState
                if (TextUtils.equals(pressSpeakState, "open")) {
                    stu.micStatus.setMicStatus(false, "press")
                }
                checkHandDown(stu.handsUp)
                updateMyCameraState(stu)
                myItemVM.updateItemInfo(stu)
                seatViewModel.updateMyPermission()
                sendCameraShiedEvent(stu)
                updateMyInfo(stu)
            } else {
                // Every other id goes to the regular map. A new id creates an item and posts
                // addStuItemLiveData.
                addStuLiveData(stuid).updateItemInfo(stu)
            }
        }
        // The toast appears only when my id was missing from the list and isAttended is false. For
        // example, in small class mode with arriveStatus "attended" but no local sign record, the
        // toast shows.
        if (!isMeRecovery && !isAttended()) {
            SeatLog.info(TAG, "未签到，请退出课堂重进！")
            seatViewModel.showToast("未签到，请退出课堂重进！")
        }
        // 0 is posted only after every entry has been processed, then the answer state is
        // refreshed.
        seatViewModel.seatsInnerLiveDatas.initStuListLiveData.value = 0
        seatViewModel.updateAnswerState()
    }

    /**
     * Writes the recovered avatar and name back to global user info, where setDefaultMyInfo reads
     * them later.
     */
    private fun updateMyInfo(myInfo: SeatItemInfo) {
        AppGlobal.getInstance().userInfo.avatar = myInfo.avatar
        AppGlobal.getInstance().userInfo.userName = myInfo.stuName
    }

    /**
     * 是否签到
     */
    fun isAttended(): Boolean {
        // In small class mode the result is true only when arriveStatus is "attended" and
        // CourseReadyLogic.isLocalSignRecord() is true. Any other mode, and any exception, falls
        // through to true.
        try {
            if (AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.LE_SMALL_CLASS_MODE) {
                return if (AppGlobal.getInstance().classStatus.classStatus.arriveStatus == "attended") {
                    CourseReadyLogic.isLocalSignRecord()
                } else false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }


    /**
     * 临时上台学生信息初始化并数据更新
     */
    fun setOtherStudentsInfo(otherSeatStudentList: List<ClassStateMessage.OtherSeatStudentList>?): LinkedHashMap<String, SeatItemVM> {
        // Copy of the temporary map. Each id that arrives in the list is removed from it, so what
        // is left are temporary students absent from this round. A null or empty list sends every
        // current temporary student to getNeedStageOffList.
        val backUpList = LinkedHashMap(otherStuLiveDataList)
        if (otherSeatStudentList.isNullOrEmpty()) {
            return getNeedStageOffList(backUpList)
        }
        otherSeatStudentList.iterator().forEach { otherStudent ->
            val seatItemInfo = SeatUtils.createOtherStuItemInfo(otherStudent)
            val stuId = otherStudent.stuId.toString() + ""
            // Ids of me or the current teacher are skipped and are also not removed from
            // backUpList.
            if (!seatViewModel.isMy(stuId) && !seatViewModel.isTeacher(stuId)) {
                // getStuVM checks the regular map first. A student already seated normally is
                // updated there, and no temporary item is created. addOtherStu runs only when
                // neither map has the id.
                val seatItemVM = getStuVM(stuId)
                if (null == seatItemVM) {
                    addOtherStu(seatItemInfo)
                } else {
                    seatItemVM.updateItemInfo(seatItemInfo)
                }
                backUpList.remove(stuId)
            }
        }
        return getNeedStageOffList(backUpList)
    }

    /**
     * 对没有恢复但是没有下台的学生下台处理
     */
    private fun getNeedStageOffList(backUpList: LinkedHashMap<String, SeatItemVM>): LinkedHashMap<String, SeatItemVM> {
        // Students still on stage are returned for the caller to take off stage. The rest are
        // cleared and dropped from otherStuLiveDataList at once. The loop walks the copy, so
        // removing from the member map does not disturb it. The !! throws for an item without
        // info.
        SeatLog.info(TAG, "dealOtherStuData 本次恢复中没有的学生列表$backUpList")
        val needStageOffMap = LinkedHashMap<String, SeatItemVM>()
        for ((key, value) in backUpList) {
            if (value.getSeatItemInfo()!!.isStageOn()) {
                needStageOffMap.put(key, value)
                SeatLog.info(TAG, "dealOtherStuData  ： " + value.getSeatItemInfo()!!.stuId + "[ " + value.getSeatItemInfo()!!.stuId + " ] 非恢复中学生正在台上 需要处理下台")
            } else {
                SeatLog.info(TAG, "dealOtherStuData  ： " + value.getSeatItemInfo()!!.stuId + "[ " + value.getSeatItemInfo()!!.stuId + " ] 非恢复中学生不在上台 清除")
                value.clear()
                otherStuLiveDataList.remove(key)
            }
        }
        // Empties the copy. The returned map is a separate object and keeps its entries.
        backUpList.clear()
        return needStageOffMap
    }


    /**
     * 处理举手状态
     */
    private fun checkHandDown(handsState: ItemHandsUp) {
        // The recovered hand state is shown through seatModelEvent when it exists. A "down" report
        // is sent only when messageProcessor exists, its updateCont is 0 and the recovered state
        // is "up".
        seatViewModel.seatModelEvent?.apply {
            showHandUpState("", 0, handsState.handsUp, false, "", false)
        }
        val messageProcessor = seatViewModel.messageProcessor
        if (null != messageProcessor && messageProcessor.updateCont == 0 && TextUtils.equals(handsState.handsUp, "up")) {
            HandUpLogic.reports("down", "2", null)
        }
    }

    /**
     * Stops every student stream but keeps the items in both maps, unlike clearStudents.
     */
    fun clearSeatInfo() {
        stuLiveDataList.forEach {
            it.value.stopStream()
        }
        otherStuLiveDataList.forEach {
            it.value.stopStream()
        }
    }

    private fun updateMyCameraState(myInfo: SeatItemInfo) {
        // The camera counts as open exactly when "oneself" is not shielded. Front and mirror come
        // from MyStudentDeviceState, not from the recovery data.
        val shield = myInfo.cameraStatus.hasShiedType("oneself")
        myInfo.deviceState.cameraOpen = !shield
        myInfo.deviceState.cameraFront = MyStudentDeviceState.getIsOpen(MyStudentDeviceState.CAMERA_FRONT)
        myInfo.deviceState.cameraMirror = MyStudentDeviceState.getIsOpen(MyStudentDeviceState.CAMERA_MIRROR)
    }

    /**
     * Posts two sticky events on the same key, in order. The first has type 1, open when the own
     * camera is not shielded. The second has type 0, open when the teacher is not shielded.
     */
    private fun sendCameraShiedEvent(seatItem: SeatItemInfo) {
        val shiedCamera = seatItem.cameraStatus.hasShiedType("oneself")
        val shiedTeacher = seatItem.cameraStatus.hasShiedTeacher()
        val state = MyStudentStateEvent()
        state.type = 1
        state.isOpen = !shiedCamera
        LiveDataBus.get().withSticky("navigation_sticky_my_student_state_event_bean", MyStudentStateEvent::class.java).value = state
        val state1 = MyStudentStateEvent()
        state1.type = 0
        state1.isOpen = !shiedTeacher
        LiveDataBus.get().withSticky("navigation_sticky_my_student_state_event_bean", MyStudentStateEvent::class.java).value = state1
    }

    /**
     * The teacher, me and regular students are set offline, then their online state is republished
     * and their streams rechecked. Items with no info are skipped, and temporary students are left
     * unchanged.
     */
    fun kickedOut() {
        SeatLog.infoMain(TAG, "======用户被踢=======")
        teacherItemVM.getSeatItemInfo()?.online?.let { online ->
            online.setIsOnline(false)
            teacherItemVM.onlineLiveData.value = online
            teacherItemVM.checkStream()
        }
        myItemVM.getSeatItemInfo()?.online?.let { online ->
            online.setIsOnline(false)
            myItemVM.onlineLiveData.value = online
            myItemVM.checkStream()
        }
        stuLiveDataList.forEach {
            it.value.getSeatItemInfo()?.online?.let { online ->
                online.setIsOnline(false)
                it.value.onlineLiveData.value = online
                it.value.checkStream()
            }
        }
    }

    fun updateAnswerState() {
        // A null answering value counts as false. It is applied to me and to both student maps,
        // but not to the teacher.
        val isAnswer = seatViewModel.seatsInnerLiveDatas.answeringLiveData.value ?: false
        SeatLog.info(TAG, "updateAnswerState -> 作答中状态 [ $isAnswer ] ")
        myItemVM.answeringLiveData.value = isAnswer
        stuLiveDataList.forEach {
            it.value.answeringLiveData.value = isAnswer
        }
        otherStuLiveDataList.forEach {
            it.value.answeringLiveData.value = isAnswer
        }
    }

    /**
     * Does nothing when my item has no info. Both statuses are republished before checkStream
     * runs.
     */
    fun updateMyPermission(hasMicPermission: Boolean, hasCameraPermission: Boolean) {
        myItemVM.getSeatItemInfo()?.also {
            it.micStatus.setMicPermisssion(hasMicPermission)
            myItemVM.micLiveData.setValue(it.micStatus)

            it.cameraStatus.setCameraPermisssion(hasCameraPermission)
            myItemVM.cameraLiveData.setValue(it.cameraStatus)
            myItemVM.checkStream()
        }
    }

    fun reStartPreview() {
        myItemVM.reStartPreview()
    }

    fun init() {
        setDefaultInfo()
    }

    /**
     * The item is cleared before it is removed. An unknown id does nothing.
     */
    fun removeSeatStu(stuId: String) {
        stuLiveDataList[stuId]?.let {
            it.clear()
            stuLiveDataList.remove(stuId)
        }
    }

    fun removeOtherStu(stuId: String) {
        otherStuLiveDataList[stuId]?.also {
            it.clear()
            otherStuLiveDataList.remove(stuId)
        }
    }

    /**
     * Builds a temporary student that is online, with mic permission and the mic status set to
     * true under chatType. roomId and streamId identify the stream to pull.
     */
    fun addOtherStu(stuId: String, stuName: String, roomId: String, streamId: String, chatType: String, ): SeatItemVM {
        val seatItemInfo = SeatUtils.createItemInfo(ClassStateMessage.StudentInfo())
        seatItemInfo.stuId = stuId
        seatItemInfo.stuName = stuName
        seatItemInfo.online.setIsOnline(true)
        seatItemInfo.micStatus.setMicPermisssion(true)
        seatItemInfo.micStatus.setMicStatus(true, chatType)
        seatItemInfo.roomId = roomId
        seatItemInfo.streamId = streamId
        return addOtherStu(seatItemInfo)
    }

    /**
     * Only an id missing from the temporary map registers the user with the puller and creates an
     * item, which copies the current answering state when that is not null. For an id already
     * present, the passed info is ignored and the held item is returned. The regular map is not
     * checked.
     */
    fun addOtherStu(seatItemInfo: SeatItemInfo): SeatItemVM {
        if (otherStuLiveDataList[seatItemInfo.stuId] == null) {
            GroupLiveManager.getInstance().liveManager().puller()
                    .addUser("student", seatItemInfo.stuId, seatItemInfo.stuName, seatItemInfo.streamId, seatItemInfo.roomId, true, false)
            val seatItemVM = SeatItemVM(seatViewModel)
            seatItemVM.updateItemInfo(seatItemInfo)
            if (null != seatViewModel.seatsInnerLiveDatas.answeringLiveData.value) {
                seatItemVM.answeringLiveData.value = seatViewModel.seatsInnerLiveDatas.answeringLiveData.value
            }
            otherStuLiveDataList[seatItemInfo.stuId] = seatItemVM
        }
        return otherStuLiveDataList[seatItemInfo.stuId]!!
    }

    fun isOtherStu(stuId: String): Boolean {
        return otherStuLiveDataList.containsKey(stuId)
    }

    fun isSeatStu(stuId: String?): Boolean {
        return stuLiveDataList.containsKey(stuId)
    }

    fun setStuGraffiti(stuId: String, isGraffiti: Boolean) {
        // My own flag goes to myItemVM. Others are found in either map, and unknown ids are
        // ignored.
        if (isMy(stuId)) {
            myItemVM.graffitiLiveData.value = isGraffiti
            return
        }
        getStuVM(stuId)?.graffitiLiveData?.value = isGraffiti
    }

    /**
     * Looks only at me and the regular map, so temporary students never get a courseware flag.
     */
    fun setStuCourseWareStudent(stuId: String, isCourseWare: Boolean) {
        if (isMy(stuId)) {
            myItemVM.courseWareLiveData.value = isCourseWare
            return
        }
        stuLiveDataList[stuId]?.courseWareLiveData?.apply {
            value = isCourseWare
        }

    }

    /**
     * Resets every flag to false, then reapplies each listed student's value. Students not in the
     * list stay false, and a null list leaves them all false.
     */
    fun updateCourseWareState() {
        myItemVM.courseWareLiveData.value = false
        stuLiveDataList.forEach {
            it.value.courseWareLiveData.value = false
        }
        seatViewModel.seatsInnerLiveDatas.courseWareStudentsLiveData.value?.apply {
            forEach {
                val stuId = "${it.stuId}"
                setStuCourseWareStudent(stuId, it.isCourseWare())
            }
        }
    }

    /**
     * 是否是自己
     */
    fun isMy(stuId: String?): Boolean {
        // Compares against the global stuId turned into a string. A null stuId argument never
        // matches that string.
        return TextUtils.equals(stuId, AppGlobal.getInstance().userInfo.stuId.toString() + "")
    }

    /**
     * Clears the teacher and my items as well as both maps. clearStudents leaves those two items
     * alone.
     */
    fun clear() {
        teacherItemVM.clear()
        myItemVM.clear()
        stuLiveDataList.forEach {
            it.value.clear()
        }
        otherStuLiveDataList.forEach {
            it.value.clear()
        }
        stuLiveDataList.clear()
        otherStuLiveDataList.clear()
    }

    fun clearStudents() {
        stuLiveDataList.forEach {
            it.value.clear()
        }
        otherStuLiveDataList.forEach {
            it.value.clear()
        }
        stuLiveDataList.clear()
        otherStuLiveDataList.clear()
    }

    /**
     * 专注模式变化
     */
    fun onAttentionModeChanged(isInterMode: Boolean) {
        // isInterMode is only logged. Every student item rechecks its stream, but my item and the
        // teacher item are not rechecked.
        SeatLog.info(TAG, "设置专注模式 触发拉流检测-> $isInterMode")
        stuLiveDataList.forEach {
            it.value.checkStream()
        }
        otherStuLiveDataList.forEach {
            it.value.checkStream()
        }
    }

    /**
     * 降级模式变化
     */
    fun onDemotionModeChanged(isDegrade: Boolean) {
        SeatLog.info(TAG, "设置降级模式 触发拉流检测-> $isDegrade")
        stuLiveDataList.forEach {
            it.value.checkStream()
            // Setting the same value again makes the LiveData notify its observers, so camera
            // views re-render for the new mode.
            it.value.cameraLiveData.value = it.value.cameraLiveData.value
        }
        otherStuLiveDataList.forEach {
            it.value.checkStream()
            it.value.cameraLiveData.value = it.value.cameraLiveData.value
        }
    }

    /**
     * Starts at 1 and adds one for each regular student whose mic is open. Temporary students and
     * items without info are not counted. For example, 3 regular students with 2 open mics gives
     * 3.
     */
    fun getOpenMicNumber(): Int {
        var number = 1
        stuLiveDataList.forEach {
            if (it.value.getSeatItemInfo() != null &&
                it.value.getSeatItemInfo()!!.micStatus.isMicOpen()) {
                number++
            }
        }
        return number
    }

    /**
     * Null when the id is not a temporary student.
     */
    fun getOtherStuVM(stuId: String)= otherStuLiveDataList[stuId]

    /**
     * Clears and empties only the temporary map. Regular students and the teacher and my items
     * stay.
     */
    fun clearAllOtherStu(){
        otherStuLiveDataList.forEach {
            it.value.clear()
        }
        otherStuLiveDataList.clear()
    }

    //判断id是否是当前坐席上的主讲老师
    fun isTeacher(id: String?) :Boolean{
        // With no teacher info loaded, every id returns false.
        return if(teacherItemVM.getSeatItemInfo()==null){
            false
        }else{
            TextUtils.equals(id, teacherItemVM.getSeatItemInfo()!!.stuId)
        }
    }
}
