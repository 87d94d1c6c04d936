/*
 * Rebuilds the seat area from a full class-state snapshot, which arrives as JSON or as an already
 * parsed ClassStateMessage. A snapshot with recovered students first takes students off stage and
 * clears the old ones, then saves group info and sets teacher, recovered and other-seat students.
 * It then hands stage recovery to the stage model, starts joining the room, applies private chat
 * and copies each student into the global student cache. The Pomelo and interaction models are
 * owned here, while the stage model exists only after init() on a stage-capable config.
 */
package com.tormetra.lele.seats.viewmodel

import android.text.TextUtils
import com.tormetra.lele.basic_business.newclassroom.seat.log.SeatLog
import com.tormetra.lele.basic_business.online.utility.TiredOutResUtils
import com.tormetra.lele.lib_base.business.global.AppGlobal
import com.tormetra.lele.lib_base.business.global.StudentModel
import com.tormetra.lele.lib_base.business.http.GsonManager
import com.tormetra.lele.lib_base.business.utility.CommonUtils
import com.tormetra.lele.lib_base.model.ClassStateMessage
import com.tormetra.lele.seats.utils.SeatUtils
import org.json.JSONObject
import java.util.HashSet

/**
 * 描述：学员动作类
 */
class SeatMessageProcessor(val seatViewModel: SeatViewModel) {

    private val TAG = "SeatMessageProcessor"

    val seatModelPomelo: SeatModelPomelo = SeatModelPomelo(seatViewModel)
    val seatModelInteraction: SeatModelInteraction = SeatModelInteraction(seatViewModel)
    /**
     * Stays null until init() finds isSupportStage, and every stage call below uses ?., so each
     * one does nothing when stage is unsupported or init() has not run.
     */
    var stageModel: SeatStageMessageModel? = null
        private set
    /**
     * Counts completed full-state recoveries; a snapshot rejected for having no recovered students
     * does not raise it.
     */
    var updateCont: Int = 0
        private set

    /**
     * Clears only the two owned models; stageModel and updateCont are left as they are.
     */
    fun clear() {
        seatModelInteraction.clear()
        seatModelPomelo.clear()
    }

    /**
     * A null payload is ignored; otherwise the JSON is turned back into a string and parsed by
     * Gson into ClassStateMessage.
     */
    fun onReceiveNewState(data: JSONObject?) {
        if (data != null) {
            val finalClassStateMessage = GsonManager.getModel<ClassStateMessage>(ClassStateMessage::class.java, data.toString())
            onReceiveNewState(finalClassStateMessage)
        }
    }

    // 座位席状态恢复
    private var onReceiveTimestamp: Long = 0
    fun onReceiveNewState(finalClassStateMessage: ClassStateMessage) {
        // Set before validation, so it records the arrival even of a snapshot that is then
        // rejected.
        onReceiveTimestamp = System.currentTimeMillis()
        SeatLog.infoMain(TAG,"IClassRoomCallback onReceiveNewState " + " 座位席全量恢复 " + CommonUtils.nullableToString(finalClassStateMessage))

        val infoRecover = finalClassStateMessage.infoRecover
        // An empty or missing recovery list returns before anything is cleared, so the seats shown
        // before this call remain.
        if (infoRecover == null || infoRecover.isEmpty() || infoRecover.size == 0) {
            SeatLog.infoMain(TAG,"IClassRoomCallback" + "  onReceiveNewState 座位席 infoRecover == null  size ==  0 return")
            seatViewModel.showToast("获取信息异常，请退出重试")
            return
        }
        // Stage and student state are reset before repopulating, so students missing from this
        // snapshot do not linger on stage or in seats.
        seatViewModel.messageProcessor.offStageAllStudent()
        seatViewModel.vmHelper.clearStudents()
        SeatUtils.saveGroupInfo(finalClassStateMessage)
        SeatLog.infoGroup("恢复消息 课堂模式 当前为  -> 正常模式")

        seatViewModel.vmHelper.setTeacherInfo(finalClassStateMessage.teacherStateInfos,
                finalClassStateMessage.isTutorPomeloOnline,
                finalClassStateMessage.isTeacherPomeloOnline)

        seatViewModel.vmHelper.setRecoveryStudentsInfo(infoRecover)
        // The map built from other-seat students is handed to stage recovery, which is skipped
        // when there is no stage model.
        val map = seatViewModel.vmHelper.setOtherStudentsInfo(finalClassStateMessage.otherSeatStudentList)
        stageModel?.dealStageRecoverInfo(finalClassStateMessage, map)
        seatViewModel.seatModelRoom.startJoinRoom()


        receivePrivateChat(finalClassStateMessage)
        updateCont++

        SeatLog.info("AppGlobal", "课堂恢复 缓存学生信息 -> addStudentsToCache")
        addStudentsToCache(finalClassStateMessage)
    }

