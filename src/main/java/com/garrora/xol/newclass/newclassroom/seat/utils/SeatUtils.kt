/*
 * Builds SeatItemInfo seat entries from classroom state messages and stage models, and writes
 * group and auto-group state into the AppGlobal singleton. Each public createItemInfo overload
 * reads fields from its source type, turns an optional rtcRoom into stream and room id strings,
 * and passes everything to one private builder that copies the values onto a new SeatItemInfo. The
 * save helpers overwrite global values, and saveAutoGroupStatus also posts the grouped flag on the
 * "seat_auto_group_status" LiveDataBus channel. changeShiedState edits the shield types held by an
 * ItemCamera.
 */
package com.garrora.xol.newclass.newclassroom.seat.utils

import android.text.TextUtils

import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xol.base.business.databus.LiveDataBus
import com.garrora.xol.base.business.global.AppGlobal
import com.tormetra.lele.lib_base.business.global.GroupInfo
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.ItemCamera
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.SeatItemInfo
import com.garrora.xol.newclass.newclassroom.seat.stagewindow.model.ActionModel
import com.tormetra.lele.lib_base.model.AutoGroupInfo
import com.garrora.xol.newclass.online.model.ClassStateMessage

object SeatUtils {


    /**
     * Closing adds type as a shield type, and opening removes it. For example, with open=true,
     * type="lecturer" and isTeacherShiedAll set, the method removes "lecturerAll", "tutorAll" and
     * then "lecturer".
     */
    fun changeShiedState(itemCamera: ItemCamera, type:String,open:Boolean){
        if(open){
            // A "oneself" type is exempt, so lifting a self shield leaves the teacher-wide shield
            // types in place.
            if(itemCamera.isTeacherShiedAll && !TextUtils.equals(type,"oneself"))
            {
                itemCamera.delShiedType("lecturerAll")
                itemCamera.delShiedType("tutorAll")
            }
            itemCamera.delShiedType(type)
        }else{
            itemCamera.addShiedType(type)
        }
    }
    /**
     * Replaces the global group info with a new GroupInfo instead of updating the existing one, so
     * any field not set here keeps the GroupInfo default.
     */
    fun saveGroupInfo(messageGroupInfo : ClassStateMessage.MessageGroupInfo){
        var mGroupInfo = GroupInfo()
        // Appending "" to toString() leaves the text unchanged, so a groupId of 12 is stored as
        // "12".
        mGroupInfo.mGroupId = messageGroupInfo.groupId.toString() + ""
        mGroupInfo.mBigGroupId = messageGroupInfo.bigGroupId.toString() + ""
        mGroupInfo.mGroupName  = messageGroupInfo.groupName
        mGroupInfo.teamFlag = messageGroupInfo.teamFlag.toString() + ""
        AppGlobal.getInstance().setmGroupInfo(mGroupInfo)
    }
    fun saveAutoGroupStatus(groupStatus: String){
        AppGlobal.getInstance().autoGroupStatus = groupStatus
        // The posted value is isGrouped, read back from AppGlobal after the new status has been
        // assigned, not the status string itself.
        LiveDataBus.get().with("seat_auto_group_status").value = AppGlobal.getInstance().isGrouped
    }
    fun saveEnterDiscussId(discussId: Int){
        AppGlobal.getInstance().enterDiscussId = discussId
    }

    fun saveMineAutoGroupInfo(groupId: Int){
        AppGlobal.getInstance().mineAutoGroupId = groupId
    }

