/*
 * Keeps the seat state of a group classroom: one view model for the teacher, one for the local
 * student, an ordered map of seated students and a second ordered map of students outside the
 * seats. Recovery and group messages become SeatItemInfo objects. Each is sent either to the local
 * student's VM, with hand, camera and navigation-bar state synced, or into one of the two maps.
 * LiveData signals on seatViewModel then tell the UI to refresh. Outside-seat students missing
 * from a recovery are dropped unless they are on stage; on-stage ones are returned to the caller.
 * Regrouping, kick-out and clearing stop streams and empty the maps, and init fills default
 * teacher and own entries.
 */
package com.garrora.xol.newclass.newclassroom.seat.viewmodel

import android.text.TextUtils
import com.garrora.xol.base.business.CourseReadyLogic
import com.garrora.xol.base.business.databus.LiveDataBus
import com.garrora.xol.base.business.global.AppGlobal
import com.tormetra.lele.lib_base.business.global.AttentionType
import com.garrora.xol.base.business.global.LiveInfo
import com.tormetra.lele.basic_business.newclassroom.courseware.model.OperationCourseWareStudentBean
import com.garrora.xol.newclass.newclassroom.handup.HandUpLogic
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatItemVM
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatMyItemVM
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatTeacherItemVM
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.ItemCamera
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.ItemHandsUp
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.SeatItemInfo
import com.garrora.xol.newclass.newclassroom.seat.utils.SeatUtils
import com.tormetra.lele.basic_business.online.databus.MyStudentDeviceState
import com.tormetra.lele.basic_business.online.databus.MyStudentStateEvent
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.garrora.xol.newclass.online.model.ClassStateMessage
import com.tormetra.lele.lib_base.model.TeachingType

/**
 * 小组课 ， 桌位VM辅助类  做特殊处理
 */
class SeatItemVMHelper(val seatViewModel: SeatViewModel) {
    /**
     * Log tag passed to the SeatLog calls in this class.
     */
    val TAG: String =
        "SeatItemVMHelper"
    /**
     * The single teacher seat; isTeacher compares ids against its seatItemInfo.stuId, and
     * setDefaultTeacherInfo fills it with offline defaults.
     */
    val teacherItemVM =
        SeatTeacherItemVM(seatViewModel)
    /**
     * The local student's seat: the recovery and group setters send any id that isMy accepts here
     * rather than into stuLiveDataList, and the graffiti and course-ware setters do the same.
     */
    val myItemVM =
        SeatMyItemVM(seatViewModel)
    /**
     * Seated students keyed by stuId string, in insertion order; filled by addStuLiveData and
     * emptied by resetSeatInfo, clear and clearStudents. Kick-out, open-mic counting, graffiti and
     * course-ware updates look only at this map.
     */
    val stuLiveDataList = LinkedHashMap<String, SeatItemVM>()
    /**
     * Students outside the seats; addOtherStu starts pulling their stream when it adds them.
     * Entries leave through removeOtherStu, getNeedStageOffList, clearAllOtherStu, clear and
     * clearStudents, while resetSeatInfo only stops their streams and keeps them.
     */
    val otherStuLiveDataList = LinkedHashMap<String, SeatItemVM>()


    /**
     * 添加学生到座位列表
     */
    fun addStuLiveData(stuId: String): SeatItemVM {
        // A repeat id returns the existing VM with no new log and no addStuItemLiveData emission,
        // so calling this twice for one student creates one seat.
        if (!stuLiveDataList.containsKey(stuId)) {
            SeatLog.info(TAG, stuId, "addStuLiveData 添加学生  : stuId [ $stuId ] ")
            val itemVM =
                SeatItemVM(seatViewModel)
            // Uses a reference comparison with NORMAL, so a null common attention value also
            // starts the new seat in attention mode.
            itemVM.isAttentionMode = seatViewModel.seatsInnerLiveDatas.commonAttentionModeLiveData.value !== AttentionType.NORMAL
            stuLiveDataList[stuId] = itemVM
            // Announces the new stuId only after it is in the map, so observers that react by
            // looking it up find the VM.
            seatViewModel.seatsInnerLiveDatas.addStuItemLiveData.setValue(stuId)
        }
        // The non-null assertion holds because the key either existed or was put just above.
        return stuLiveDataList[stuId]!!
    }

    /**
     * 判断这个学生是不是在座位上 ， 学生可能不在座位上 , 可能是非恢复中学生(大小班)
     */
    fun isOnSeat(stuId: String): Boolean {
        // Only the seated map is checked, so outside-seat students and the local student give
        // false.
        return stuLiveDataList[stuId] != null
    }

