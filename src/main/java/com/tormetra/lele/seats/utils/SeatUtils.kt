/*
 * Builds SeatItemInfo seat entries from several server message shapes and keeps related camera and
 * group state. Each public createItemInfo variant first works out its source-specific values, such
 * as stream and room ids, title levels or an AutoGroupInfo. It then passes everything to the
 * private helper, which fills one new SeatItemInfo field by field. changeShiedState edits the
 * shield types held on an ItemCamera, and saveGroupInfo copies group fields from a
 * ClassStateMessage into the AppGlobal singleton. The object keeps no state of its own, so the
 * calls need no particular order.
 */
package com.tormetra.lele.seats.utils

import android.text.TextUtils
import com.tormetra.lele.basic_business.newclassroom.seat.model.ItemCamera
import com.tormetra.lele.basic_business.newclassroom.seat.model.ItemTitleLevel
import com.tormetra.lele.basic_business.newclassroom.seat.model.SeatItemInfo
import com.tormetra.lele.basic_business.online.utility.TiredOutResUtils
import com.tormetra.lele.lib_base.business.global.AppGlobal
import com.tormetra.lele.lib_base.business.global.GroupInfo
import com.tormetra.lele.lib_base.model.AutoGroupInfo
import com.tormetra.lele.lib_base.model.ClassStateMessage
import com.tormetra.lele.lib_base.model.ItemAutoGroup
import com.tormetra.lele.lib_base.model.stage.ActionModel
import com.tormetra.lele.lib_base.business.utility.LogUtil

object SeatUtils {
    /**
     * @param itemCamera     摄像头信息
     * @param type           机位
     * @param open           打开/关闭
     */
    fun changeShiedState(itemCamera: ItemCamera, type: String, open: Boolean) {
        // Opening removes the given shield type and closing adds it.
        if (open) {
            // Some cameras have the teacher-wide shield set but not the lecturer shield. On those,
            // opening any type other than "oneself" also clears both "lecturerAll" and "tutorAll"
            // before the requested type is removed. Opening "oneself" removes only "oneself".
            if (itemCamera.isTeacherShiedAll && !itemCamera.isLecturerShied && !TextUtils.equals(type, "oneself")) {
                //解除 授课老师 和 辅导老师 的屏蔽
                itemCamera.delShiedType("lecturerAll")
                itemCamera.delShiedType("tutorAll")
            }
            itemCamera.delShiedType(type)
        } else {
            itemCamera.addShiedType(type)
        }
    }

    fun saveGroupInfo(messageGroupInfo: ClassStateMessage) {
        val groupInfo = GroupInfo()
        // Prefixing with "" turns the ids and the team flag into strings, so a groupId of 12 is
        // stored as "12".
        groupInfo.mGroupId = "" + messageGroupInfo.groupId
        groupInfo.mBigGroupId = "" + messageGroupInfo.bigGroupId
        groupInfo.mGroupName = messageGroupInfo.groupName
        groupInfo.teamFlag = "" + messageGroupInfo.teamFlag
        // The !! throws a NullPointerException if AppGlobal.getInstance() returns null.
        AppGlobal.getInstance()!!.setmGroupInfo(groupInfo)
    }