    /**
     * Only this overload passes stuRole and isSpeedOpen. The other overloads get the builder
     * defaults, "student" and true.
     */
    fun createItemInfo(studentInfo: ClassStateMessage.StudentInfo): SeatItemInfo {
       var streamId = "";
        var roomId = "";
        // When rtcRoom is null, both ids stay "". Otherwise an empty streamId is stored as "", and
        // roomId becomes a string, so a roomId of 305 becomes "305".
        if(studentInfo.rtcRoom != null){
              streamId =  if(TextUtils.isEmpty(studentInfo.rtcRoom.streamId)) "" else studentInfo.rtcRoom.streamId
              roomId = "" +studentInfo.rtcRoom.roomId
          }

             // The win level comes from the pinyin title, so "gaoshou" gives 3. An empty title
             // gives 0 without a lookup.
             var winNum =  if(!TextUtils.isEmpty(studentInfo.statistics.totalWinPinYin))
                                 getWinNumWithPinYin(studentInfo.statistics.totalWinPinYin)
                                else
                                     0

        // Speed is off only for actors while the super simple mode preference is enabled
        return createItemInfo("" + studentInfo.stuId, studentInfo.stuName,
                studentInfo.avatar, studentInfo.avatarType, studentInfo.onlineStatus, null,
                 winNum,
                studentInfo.points, studentInfo.likeNum, studentInfo.shieldStatus, studentInfo.cameraLimit,
                studentInfo.micStatus, studentInfo.micLimit, studentInfo.handsUp, studentInfo.groupInfo,
                streamId, roomId, studentInfo.statistics.energyValue,studentInfo.stuRole, !(studentInfo.stuRole == "actor" && (PreferenceUtil.get("surper_simple_mode_" + AppGlobal.getInstance().userInfo.stuId, false) == true))
        ).apply {
            // apply returns the built seat itself, after the press-speak flag has been set.
            // micStatus.openBy becomes "press" only when pressSpeakState is exactly "open".
            if(studentInfo.pressSpeakState == "open"){
                micStatus.openBy = "press"
            }
        }
    }
    /**
     * Passes the same arguments as the OtherSeatStudentList createItemInfo overload, so both build
     * equal seats from the same input.
     */
    fun createOtherStuItemInfo(studentInfo: ClassStateMessage.OtherSeatStudentList): SeatItemInfo {
        var streamId = "";
        var roomId = "";
        if(studentInfo.rtcRoom != null){
            streamId =  if(TextUtils.isEmpty(studentInfo.rtcRoom.streamId)) "" else studentInfo.rtcRoom.streamId
            roomId = "" +studentInfo.rtcRoom.roomId
        }
        return createItemInfo("" + studentInfo.stuId, studentInfo.stuName,
                studentInfo.avatar, studentInfo.avatarType, studentInfo.onlineStatus, null,
                studentInfo.winNum,studentInfo.points, studentInfo.likeNum, studentInfo.shieldStatus, studentInfo.cameraLimit,
                studentInfo.micStatus, studentInfo.micLimit, studentInfo.handsUp, studentInfo.groupInfo,
                streamId, roomId, studentInfo.statistics.energyValue
        )
    }
    /**
     * winNum is taken from the message as given, with no pinyin lookup.
     */
    fun createItemInfo(otherStu:ClassStateMessage.OtherSeatStudentList):SeatItemInfo{
        var streamId = "";
        var roomId = "";
        if(otherStu.rtcRoom != null){
            streamId =  if(TextUtils.isEmpty(otherStu.rtcRoom.streamId)) "" else otherStu.rtcRoom.streamId
            roomId = "" +otherStu.rtcRoom.roomId
        }

        return createItemInfo("" + otherStu.stuId, otherStu.stuName,
                otherStu.avatar, otherStu.avatarType, otherStu.onlineStatus, null,
                otherStu.winNum,
                otherStu.points, otherStu.likeNum, otherStu.shieldStatus, otherStu.cameraLimit,
                otherStu.micStatus, otherStu.micLimit, otherStu.handsUp, otherStu.groupInfo,
                streamId, roomId, otherStu.statistics.energyValue)
     }
    /**
     * Seats built from a stage model keep the StageModel, use "" for streamId and roomId, and use
     * 0 for energy.
     */
    fun createItemInfo(stageModel:ActionModel.StageModel):SeatItemInfo{
        var stageInfo = stageModel
        var stageStudentModel = stageInfo.stageStudentModel

        var itemAutoGroup = stageStudentModel.itemAutoGroup
        var autoGroupInfo: AutoGroupInfo? = null
        // itemAutoGroup is copied into an AutoGroupInfo only when it is not null. A null value is
        // passed as null, which leaves the seat's own group fields untouched.
        if (itemAutoGroup != null) {
            autoGroupInfo = AutoGroupInfo(itemAutoGroup!!.groupId, itemAutoGroup!!.groupName,
                    itemAutoGroup!!.groupIcon, itemAutoGroup!!.order)
        }
        return createItemInfo(stageStudentModel.stuId, stageStudentModel.stuName,
                          stageStudentModel.avatar,stageStudentModel.avatarType,
                          stageStudentModel.onlineStatus, stageInfo, stageStudentModel.winNum ,
                          stageStudentModel.points, stageStudentModel.likeNum, stageStudentModel.shieldStatus, stageStudentModel.cameraLimit,
                          stageStudentModel.micStatus,stageStudentModel.micLimit,stageStudentModel.handsUp,autoGroupInfo,"","",0)
    }


