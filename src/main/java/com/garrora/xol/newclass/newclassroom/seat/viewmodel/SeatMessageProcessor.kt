/*
 * Handles class-state messages for the seat area: it rebuilds all seat, teacher, group and stage
 * state from a full recovery message and passes live server messages to its helper models.
 * onReceiveNewState clears existing seats, saves group data, reads the course mode from the first
 * discussion message and then takes the group-mode or normal-mode path. Each path fills the seat
 * lists through the view model helper and joins the room. Stage handling exists only after init
 * creates the stage model when the seat config supports a stage; until then every stage call does
 * nothing.
 */
package com.garrora.xol.newclass.newclassroom.seat.viewmodel

import android.text.TextUtils
import com.garrora.xol.base.business.databus.LiveDataBus
import com.garrora.xol.base.business.global.AppGlobal
import com.tormetra.lele.lib_base.business.global.CourseMode
import com.garrora.xol.base.business.global.StudentModel
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager
import com.garrora.xol.base.business.utility.CommonUtils
import com.garrora.xol.base.business.utility.LogUtil
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog
import com.tormetra.lele.seats.model.GroupInfo
import com.garrora.xol.newclass.newclassroom.seat.model.SeatDiscussModel
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.SeatItemInfo
import com.garrora.xol.newclass.newclassroom.seat.utils.SeatUtils
import com.garrora.xol.newclass.online.model.ClassStateMessage
import org.json.JSONObject

class SeatMessageProcessor(val seatViewModel: SeatViewModel) {

    private val TAG = "SeatMessageProcessor"
    /**
     * Kept private, with read-only access through seatModelPomelo, so callers cannot replace the
     * instance.
     */
    private val _seatModelPomelo = SeatModelPomelo(seatViewModel)
    val seatModelInteraction = SeatModelInteraction(seatViewModel)
    val seatModelPomelo: SeatModelPomelo
        get() = _seatModelPomelo

    private var stageModel: SeatStageMessageModel? = null
    /**
     * Incremented on each full recovery and posted to seatInfoUpdateLiveData, so observers get a
     * new value every time, even when the seats are unchanged.
     */
    var updateCont = 0
        private set
    private var onReceiveTimestamp: Long = 0

    fun clear() {
        seatModelInteraction.clear()
        _seatModelPomelo.clear()
    }

    fun updateGroupRank(groupRank: Int) {
        _seatModelPomelo.updateGroupRank(groupRank)
    }

    /**
     * Every message goes to the pomelo model, then to the stage model if one exists, then to the
     * interaction model.
     */
    fun dealWithServerPomelo(msg: TeacherPomeloManager.ChatMessage) {
        _seatModelPomelo.dealWithServerPomelo(msg)
        stageModel?.dealWithServerPomelo(msg)
        seatModelInteraction.dealWithServerPomelo(msg)
    }