    /**
     * 学生信息
     */
    fun createItemInfo(studentInfo: ClassStateMessage.StudentInfo): SeatItemInfo {
        // A missing rtcRoom leaves both ids empty. An empty streamId also maps to "", while roomId
        // is turned into a string as it is.
        var streamId = ""
        var roomId = ""
        val rtcRoom = studentInfo.rtcRoom
        if (rtcRoom != null) {
            streamId = if (TextUtils.isEmpty(rtcRoom.streamId)) {
                ""
            } else {
                rtcRoom.streamId
            }
            roomId = "" + rtcRoom.roomId
        }
        // One local holds three statistics strings in turn: first totalWinPinYin for the level,
        // then the current step size, then the total step size. An empty string keeps the level at
        // 0 and leaves that step size at its default.
        var currentStepSize = studentInfo.statistics.totalWinPinYin
        var level = 0
        if (!TextUtils.isEmpty(currentStepSize)) {
            level = TiredOutResUtils.getTitleNum(currentStepSize)
        }
        val titleLevel = ItemTitleLevel()
        titleLevel.level = level
        currentStepSize = studentInfo.statistics.totalWinCurrentStepSize
        LogUtil.e("[createItemInfo] currentStepSize == " + currentStepSize)
        if (!TextUtils.isEmpty(currentStepSize)) {
            // toInt() throws a NumberFormatException unless the string is a whole number. For
            // example, "12" gives 12 but "1.5" fails.
            titleLevel.totalWinCurrentStepSize = currentStepSize.toInt()
        }
        currentStepSize = studentInfo.statistics.totalWinStepSize
        if (!TextUtils.isEmpty(currentStepSize)) {
            titleLevel.totalWinStepSize = currentStepSize.toInt()
        }
        val stageModel = ActionModel.StageModel()
        // Without stageInfo the StageModel keeps its defaults but is still passed on, so this path
        // never gives the seat a null stageModel.
        if (studentInfo.stageInfo != null) {
            stageModel.stageStatus = studentInfo.stageInfo.stageStatus
        }
        // level goes in twice, once as the int and once inside titleLevel. The helper keeps this
        // titleLevel object and writes the same level into it again.
        val itemInfo = createItemInfo(
                "" + studentInfo.stuId, studentInfo.stuName,
                studentInfo.avatar, studentInfo.avatarType, studentInfo.onlineStatus,
                stageModel, level, titleLevel, studentInfo.points, studentInfo.likeNum,
                studentInfo.shieldStatus, studentInfo.cameraLimit, studentInfo.micStatus,
                studentInfo.micLimit, studentInfo.handsUp, studentInfo.groupInfo, streamId,
                roomId, studentInfo.stuRole, studentInfo.replaceRobotId, studentInfo.whiteBoardAuthState)
        // This runs after the helper, which has already dereferenced micStatus. openBy is set only
        // when pressSpeakState is exactly "open".
        if (TextUtils.equals("open", studentInfo.pressSpeakState)) {
            itemInfo.micStatus!!.openBy = "press"
        }
        return itemInfo
    }

    /**
     * 房间内其他学生信息
     */
    fun createOtherStuItemInfo(studentInfo: ClassStateMessage.OtherSeatStudentList): SeatItemInfo {
        // The rtcRoom handling matches the StudentInfo path. With no stage model and no title
        // object, the helper keeps the seat's default titleLevel and sets only its level to
        // winNum. stuRole is empty and replaceRobotId is 0.
        var streamId = ""
        var roomId = ""
        val rtcRoom = studentInfo.rtcRoom
        if (rtcRoom != null) {
            streamId = if (TextUtils.isEmpty(rtcRoom.streamId)) {
                ""
            } else {
                rtcRoom.streamId
            }
            roomId = "" + rtcRoom.roomId
        }
        return createItemInfo(
                "" + studentInfo.stuId, studentInfo.stuName,
                studentInfo.avatar, studentInfo.avatarType, studentInfo.onlineStatus,
                null, studentInfo.winNum, null, studentInfo.points, studentInfo.likeNum,
                studentInfo.shieldStatus, studentInfo.cameraLimit, studentInfo.micStatus,
                studentInfo.micLimit, studentInfo.handsUp, studentInfo.groupInfo, streamId,
                roomId, "", 0, studentInfo.whiteBoardAuthState)
    }

    /**
     * This sets the same fields as createOtherStuItemInfo and differs only in calling toInt() on
     * winNum.
     */
    fun createItemInfo(otherStu: ClassStateMessage.OtherSeatStudentList): SeatItemInfo {
        var streamId = ""
        var roomId = ""
        val rtcRoom = otherStu.rtcRoom
        if (rtcRoom != null) {
            streamId = if (TextUtils.isEmpty(rtcRoom.streamId)) {
                ""
            } else {
                rtcRoom.streamId
            }
            roomId = "" + rtcRoom.roomId
        }
        return createItemInfo(
                "" + otherStu.stuId, otherStu.stuName,
                otherStu.avatar, otherStu.avatarType, otherStu.onlineStatus, null,
                otherStu.winNum.toInt(), null, otherStu.points, otherStu.likeNum, otherStu.shieldStatus,
                otherStu.cameraLimit, otherStu.micStatus, otherStu.micLimit, otherStu.handsUp,
                otherStu.groupInfo, streamId, roomId, "", 0, otherStu.whiteBoardAuthState
        )
    }