    /**
     * Only cache updates happen here; win count comes from the title count when that count is
     * positive.
     */
    private fun addStudentsToCache(finalClassStateMessage: ClassStateMessage?) {
        if (finalClassStateMessage != null) {
            val infoRecover = finalClassStateMessage.infoRecover
            val otherSeatStudentList = finalClassStateMessage.otherSeatStudentList

            if (infoRecover != null && infoRecover.size > 0) {
                for (info in infoRecover) {
                    val student = StudentModel()
                    student.id = info.stuId.toString()
                    student.name = info.stuName
                    student.avatar = info.avatar

                    // With a zero or negative title count, winNum keeps the StudentModel default,
                    // because this list carries no win count of its own.
                    val titleNum = TiredOutResUtils.getTitleNum(info.statistics.totalWinPinYin)
                    if (titleNum > 0) {
                        student.winNum = titleNum
                    }

                    student.likeCount = info.likeNum
                    student.points = info.points
                    AppGlobal.getInstance().updateStudentInfo(student)
                }
            }

            if (otherSeatStudentList != null && otherSeatStudentList.size > 0) {
                for (list in otherSeatStudentList) {
                    val student = StudentModel()
                    student.id = list.stuId.toString()
                    student.name = list.stuName
                    student.avatar = list.avatar
                    // The message's winNum is the fallback; it is replaced only when statistics
                    // exist and give a positive title count.
                    student.winNum = list.winNum
                    if (list.statistics != null) {
                        val titleNum = TiredOutResUtils.getTitleNum(list.statistics.totalWinPinYin)
                        if (titleNum > 0) {
                            student.winNum = titleNum
                        }
                    }
                    student.likeCount = list.likeNum
                    student.points = list.points
                    AppGlobal.getInstance().updateStudentInfo(student)
                }
            }
        }
    }

    protected fun dealCourseWareStudents() {
        seatViewModel.updateCourseWareState()
    }

    private fun dealGraffiti(whiteBoardStudents: List<ClassStateMessage.StudentInfo>?) {
        if (whiteBoardStudents == null) {
            return
        }
        // Every graffiti flag, the user's own included, is reset first, so only students granted
        // below end up enabled.
        seatViewModel.vmHelper.myItemVM.graffitiLiveData.value = false
        for ((key, value) in seatViewModel.vmHelper.stuLiveDataList) {
            value.graffitiLiveData.value = false
        }

        val setAuthed: MutableSet<String> = HashSet()
        val setUnAuth: MutableSet<String> = HashSet()
        for (info in whiteBoardStudents) {
            val stuId = info.stuId.toString() + ""
            val whiteBoardAuthState = info.whiteBoardAuthState
            if (!TextUtils.isEmpty(whiteBoardAuthState) && isGraffiti(whiteBoardAuthState)) {
                setAuthed.add(stuId)
            } else {
                setUnAuth.add(stuId)
            }
        }
        for (info in whiteBoardStudents) {
            val stuId = info.stuId.toString() + ""
            // A student is granted only if none of their entries is unauthorized; for example, id
            // 7 listed once as "authorized" and once as anything else lands in both sets and is
            // skipped.
            if (setAuthed.contains(stuId) && !setUnAuth.contains(stuId)) {
                //授权
                seatViewModel.setStuGraffiti(stuId, true)
            }
        }
    }

    /**
     * 私聊
     */
    private fun receivePrivateChat(groupInfo: ClassStateMessage) {
        val privateChat = groupInfo.privateChat ?: return
        seatViewModel.liveDatas().privateChatLiveData.value = privateChat
        seatModelInteraction.setPrivateChatMicState(privateChat, false, "")
    }

    fun onAttentionModeChanged(isAttentionMode: Boolean) {
        stageModel?.onAttentionModeChanged(isAttentionMode)
    }

    /**
     * Exact, case-sensitive match; TextUtils.equals also accepts null without throwing.
     */
    fun isGraffiti(status: String): Boolean {
        return TextUtils.equals(status, "authorized")
    }

    fun offStageAllTeacherAndMine() {
        stageModel?.toOffStageTeacherAndMine()
    }

    fun offStageAllStudent() {
        stageModel?.toOffStageAllStudents()
    }

    fun offStageByUserId(userId: String) {
        stageModel?.toOffStageByUserId(userId)
    }


    fun init() {
        // Without a seat config neither the stage model nor the interaction model is initialised.
        val seatConfig = seatViewModel.getSeatConfig() ?: return
        if (seatConfig.isSupportStage) {
            stageModel = SeatStageMessageModel(seatViewModel)
        }
        seatModelInteraction.init()
    }


}