    fun onReceiveNewState(finalClassStateMessage: ClassStateMessage) {
        onReceiveTimestamp = System.currentTimeMillis()
        SeatLog.infoMain(
            TAG,
            "IClassRoomCallback onReceiveNewState  座位席全量恢复 " + CommonUtils.nullableToString(finalClassStateMessage)
        )

        val groupInfo = finalClassStateMessage.groupInfo
        if (groupInfo == null) {
            SeatLog.infoMain(
                TAG,
                "IClassRoomCallback onReceiveNewStateonReceiveNewState 座位席 groupInfo == null return"
            )
            return
        }
        val infoRecover = groupInfo.infoRecover
        // Returns here, before anything is cleared, so the current seats stay as they were and the
        // user is asked to retry.
        if (infoRecover == null || infoRecover.size == 0) {
            SeatLog.infoMain(
                TAG,
                "IClassRoomCallback  onReceiveNewState 座位席 infoRecover == null  size == 0 return"
            )
            seatViewModel.showToast("获取信息异常，请退出重试")
            return
        }
        // 下麦所有学生
        seatViewModel.messageProcessor.offStageAllStudent()
        // 清空所有座位信息
        seatViewModel.vmHelper.clearSeatInfo()
        // 清空所有学生信息
        seatViewModel.vmHelper.clearStudents()
        // 保存分组信息
        SeatUtils.saveGroupInfo(groupInfo)
        SeatLog.infoGroup("恢复消息 保存分组信息")
        val autoGroupInfo = groupInfo.smallClassGroup
        if (autoGroupInfo != null) {
            SeatUtils.saveAutoGroupStatus(autoGroupInfo.groupStatus)
            SeatUtils.saveEnterDiscussId(autoGroupInfo.enterDiscuss)
            SeatLog.infoGroup(
                "恢复消息 分组信息 groupStatus = " + autoGroupInfo.groupStatus
                    + ", enterDiscuss = " + autoGroupInfo.enterDiscuss
            )
        }
        // From this point on, earlier seat and student state has been wiped, and the saved group
        // info decides the layout.
        LogUtil.e("SeatMessageProcesser.."){"seatViewModel.liveDatas().groupLiveData.setValue"}
        // 设置分组信息
        seatViewModel.liveDatas().groupLiveData.setValue(
            GroupInfo(
                groupInfo.groupName,
                groupInfo.groupRank, groupInfo.teamFlag
            )
        )

        var action = ""
        var timestamp: Long = 0
        try {
            val discussInfos = finalClassStateMessage.groupDiscuss
            // Only the first discussion message is read. With none, action stays empty, timestamp
            // stays 0 and the course mode is left as it was.
            if (discussInfos != null && discussInfos.size > 0) {
                val msg = discussInfos[0]
                val content = msg.body
                val contentObj = JSONObject(content)
                action = contentObj["action"] as String
                timestamp = contentObj["timestamp"] as Long
                val mode = CourseMode.convertFromGroupDiscuss(action)
                AppGlobal.getInstance().setCourseMode(mode)
                SeatLog.infoGroup(
                    "恢复消息 课堂模式 action = " + action + ", timestamp = " + timestamp
                        + ", courseMode = " + mode
                )
            }
        } catch (e: Exception) {
            SeatLog.infoGroup("恢复消息 课堂模式 数据解析失败")
            e.printStackTrace()
        }
        // This reads the mode that may have just been set above, so the discussion message picks
        // the branch.
        if (AppGlobal.getInstance().isGroupMode) {
            SeatLog.infoGroup("恢复消息 课堂模式 当前为  -> 分组模式")
            val myId = AppGlobal.getInstance().userInfo?.stuId ?: 0
            var me: ClassStateMessage.StudentInfo? = null
            for (info in infoRecover) {
                if (myId == info.stuId) {
                    me = info
                    break
                }
            }
            SeatLog.infoGroup("恢复消息 分组模式 1. 获取自己所在分组id myStuId = $myId")
            val myGroupInfo = me?.groupInfo
            // If the current student is not in infoRecover, groupId falls back to 0.
            val groupId = if (me != null && myGroupInfo != null) myGroupInfo.groupId else 0
            SeatUtils.saveMineAutoGroupInfo(groupId)

            // 老师信息
            seatViewModel.vmHelper.setTeacherInfo(
                groupInfo.teacherStateInfos,
                groupInfo.isTutorPomeloOnline,
                groupInfo.isTeacherPomeloOnline
            )
            SeatLog.infoGroup("恢复消息 分组模式 2. 恢复老师设置状态")

            // 所有学生座位信息
            val studentList = seatViewModel.vmHelper.getAllStudentSeatItemInfo(groupInfo)
            val myGroupStudentList: MutableList<SeatItemInfo> = ArrayList()
            val otherGroupStudentList: MutableList<SeatItemInfo> = ArrayList()
            // 筛选出同组成员
            for (info in studentList) {
                // Seats without an auto group always go to the other-group list. For example, with
                // groupId 3, a seat whose group is 3 goes to myGroupStudentList and a seat whose
                // group is 5 goes to otherGroupStudentList.
                if (info.itemAutoGroup != null && groupId == info.itemAutoGroup.groupId) {
                    myGroupStudentList.add(info)
                } else {
                    otherGroupStudentList.add(info)
                }
            }
            SeatLog.infoGroup("恢复消息 分组模式 3. 筛选出同组学生 studentList = " + studentList.size + ", myGroupStudentList = " + myGroupStudentList.size + ", otherGroupStudentList = " + otherGroupStudentList.size)
            // 本组
            seatViewModel.vmHelper.setGroupStudentsInfo(myGroupStudentList)
            // 其他组
            seatViewModel.vmHelper.setGroupOtherStudentsInfo(otherGroupStudentList)
            // 加入房间
            seatViewModel.seatModelRoom.startJoinRoom()
            SeatLog.infoGroup("恢复消息 分组模式 4. 添加到座位席")
            // Course mode value 1 marks group mode here, and the normal path below posts 0.
            seatViewModel.liveDatas().courseModeLiveData.setValue(1)
        } else {
            SeatLog.infoGroup("恢复消息 课堂模式 当前为  -> 正常模式")
            // 老师信息
            seatViewModel.vmHelper.setTeacherInfo(
                groupInfo.teacherStateInfos,
                groupInfo.isTutorPomeloOnline,
                groupInfo.isTeacherPomeloOnline
            )
            // 恢复学生座位
            seatViewModel.vmHelper.setRecoveryStudentsInfo(infoRecover)
            // 其他座位学生
            val otherStudents = seatViewModel.vmHelper.setOtherStudentsInfo(groupInfo.otherSeatStudentList)
            // Stage recovery is skipped for super class V2, and it is also skipped when init
            // created no stage model.
            if (!AppGlobal.getInstance().isSuperClassV2) {
                // 舞台信息
                stageModel?.dealStageRecoverInfo(finalClassStateMessage, otherStudents)
            }
            // 加入房间
            seatViewModel.seatModelRoom.startJoinRoom()
            // 私聊信息
            receivePrivateChat(groupInfo)
            // 同步画板状态
            dealGraffiti(groupInfo.whiteBoardStudents)
            // 课件状态
            dealCourseWareStudents()
            // 板书画板状态
            dealBoardGraffiti(finalClassStateMessage)
            SeatLog.infoGroup("恢复消息 正常模式 同步当前课堂模式状态")
            // Set after the seats, chat, graffiti and courseware have been restored, so observers
            // of the mode see the finished state.
            seatViewModel.liveDatas().courseModeLiveData.setValue(0)
        }

        // Posted on both paths, after the branch-specific seat data has been set.
        seatViewModel.liveDatas().seatInfoUpdateLiveData.setValue(++updateCont)
        // 发sticky
        val seatDiscussModel = SeatDiscussModel(action, 0, timestamp)
        LiveDataBus.get()
            .withSticky("group_sticky_time_event", SeatDiscussModel::class.java)
            .setValue(seatDiscussModel)
        LogUtil.e("AppGlobal"){"课堂恢复 缓存学生信息 -> addStudentsToCache"}
        // 课堂恢复 缓存学生信息
        addStudentsToCache(finalClassStateMessage)
    }