    /**
     * 获取桌位及非桌位-----所有学生
     *
     * @return
     */
    fun getAllStudents(): LinkedHashMap<String, SeatItemVM> {
        // Seated entries are copied first, then outside-seat ones. An id present in both maps
        // keeps its seated position in iteration order but takes the outside-seat VM as its value.
        // The returned map is new on each call, so changing it leaves the fields alone, though the
        // VMs inside are shared.
        val allStuLiveDataList =
            LinkedHashMap<String, SeatItemVM>()
        if (stuLiveDataList.size > 0) {
            allStuLiveDataList.putAll(stuLiveDataList)
        }
        if (otherStuLiveDataList.size > 0) {
            allStuLiveDataList.putAll(otherStuLiveDataList)
        }
        return allStuLiveDataList
    }

    /**
     * 获取当前学生的 ItemVM
     */
    fun getStuVM(stuId: String?): SeatItemVM? {
        // 先从座位学生中取
        var itemVM = stuLiveDataList[stuId]
        // The seated map wins here, the opposite of getAllStudents. A null stuId finds nothing in
        // either map and returns null.
        if (itemVM != null) {
            return itemVM
        }
        // 座位不存在再从非座位学生取
        itemVM = otherStuLiveDataList[stuId]
        return itemVM
    }

    /**
     * 我的 - 导航栏设备设置监听
     */
    fun handleDeviceSetEvent(type: Int) {
        // The when below treats type 0 as camera on/off, 1 as front camera and 2 as mirror; the
        // matching switch value comes from MyStudentDeviceState. Any other type is only logged.
        var state: Boolean = MyStudentDeviceState.getIsOpen(type)
        SeatLog.info(
            TAG,
            "handleDeviceSetEvent 导航栏设备设置监听--Camera开关  : type [ $type ] , state[ $state ]"
        )
        val myItemInfo = myItemVM.seatItemInfo
        // When the local seat has no device state, nothing but the log happens.
        if (myItemInfo.deviceState != null) {
            when (type) {
                0 -> {
                    myItemInfo.deviceState.cameraOpen = state
                    myItemVM.myDeviceLiveData.value = myItemInfo.deviceState
                    // 同步Camera状态
                    val cameraStatus: ItemCamera = myItemInfo.cameraStatus
                    // Keeps the camera status's "oneself" shield in step with the camera switch;
                    // updateMyCameraState and sendCameraShiedEvent read this same marker back.
                    SeatUtils.changeShiedState(
                        cameraStatus,
                        "oneself",
                        state
                    )
                    myItemVM.cameraLiveData.value = myItemInfo.cameraStatus
                }
                1 -> {
                    // Front and mirror changes only re-emit the device state; the camera status
                    // and its shields are left as they are.
                    myItemInfo.deviceState.cameraFront = state
                    myItemVM.myDeviceLiveData.value = myItemInfo.deviceState
                }
                2 -> {
                    myItemInfo.deviceState.cameraMirror = state
                    myItemVM.myDeviceLiveData.value = myItemInfo.deviceState
                }
            }
        }
    }

    /**
     * 处理我的手举状态
     *
     * @param option
     */
    fun handleHandUpEvent(option: String) {
        // Hand-up and stream requests from the navigation bar concern only the local student, so
        // both go straight to myItemVM.
        myItemVM.handleHandUpEvent(option)
    }

    /**
     * 处理申请/取消 视频流
     *
     * @param option
     */
    fun handleTakeMyStreamEvent(option: Boolean) {
        myItemVM.handleTakeMyStreamEvent(option)
    }

    /**
     * 直接添加非座位学生
     */
    fun addOtherStu(stuId: String, stuName: String, roomId: String, streamId: String, chatType: String): SeatItemVM {
        // Builds an outside-seat entry from an empty StudentInfo and marks it online with mic
        // permission and mic open for chatType. If the id is already in otherStuLiveDataList, the
        // overload below returns the existing VM and these values are discarded.
        val stuInfo = SeatUtils.createItemInfo(ClassStateMessage.StudentInfo())
        stuInfo.stuId = stuId
        stuInfo.stuName = stuName
        stuInfo.online.setIsOnline(true)
        stuInfo.micStatus.setMicPermisssion(true)
        stuInfo.micStatus.setMicStatus(true, chatType)
        stuInfo.roomId = roomId
        stuInfo.streamId = streamId
        return addOtherStu(stuInfo)
    }