    /**
     * Seats built from a stage model carry no stream or room id, and winNum becomes the title
     * level. The student's auto group is copied into an AutoGroupInfo only when itemAutoGroup is
     * present.
     */
    fun createItemInfo(stageModel: ActionModel.StageModel): SeatItemInfo {
        val stageStudentModel = stageModel.stageStudentModel
        var info: AutoGroupInfo? = null
        val itemAutoGroup: ItemAutoGroup? = stageStudentModel.itemAutoGroup
        if (itemAutoGroup != null) {
            info = AutoGroupInfo(itemAutoGroup.groupId,
                    itemAutoGroup.groupName,
                    itemAutoGroup.groupIcon,
                    itemAutoGroup.order)
        }
        val titleLevel = ItemTitleLevel()
        titleLevel.level = stageStudentModel.winNum
        return createItemInfo(
                stageStudentModel.stuId, stageStudentModel.stuName,
                stageStudentModel.avatar, stageStudentModel.avatarType, stageStudentModel.onlineStatus,
                stageModel, stageStudentModel.winNum, titleLevel, stageStudentModel.points, stageStudentModel.likeNum,
                stageStudentModel.shieldStatus,
                stageStudentModel.cameraLimit, stageStudentModel.micStatus, stageStudentModel.micLimit, stageStudentModel.handsUp,
                info, "", "", stageStudentModel.stuRole, stageStudentModel.replaceRobotId, stageStudentModel.whiteBoardAuthState)
    }

    /**
     * Creates a new SeatItemInfo for stuId and overwrites each field from the arguments. The !!
     * calls expect the constructor to create the online, title level, points, camera, mic and
     * hands-up holders, and throw a NullPointerException if any is null.
     */
    private fun createItemInfo(
            stuId: String, stuName: String, avatar: String, avatarType: String,
            onlineStatus: String, stageModel: ActionModel.StageModel?, titleLevel: Int, itemTitleLevel: ItemTitleLevel?,
            points: Int, likeNum: Int, shieldStatus: String, cameraLimit: String,
            micStatus: String, micLimit: String, handsUp: String, groupInfo: AutoGroupInfo?,
            streamId: String, roomId: String, stuRole: String, replaceRobotId: Int, whiteBoardAuthState: String)
            : SeatItemInfo {
        val itemInfo = SeatItemInfo(stuId)
        itemInfo.stuName = stuName
        itemInfo.avatar = avatar
        itemInfo.avatarType = avatarType
        itemInfo.online!!.onlineStatus = onlineStatus
        itemInfo.stageModel = stageModel
        // A null itemTitleLevel keeps the seat's own title object. In both cases its level is then
        // set from the titleLevel int.
        itemInfo.titleLevel = itemTitleLevel ?: itemInfo.titleLevel
        itemInfo.titleLevel!!.level = titleLevel
        itemInfo.points!!.points = points
        itemInfo.likeNum = likeNum
        itemInfo.cameraStatus!!.shiedStatus = shieldStatus
        itemInfo.cameraStatus.cameraLimit = cameraLimit
        itemInfo.micStatus!!.micStatus = micStatus
        itemInfo.micStatus.micLimit = micLimit
        itemInfo.handsUp!!.handsUp = handsUp
        // Without groupInfo the seat's itemAutoGroup keeps its default values. With it, the id,
        // name, icon and order are copied into the existing object rather than replacing it.
        if (groupInfo != null) {
            itemInfo.itemAutoGroup.groupId = groupInfo.groupId
            itemInfo.itemAutoGroup.groupName = groupInfo.groupName
            itemInfo.itemAutoGroup.groupIcon = groupInfo.groupIcon
            itemInfo.itemAutoGroup.order = groupInfo.order
        }
        itemInfo.streamId = streamId
        itemInfo.roomId = roomId
        itemInfo.stuRole = stuRole
        itemInfo.replaceRobotId = replaceRobotId
        itemInfo.whiteBoardAuthState = whiteBoardAuthState
        return itemInfo
    }
}