    private fun addStudentsToCache(finalClassStateMessage: ClassStateMessage) {
        val groupInfo = finalClassStateMessage.groupInfo
        if (groupInfo != null) {
            val infoRecover = groupInfo.infoRecover
            val otherSeatStudentList = groupInfo.otherSeatStudentList
            // Maps each rank string in totalWinPinYin to a number from 1 to 12. A string not in
            // the map leaves winNum unchanged; for example "gaoshou" gives 3.
            val map = mapOf(
                "xinshou" to 1,
                "nengshou" to 2,
                "gaoshou" to 3,
                "xueba" to 4,
                "xueba1" to 5,
                "xueba2" to 6,
                "xueba3" to 7,
                "xuesheng" to 8,
                "xuesheng1" to 9,
                "xuesheng2" to 10,
                "xueshen" to 11,
                "shenwang" to 12
            )
            // Entries in the recovered list get winNum only from the map, so unmatched strings
            // keep the default from StudentModel.
            if (infoRecover != null && infoRecover.size > 0) {
                for (students in infoRecover) {
                    val studentModel = StudentModel()
                    studentModel.id = students.stuId.toString()
                    studentModel.name = students.stuName
                    studentModel.avatar = students.avatar

                    if (map[students.statistics.totalWinPinYin] != null) {
                        studentModel.winNum = map[students.statistics.totalWinPinYin]!!
                    }
                    studentModel.likeCount = students.likeNum
                    studentModel.points = students.points
                    studentModel.energy = students.statistics.energyValue
                    AppGlobal.getInstance().updateStudentInfo(studentModel)
                }
            }

            if (otherSeatStudentList != null && otherSeatStudentList.size > 0) {
                for (students in otherSeatStudentList) {
                    val studentModel = StudentModel()
                    studentModel.id = students.stuId.toString()
                    studentModel.name = students.stuName
                    studentModel.avatar = students.avatar
                    // Other-seat students start with the server's winNum, and a matching rank
                    // string then overrides it.
                    studentModel.winNum = students.winNum
                    if (students.statistics != null) {
                        val totalWinPinYin = students.statistics.totalWinPinYin
                        if (map[totalWinPinYin] != null) {
                            studentModel.winNum = map[totalWinPinYin]!!
                        }
                    }
                    studentModel.likeCount = students.likeNum
                    studentModel.points = students.points
                    // Energy is copied only when statistics exist; otherwise the StudentModel
                    // default stays.
                    if (students.statistics != null) {
                        studentModel.energy = students.statistics.energyValue
                    }
                    AppGlobal.getInstance().updateStudentInfo(studentModel)
                }
            }
        }
    }