    /**
     * 添加非座位学生并拉流
     * 对于原本存在列表的情况,保持不变
     */
    fun addOtherStu(stuInfo: SeatItemInfo): SeatItemVM {

        // The stream is pulled and the VM created only the first time an id is seen. A later call
        // returns the old VM without updateItemInfo, so setOtherStudentsInfo updates existing
        // entries itself. The seated map is not checked here.
        if (otherStuLiveDataList[stuInfo.stuId] == null) {
            GroupLiveManager.getInstance().liveManager().puller().addUser(
                "student", stuInfo.stuId, stuInfo.stuName, stuInfo.streamId, stuInfo.roomId, true, false
            )
            val itemVM = SeatItemVM(seatViewModel)
            itemVM.updateItemInfo(stuInfo)
            // Copies the current answering flag so a late-added VM matches the ones
            // updateAnswerState already set. When the shared value is null, the VM keeps its own
            // default.
            if (seatViewModel.seatsInnerLiveDatas.answeringLiveData.value != null) {
                itemVM.answeringLiveData.value = seatViewModel.seatsInnerLiveDatas.answeringLiveData.value
            }
            otherStuLiveDataList[stuInfo.stuId] = itemVM
        }
        return otherStuLiveDataList[stuInfo.stuId]!!
    }

    /**
     * Fills the local student first, then the teacher; init and resetSeatInfo both go through
     * here.
     */
    fun setDefaultInfo() {
        setDefaultMyInfo()
        setDefaultTeacherInfo()
    }

    /**
     * 设置自己的默认信息
     */
    private fun setDefaultMyInfo() {
        // The own entry is built from global user info and starts offline but with camera and mic
        // permission, until recovery data replaces it.
        val currentMyInfo: ClassStateMessage.StudentInfo = ClassStateMessage.StudentInfo()
        currentMyInfo.stuName = AppGlobal.getInstance().userInfo.userName
        currentMyInfo.avatar = AppGlobal.getInstance().userInfo.avatar
        currentMyInfo.stuId = AppGlobal.getInstance().userInfo.stuId
        val myItemInfo = SeatUtils.createItemInfo(currentMyInfo)
        myItemInfo.online.setIsOnline(false)
        myItemInfo.cameraStatus.setCameraPermisssion(true)
        myItemInfo.micStatus.setMicPermisssion(true)
        myItemVM.updateItemInfo(myItemInfo)
        SeatLog.info(
            TAG,
            currentMyInfo.stuId.toString(),
            "setDefaultInfo -> 设置自己默认信息 -> $myItemInfo"
        )
    }

    /**
     * 设置老师的默认信息
     */
    private fun setDefaultTeacherInfo() {
        // setIntraCityStatus runs before the teacher id, avatar and name are read back from
        // teacherItemVM. The entry then gets permissions and starts offline.
        teacherItemVM.setIntraCityStatus()
        val teacher = SeatItemInfo(teacherItemVM.getCurrentTeacherId())
        teacher.avatar = teacherItemVM.getCurrentTeacherAvatar()
        teacher.stuName = teacherItemVM.getCurrentTeacherName()
        teacher.cameraStatus.setCameraPermisssion(true)
        teacher.micStatus.setMicPermisssion(true)
        teacher.online.setIsOnline(false)
        teacherItemVM.updateItemInfo(teacher)
        SeatLog.info(
            TAG,
            teacher.stuId?.toString(),
            "setDefaultInfo -> 设置老师默认信息 -> $teacher"
        )
    }

    /**
     * 设置老师的数据
     *
     * @param teacherStateInfos
     */
    fun setTeacherInfo(
        teacherStateInfos: List<ClassStateMessage.TeacherState>,
        isTutorPomeloOnline: Boolean,
        isTeacherPomeloOnline: Boolean
    ) {
        val teacherItemVM: SeatTeacherItemVM
        teacherItemVM = seatViewModel.vmHelper.teacherItemVM
        var itemInfo = teacherItemVM.seatItemInfo
        // 先设置默认值
        if (itemInfo == null) {
            setDefaultTeacherInfo()
            itemInfo = teacherItemVM.seatItemInfo
        }
        teacherItemVM.updateItemInfo(teacherStateInfos, isTutorPomeloOnline, isTeacherPomeloOnline, itemInfo)
    }

    /**
     * 获取所有学生的信息（座位内，座位外）
     *
     * @param groupInfo
     * @return
     */
    fun getAllStudentSeatItemInfo(groupInfo: ClassStateMessage.MessageGroupInfo): List<SeatItemInfo> {
        // Recovered seated students come first, then outside-seat ones, with no de-duplication; a
        // null list is skipped. Nothing is stored, and the result feeds setGroupStudentsInfo or
        // setGroupOtherStudentsInfo.
        val seatItemInfos: MutableList<SeatItemInfo> = ArrayList()
        val infoRecover = groupInfo.infoRecover
        if (infoRecover != null) {
            for (infoRecoveryItem in infoRecover) {
                seatItemInfos.add(SeatUtils.createItemInfo(infoRecoveryItem))
            }
        }
        val otherSeatStudentList = groupInfo.otherSeatStudentList
        if (otherSeatStudentList != null) {
            for (otherStuInfo in otherSeatStudentList) {
                seatItemInfos.add(SeatUtils.createItemInfo(otherStuInfo))
            }
        }
        return seatItemInfos
    }