    /**
     * Every field is written onto the seat, or onto one of its nested holders such as online,
     * points, cameraStatus, micStatus and handsUp.
     */
    private fun createItemInfo( stuId : String, stuName:String, avatar:String, avatarType:String,
                                onlineStatus:String, stageInfo: ActionModel.StageModel?, winNum:Int,
                                points:Int, likeNum:Int, shieldStatus:String, cameraLimit:String, micStatus:String, micLimit:String, handsUp:String,
                                autoGroupInfo: AutoGroupInfo?, streamId:String,
                                roomId:String, energy:Int, stuRole:String = "student", isSpeedOpen:Boolean=true): SeatItemInfo{

        var seat = SeatItemInfo(stuId)
        seat.stuName = stuName
        seat.avatar = avatar
        seat.avatarType=avatarType
        seat.online.onlineStatus = onlineStatus
        seat.stageModel = stageInfo
        seat.winNum.winNum = winNum
        seat.points.points = points
        seat.likeNum = likeNum
        seat.cameraStatus.shiedStatus = shieldStatus
        seat.cameraStatus.cameraLimit = cameraLimit
        seat.micStatus.micStatus = micStatus
        seat.micStatus.micLimit = micLimit
        seat.handsUp.handsUp = handsUp
        // When autoGroupInfo is null, itemAutoGroup keeps whatever values SeatItemInfo(stuId) gave
        // it.
        if (autoGroupInfo != null) {
            seat.itemAutoGroup.groupId = autoGroupInfo.groupId
            seat.itemAutoGroup.groupName = autoGroupInfo.groupName
            seat.itemAutoGroup.groupIcon = autoGroupInfo.groupIcon
            seat.itemAutoGroup.order = autoGroupInfo.order
        }
        seat.streamId = streamId
        seat.roomId = roomId
        seat.energy = energy
        seat.stuRole = stuRole
        seat.isSpeedOpen = isSpeedOpen

        return seat
    }
    /**
     * Maps a level title to 1 through 12 in the order listed, so "xueba2" gives 6. The match is
     * exact and case-sensitive, and any other string gives 0.
     */
    fun getWinNumWithPinYin(pinyin:String):Int{
        return when(pinyin) {
            "xinshou" -> 1
            "nengshou" -> 2
            "gaoshou" -> 3
            "xueba" -> 4
            "xueba1" -> 5
            "xueba2" -> 6
            "xueba3" -> 7
            "xuesheng" -> 8
            "xuesheng1" -> 9
            "xuesheng2" -> 10
            "xueshen" -> 11
            "shenwang" -> 12
            else -> 0
        }
    }
}