    /**
     * Courseware state is not taken from the message; the view model recomputes it.
     */
    protected fun dealCourseWareStudents() {
        seatViewModel.updateCourseWareState()
    }

    private fun dealBoardGraffiti(data: ClassStateMessage?) {
        // A null message posts nothing, so the board graffiti keeps its previous value.
        if (data != null) {
            val graffitiData = data.graffitiData
            seatViewModel.liveDatas().boardGraffitiLiveData.setValue(graffitiData)
        }
    }

    private fun dealGraffiti(whiteBoardStudents: List<ClassStateMessage.WhiteBoardStudent>?) {
        // A null list leaves every graffiti flag and the white board data untouched. An empty list
        // still resets all flags to false and posts the empty list.
        if (whiteBoardStudents != null) {
            var myItemVM = seatViewModel.vmHelper.myItemVM
            // Every flag is cleared first, so any student left out of the list ends up without
            // graffiti.
            myItemVM.graffitiLiveData.setValue(false)
            for ((_, value) in seatViewModel.vmHelper.stuLiveDataList) {
                value.graffitiLiveData.setValue(false)
            }
            val openIds = HashSet<String>()
            val closeIds = HashSet<String>()
            // A student may appear more than once, so every status seen for each id is collected
            // before any flag is set.
            for (r in whiteBoardStudents) {
                val id = r.stuId.toString() + ""
                // 授权状态为 authorized
                if (isGraffiti(r.status)) {
                    openIds.add(id)
                } else {
                    closeIds.add(id)
                }
            }
            for (r in whiteBoardStudents) {
                val id = r.stuId.toString() + ""
                // Graffiti is enabled only if every entry for the id is authorized. For example,
                // id 7 listed once as authorized and once with another status stays off.
                if (openIds.contains(id) && !closeIds.contains(id)) {
                    seatViewModel.setStuGraffiti(id, true)
                }
            }
            seatViewModel.liveDatas().whiteBoardLiveData.setValue(whiteBoardStudents)
        }
    }

    private fun receivePrivateChat(groupInfo: ClassStateMessage.MessageGroupInfo) {
        // If there is no private chat, nothing is posted and the mic state is not touched.
        val privateChatStudent = groupInfo.privateChat ?: return
        seatViewModel.liveDatas().privateChatLiveData.setValue(privateChatStudent)
        seatModelInteraction.setPrivateChatMicState(privateChatStudent, false, "")
    }

    fun onAttentionModeChanged(isMute: Boolean) {
        stageModel?.onAttentionModeChanged(isMute)
    }

    fun isGraffiti(status: String): Boolean {
        // Exact, case-sensitive match; any other status, including null, counts as not authorized.
        return TextUtils.equals("authorized", status)
    }

    /**
     * Does nothing when no stage model was created.
     */
    fun offStageAllTeacherAndMine() {
        stageModel?.toOffStageTeacherAndMine()
    }

    fun offStageAllStudent() {
        stageModel?.toOffStageAllStudents()
    }

    /**
     * Must run before stage messages and stage recovery matter, because stageModel is only created
     * here.
     */
    fun init() {
        // If getSeatConfig returns null, neither the stage model nor the interaction model is set
        // up.
        seatViewModel.getSeatConfig()?.let {
            if (it.isSupportStage) {
                stageModel = SeatStageMessageModel(seatViewModel)
            }
            seatModelInteraction.init()
        }
    }
}