    /**
     * 设置学生列表信息
     *
     * @param infoRecover
     */
    fun setRecoveryStudentsInfo(infoRecover: List<ClassStateMessage.StudentInfo>?) {
        // A null list returns before any signal is sent, but an empty list still reaches the
        // attendance check and the refresh signals after the loop.
        if (infoRecover == null) return
        var isMyRecovery = false
        for (studentInfo in infoRecover) {
            val itemInfo = SeatUtils.createItemInfo(studentInfo)
            // The arrival time is taken from the nested student info only when both the info and
            // its arriveTime are present; otherwise the created item keeps its own value.
            if (studentInfo.getStuInfo() != null && studentInfo.getStuInfo().arriveTime != null) {
                val arriveTime = studentInfo.getStuInfo().arriveTime
                itemInfo.arriveTime = arriveTime.toLong()
            }
            val stuId = itemInfo.stuId
            if (seatViewModel.isMy(stuId)) {
                isMyRecovery = true
                // When pressSpeakState is "open", the own mic status is set with false and the
                // "press" chat type before the VM sees the item.
                if (TextUtils.equals(
                        studentInfo.pressSpeakState,
                        "open"
                    )
                ) {
                    itemInfo.micStatus.setMicStatus(
                        false,
                        "press"
                    )
                }
                val handsUp = itemInfo.handsUp
                // Order matters: device state is derived from the shields before updateItemInfo so
                // the VM gets consistent values. Permissions are then recomputed and
                // navigation-bar events sent, and the server's name and avatar are copied into
                // global user info last.
                checkHandDown(handsUp)
                // 同步摄像头状态
                updateMyCameraState(itemInfo)
                myItemVM.updateItemInfo(itemInfo)
                seatViewModel.updateMyPermission()
                sendCameraShiedEvent(itemInfo)
                updateMyInfo(itemInfo)
            } else {
                // Everyone else goes into the seated map, and an already seated student keeps the
                // same VM with fresh info.
                val itemVM = addStuLiveData(stuId)
                itemVM.updateItemInfo(itemInfo)
            }
        }
        // The escaped toast appears only when this recovery held no entry for the local student
        // and isAttended reports false.
        if (!isMyRecovery && !isAttended()) {
            SeatLog.info(TAG, "\u672a\u7b7e\u5230\uff0c\u8bf7\u9000\u51fa\u8bfe\u5802\u91cd\u8fdb\uff01")
            seatViewModel.showToast("\u672a\u7b7e\u5230\uff0c\u8bf7\u9000\u51fa\u8bfe\u5802\u91cd\u8fdb\uff01")
        }
        // After the loop the UI is told the list is ready, the student count and open-mic count
        // events go out when a message processor exists, and the answering flag is re-applied.
        seatViewModel.seatsInnerLiveDatas.initStuListLiveData.value = 0
        seatViewModel.messageProcessor?.seatModelPomelo?.sendStuNumChangeEvent()
        seatViewModel.messageProcessor?.seatModelPomelo?.sendOpenMicNumChangeEvent()
        seatViewModel.updateAnswerState()
    }

    /**
     * Writes the server's avatar and name into global user info, so a later setDefaultMyInfo, as
     * in resetSeatInfo, starts from them.
     */
    private fun updateMyInfo(itemInfo: SeatItemInfo) {
        AppGlobal.getInstance().userInfo.avatar = itemInfo.avatar
        AppGlobal.getInstance().userInfo.userName = itemInfo.stuName
    }

    /**
     * 判断是否已签到
     *
     * @return
     */
    fun isAttended(): Boolean {
        try {
            val liveType = AppGlobal.getInstance().getmLiveInfo().getLiveType()
            // Since && binds tighter than ||, the last term is V2 mix mode together with X_CLASS.
            // For example, X_CLASS without V2 mix mode skips the check and returns true. Every
            // other live type, and any exception, also counts as attended.
            if (LiveInfo.LiveType.SMALL_CLASS == liveType
                || LiveInfo.LiveType.COMBINE_SMALL_CLASS_MODE == liveType
                || LiveInfo.LiveType.LOCAL_CLASS_MODE == liveType
                || AppGlobal.getInstance().getmLiveInfo()
                    .isV2MixMode && LiveInfo.LiveType.X_CLASS == liveType
            ) {
                // Counts as attended only when the class status says "attended" and
                // CourseReadyLogic also reports a local sign-in record.
                return (AppGlobal.getInstance().getClassStatus()
                    .classStatus.arriveStatus == "attended"
                        && CourseReadyLogic.isLocalSignRecord())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * 设置学生列表信息
     */
    fun setGroupStudentsInfo(seatItemInfoList: List<SeatItemInfo>?) {
        // Same routing as setRecoveryStudentsInfo, but without the press-to-speak mic change,
        // arrival time, attendance toast or global user info update.
        if (seatItemInfoList == null) return
        for (itemInfo in seatItemInfoList) {
            val stuId = itemInfo.stuId
            if (seatViewModel.isMy(stuId)) {
                val handsUp = itemInfo.handsUp
                checkHandDown(handsUp)
                // 同步摄像头状态
                updateMyCameraState(itemInfo)
                myItemVM.updateItemInfo(itemInfo)
                seatViewModel.updateMyPermission()
                sendCameraShiedEvent(itemInfo)
            } else {
                val itemVM = addStuLiveData(stuId)
                itemVM.updateItemInfo(itemInfo)
            }
        }
        seatViewModel.seatsInnerLiveDatas.initStuListLiveData.value = 0
        seatViewModel.messageProcessor?.seatModelPomelo?.sendStuNumChangeEvent()
        seatViewModel.messageProcessor?.seatModelPomelo?.sendOpenMicNumChangeEvent()
        seatViewModel.updateAnswerState()
    }

    /**
     * 设置 非座位学生列表数据
     * 并返回恢复中不在此次恢复过程的旁听学生列表(上次恢复中在台上的)
     *
     * @param otherSeatStudentList
     */
    fun setOtherStudentsInfo(otherSeatStudentList: List<ClassStateMessage.OtherSeatStudentList>?): LinkedHashMap<String, SeatItemVM> {
        // The snapshot lets each student seen in the incoming list be crossed off. For example,
        // with outside-seat students {A,B,C} and incoming [B,D], D is added, B updated, and A and
        // C left over. Of those, an on-stage A is returned, while C is cleared and removed. A null
        // or empty list treats every current outside-seat student as left over.
        val backUp = LinkedHashMap(otherStuLiveDataList)
        if (otherSeatStudentList == null || otherSeatStudentList.isEmpty()) {
            return getNeedStageOffList(backUp)
        }
        for (otherSeat in otherSeatStudentList) {
            val stuInfo = SeatUtils.createOtherStuItemInfo(otherSeat)
            // Turns the incoming id into the String key the maps use.
            val stuId = "" + otherSeat.stuId
            if (seatViewModel.isMy(stuId) ||
                seatViewModel.isTeacher(stuId)
            ) { continue }
            // getStuVM checks the seated map first, so a seated student listed here is updated in
            // place rather than also added as an outside-seat student.
            val itemVM = getStuVM(stuId)
            if (itemVM == null) {
                addOtherStu(stuInfo)
            } else {
                itemVM.updateItemInfo(stuInfo)
            }
            backUp.remove(stuId)
        }
        return getNeedStageOffList(backUp)
    }

    /**
     * Same snapshot and crossing-off as setOtherStudentsInfo, but the SeatItemInfo objects arrive
     * already built, for example from getAllStudentSeatItemInfo.
     */
    fun setGroupOtherStudentsInfo(otherSeatItemInfoList: List<SeatItemInfo>?): LinkedHashMap<String, SeatItemVM> {
        val backUp = LinkedHashMap(otherStuLiveDataList)
        if (otherSeatItemInfoList == null || otherSeatItemInfoList.isEmpty()) {
            return getNeedStageOffList(backUp)
        }
        for (otherSeat in otherSeatItemInfoList) {
            val stuId = otherSeat.stuId.toString()
            if (seatViewModel.isMy(stuId) || seatViewModel.isTeacher(stuId)) {
                continue
            }
            val itemVM = getStuVM(stuId)
            if (itemVM == null) {
                addOtherStu(otherSeat)
            } else {
                itemVM.updateItemInfo(otherSeat)
            }
            backUp.remove(stuId)
        }
        return getNeedStageOffList(backUp)
    }

    /**
     * 哪些学生需要下台
     */
    private fun getNeedStageOffList(backUp: LinkedHashMap<String, SeatItemVM>): LinkedHashMap<String, SeatItemVM> {
        SeatLog.info(
            TAG,
            "dealOtherStuData 本次恢复中没有的学生列表$backUp"
        )
        val needStageOffLists =
            LinkedHashMap<String, SeatItemVM>()
        for ((key, value) in backUp) {
            // On-stage students stay in otherStuLiveDataList and are returned for the caller to
            // take off stage. The rest are cleared and removed here. Removals hit the field while
            // the loop walks the separate copy, so the iteration is not disturbed.
            if (value.seatItemInfo.isStageOn) {
                needStageOffLists[key] = value
                SeatLog.info(
                    TAG,
                    "dealOtherStuData  ： " + value.seatItemInfo.stuId + "[ " + value.seatItemInfo.stuId
                            + " ] 非恢复中学生正在台上 需要处理下台"
                )
            } else {
                SeatLog.info(
                    TAG,
                    "dealOtherStuData  ： " + value.seatItemInfo.stuId + "[ " + value.seatItemInfo.stuId
                            + " ] 非恢复中学生不在上台 清除"
                )
                value.clear()
                otherStuLiveDataList.remove(key)
            }
        }
        //清空
        backUp.clear()
        // The caller's snapshot is emptied above; only the on-stage entries come back.
        return needStageOffLists
    }

    /**
     * 改变举手状态
     */
    private fun checkHandDown(handsState: ItemHandsUp) {
        val seatModelEvent: SeatModelEvent? = seatViewModel.seatModelEvent
        // The hand state is always pushed to the seat UI. When the message processor's updateCont
        // is 0 and the state is "up", a "down" report is also sent through HandUpLogic.
        seatModelEvent?.showHandUpState("", 0, handsState.handsUp, false, "", false)
        val messageProcessor = seatViewModel.messageProcessor
        if (messageProcessor != null && messageProcessor.updateCont == 0 && TextUtils.equals(
                handsState.handsUp,
                "up"
            )
        ) {
            HandUpLogic.reports("down", "2", null)
        }
    }

    /**
     * 检测学生流,老师流 是否需要停止
     */
    fun clearSeatInfo() {
        // 流处理
        for (itemVM in stuLiveDataList.values) {
            // Only seated and outside-seat streams stop here, and no map is cleared. The local and
            // teacher streams keep running, and groupOptimizeLiveData set to 1 tells the UI to
            // clear the seats.
            itemVM.stopStream()
        }
        for (itemVM in otherStuLiveDataList.values) {
            itemVM.stopStream()
        }

        // 清空座位 状态
        seatViewModel.seatsInnerLiveDatas.groupOptimizeLiveData.value = 1
    }

    fun recoverySeatInfo() {
        // 恢复座位 状态
        seatViewModel.liveDatas().sendRecoverySeatLiveData.value = null
    }

    /**
     * Stops every stream and signals groupOptimize. It then clears only the seated map, so
     * outside-seat entries stay with stopped streams. Finally it rebuilds default own and teacher
     * info, resets room group info and asks for reinitialisation.
     */
    fun resetSeatInfo() {
        SeatLog.info(TAG, "resetSeatInfo  重新分组 groupOptimize  resetSeatInfo")
        // 座位 状态
        myItemVM.stopStream()
        teacherItemVM.stopStream()
        for (itemVM in stuLiveDataList.values) {
            itemVM.stopStream()
        }
        for (itemVM in otherStuLiveDataList.values) {
            itemVM.stopStream()
        }
        seatViewModel.seatsInnerLiveDatas.groupOptimizeLiveData.value = 1
        stuLiveDataList.clear()
        setDefaultInfo()
        // 恢复座位 状态
        seatViewModel.seatModelRoom.resetGroupInfo()
        updateSeatInfo()
    }

    private fun updateSeatInfo() {
        seatViewModel.liveDatas().sendReinitializeLiveData.value = null
    }

    /**
     * 更新我的摄像头状态
     *
     * @param myInfo
     */
    private fun updateMyCameraState(myInfo: SeatItemInfo) {
        // Camera on is derived from the absence of the "oneself" shield. Front and mirror come
        // from MyStudentDeviceState types 1 and 2, the same codes handleDeviceSetEvent uses.
        val oneself = myInfo.cameraStatus.hasShiedType("oneself")
        myInfo.deviceState.cameraOpen = !oneself
        myInfo.deviceState.cameraFront =
            MyStudentDeviceState.getIsOpen(1)
        myInfo.deviceState.cameraMirror =
            MyStudentDeviceState.getIsOpen(2)
    }

    private fun sendCameraShiedEvent(seatItem: SeatItemInfo) {
        // Two events are set one after the other on the same sticky key: type 1 for the local
        // camera shield, then type 0 for the teacher shield, so type 0 is written last.
        val oneself = seatItem.cameraStatus.hasShiedType("oneself")
        val teacher = seatItem.cameraStatus.hasShiedTeacher()
        val cameraEvent = MyStudentStateEvent()
        cameraEvent.type = 1
        cameraEvent.isOpen = !oneself
        LiveDataBus.get().withSticky("navigation_sticky_my_student_state_event_bean", MyStudentStateEvent::class.java).value =
            cameraEvent
        val teacherEvent = MyStudentStateEvent()
        teacherEvent.type = 0
        teacherEvent.isOpen = !teacher
        LiveDataBus.get().withSticky("navigation_sticky_my_student_state_event_bean", MyStudentStateEvent::class.java).value =
            teacherEvent
    }

    /**
     * 用户被踢出
     */
    fun kickedOut() {
        SeatLog.infoMain(TAG, "======用户被踢=======")
        // 把老师设置下线，并停止
        teacherItemVM.seatItemInfo.online.setIsOnline(false)
        teacherItemVM.onlineLiveData.value = teacherItemVM.seatItemInfo.online
        teacherItemVM.checkStream()

        // 把自己设置下线，并停止
        myItemVM.seatItemInfo.online.setIsOnline(false)
        myItemVM.onlineLiveData.value = myItemVM.seatItemInfo.online
        myItemVM.checkStream()

        // 把学生设置下线，并停止
        for (itemVM in stuLiveDataList.values) {
            if (itemVM.seatItemInfo != null)
            {
                itemVM.seatItemInfo.online.setIsOnline(false)
                itemVM.onlineLiveData.value = itemVM.seatItemInfo.online
                itemVM.checkStream()
            }
        }
    }

    /**
     * 更新作答中状态
     */
    fun updateAnswerState() {
        var answering = false
        // A null shared flag counts as false. The flag is pushed to the local student, seated and
        // outside-seat VMs, but not to the teacher.
        if (seatViewModel.seatsInnerLiveDatas.answeringLiveData.value != null) {
            answering = seatViewModel.seatsInnerLiveDatas.answeringLiveData.value!!
        }
        SeatLog.info(TAG, "updateAnswerState -> 作答中状态 [ $answering ] ")
        myItemVM.answeringLiveData.value = answering
        for (itemVM in stuLiveDataList.values) {
            itemVM.answeringLiveData.value = answering
        }
        for (itemVM in otherStuLiveDataList.values) {
            itemVM.answeringLiveData.value = answering
        }
    }

    /**
     * 更新我的权限：mic 和 camera
     *
     * @param hasMicPermission
     * @param hasCameraPermission
     */
    fun updateMyPermission(hasMicPermission: Boolean, hasCameraPermission: Boolean) {
        // Does nothing until the own seat has info; otherwise both permissions are stored and
        // emitted, then checkStream runs.
        if (myItemVM.seatItemInfo != null) {
            myItemVM.seatItemInfo.micStatus.setMicPermisssion(hasMicPermission)
            myItemVM.micLiveData.value = myItemVM.seatItemInfo.micStatus
            myItemVM.seatItemInfo.cameraStatus.setCameraPermisssion(hasCameraPermission)
            myItemVM.cameraLiveData.value = myItemVM.seatItemInfo.cameraStatus
            myItemVM.checkStream()
        }
    }

    /**
     * 重新启动预览
     *
     */
    fun reStartPreview() {
        myItemVM.reStartPreview()
    }

    /**
     * 移除非座位的学生
     *
     * @param stuId
     */
    fun removeOtherStu(stuId: String) {
        // The VM is cleared before removal; an unknown id is a no-op.
        val itemVM = otherStuLiveDataList[stuId]
        if (itemVM != null) {
            itemVM.clear()
            otherStuLiveDataList.remove(stuId)
        }
    }

    /**
     * 获取旁听学生vm
     *
     * @return
     */
    fun getOtherStuVM(stuId: String): SeatItemVM? {
        return otherStuLiveDataList[stuId]
    }

    /**
     * 清空所有非座位的学生
     *
     */
    fun clearAllOtherStu() {
        // Each outside-seat VM is cleared before the map is emptied.
        for (itemVM in otherStuLiveDataList.values) {
            itemVM.clear()
        }
        otherStuLiveDataList.clear()
    }

    /**
     * 是否是游离学生
     *
     * @param stuId
     * @return
     */
    fun isOtherStu(stuId: String): Boolean {
        return otherStuLiveDataList.containsKey(stuId)
    }

    /**
     * 是否是座位学生
     *
     */
    fun isSeatStu(stuId: String?): Boolean {
        return stuLiveDataList.containsKey(stuId)
    }

    /**
     * 设置涂鸦状态
     *
     */
    fun setStuGraffiti(stuId: String?, isGraffiti: Boolean) {
        // Non-own ids are looked up only in the seated map, so outside-seat students and unknown
        // or null ids change nothing.
        if (isMy(stuId)) {
            myItemVM.graffitiLiveData.value = isGraffiti
        } else {
            val studentItemVM = stuLiveDataList[stuId]
            studentItemVM?.graffitiLiveData?.value = isGraffiti
        }
    }

    /**
     * 小班课,播放课件是否隐藏学生桌位、课件推流上台需要处理
     *
     */
    fun setStuCourseWareStudent(stuId: String, isCourseWare: Boolean) {
        if (isMy(stuId)) {
            myItemVM.courseWareLiveData.value = isCourseWare
        } else {
            val studentItemVM = stuLiveDataList[stuId]
            if (studentItemVM != null) studentItemVM.courseWareLiveData.value = isCourseWare
        }
    }

    /**
     * 更新课件推流状态
     *
     */
    fun updateCourseWareState() {
        // Every flag is reset to false first and then set again from the shared list. A student
        // dropped from the list therefore ends at false, and outside-seat students are never
        // touched.
        myItemVM.courseWareLiveData.value = false
        for (itemVM in stuLiveDataList.values) {
            itemVM.courseWareLiveData.value = false
        }
        val courseWareStudents =
            seatViewModel.seatsInnerLiveDatas.courseWareStudentsLiveData.value
        if (courseWareStudents != null) {
            for (i in courseWareStudents.indices) {
                val operationCourseWareStudentBean: OperationCourseWareStudentBean = courseWareStudents[i]
                // The id is turned into the String key the seated map uses before routing through
                // setStuCourseWareStudent.
                setStuCourseWareStudent(
                    operationCourseWareStudentBean.stuId.toString() + "",
                    operationCourseWareStudentBean.isCourseWare()
                )
            }
        }
    }

    /**
     * 设置教学类型
     *
     */
    fun setTeachingTypeMutable(teachingType: TeachingType?) {
        teacherItemVM.setTeachingType(teachingType)
    }

    /**
     * 判断是否是自己
     */
    fun isMy(stuId: String?): Boolean {
        // Compares as strings against the global stuId, so a null argument never matches.
        return TextUtils.equals(stuId, AppGlobal.getInstance().userInfo.stuId.toString() + "")
    }

    /**
     * 小班老师角色发生变化
     *
     */
    fun teacherRoleChanged(isLecture: Boolean) {
        teacherItemVM.teacherRoleChanged(isLecture)
    }

    /**
     * 清空数据
     */
    fun clear() {
        // The teacher and own VMs are cleared but kept as objects; both student maps are cleared
        // per VM and then emptied. clearStudents below does the same for students only.
        teacherItemVM.clear()
        myItemVM.clear()
        for (itemVM in stuLiveDataList.values) {
            itemVM.clear()
        }
        for (itemVM in otherStuLiveDataList.values) {
            itemVM.clear()
        }
        stuLiveDataList.clear()
        otherStuLiveDataList.clear()
    }

    /**
     * 清空数据
     */
    fun clearStudents() {
        for (itemVM in stuLiveDataList.values) {
            itemVM.clear()
        }
        for (itemVM in otherStuLiveDataList.values) {
            itemVM.clear()
        }
        stuLiveDataList.clear()
        otherStuLiveDataList.clear()
    }

    /**
     * 设置专注模式
     *
     * @param isAttentionMode
     */
    fun onAttentionModeChanged(isAttentionMode: Boolean) {
        SeatLog.info(TAG, "设置专注模式 触发拉流检测-> $isAttentionMode")
        // Only student seats are re-checked here. The local and teacher VMs just get the flag,
        // with no checkStream call.
        myItemVM.isAttentionMode = isAttentionMode
        teacherItemVM.isAttentionMode = isAttentionMode
        for (itemVM in stuLiveDataList.values) {
            itemVM.isAttentionMode = isAttentionMode
            itemVM.checkStream()
        }
        for (itemVM in otherStuLiveDataList.values) {
            itemVM.isAttentionMode = isAttentionMode
            itemVM.checkStream()
        }
    }

    /**
     * 获取开麦人数,自己老师
     */
    fun getOpenMicNumber(): Int {
        // Starts at 1 and adds one per seated student whose mic is open; outside-seat students are
        // not counted. For example, 3 seated students with 2 open mics give 3.
        var openMicNum = 1
        for (vm in stuLiveDataList.values) {
            if (vm.seatItemInfo != null && vm.seatItemInfo.micStatus.isMicOpen()) {
                openMicNum++
            }
        }
        return openMicNum
    }

    fun isTeacher(id: String?): Boolean {
        // Exact string match against whatever teacher id setDefaultTeacherInfo or setTeacherInfo
        // last stored in the teacher seat.
        return TextUtils.equals(id, teacherItemVM.seatItemInfo.stuId)
    }

    /**
     * Only fills the default own and teacher entries; student maps stay empty until recovery or
     * group data arrives.
     */
    fun init() {
        setDefaultInfo()
    }
}
