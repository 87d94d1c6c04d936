/*
 * Copies the live seat view models held by a SeatItemVMHelper into plain report beans. fillData
 * runs four private fillers that read each view model's seatItemInfo, seatItemStream and
 * seatItemState. For each student or the teacher, they also ask the GroupLiveManager puller, by
 * id, whether a first frame has rendered and which user object matches. fillStudentInfo builds a
 * fresh StudentInfo and serves the personal entry and both student lists. The teacher path writes
 * into the existing TeacherInfo instead.
 */
package com.tormetra.lele.seats.model.reportdata

import android.text.TextUtils

import com.tormetra.lele.basic_business.online.live.GroupLiveManager
import com.tormetra.lele.lib_base.business.global.AppGlobal
import com.tormetra.lele.seats.item.viewmodel.SeatItemVM
import com.tormetra.lele.seats.item.viewmodel.SeatMyItemVM
import com.tormetra.lele.seats.model.StreamStatus
import com.tormetra.lele.seats.viewmodel.SeatItemVMHelper

/**
 * Snapshot of the seat view models, built by fillData. The lists are only appended to, so calling
 * fillData twice on one instance duplicates entries in groupOtherInfo and otherSeatStudentList.
 */
class SeatReportData {

    /**
     * Replaced by a fresh StudentInfo on each fillData rather than updated in place.
     */
    var groupPersonalInfo = StudentInfo() //小组个人信息
    val groupOtherInfo = mutableListOf<StudentInfo>()
    val otherSeatStudentList = mutableListOf<StudentInfo>() //其他看台的学生
    /**
     * fillData mutates this instance, so a field left unwritten on a later call, such as stage
     * data when no window exists, keeps its earlier value.
     */
    var lectureSeatInfo = TeacherInfo() //讲台信息

    /**
     * Must run on a fully set up helper: it reads myItemVM, both student maps and teacherItemVM.
     */
    internal fun fillData(seatViewModel: SeatItemVMHelper) {
        //小组内个人信息
        fillGroupPersonalInfo(seatViewModel.myItemVM)
        //全部看台学生信息
        fillGroupOtherInfo(seatViewModel)
        //其他看台学生信息
        fillOtherSeatStudentList(seatViewModel)
        //讲台信息
        fillLectureSeatInfo(seatViewModel)
    }

    //讲台信息
    private fun fillLectureSeatInfo(seatViewModel: SeatItemVMHelper) {
        val teacherItemVM = seatViewModel.teacherItemVM
        val teacherItemInfo = teacherItemVM.seatItemInfo

        //设置老师的基本信息
        lectureSeatInfo.lecturerName = teacherItemInfo.stuName
        lectureSeatInfo.lecturerId = teacherItemInfo.stuId
        lectureSeatInfo.onlineStatus = teacherItemInfo.online.onlineStatus
        lectureSeatInfo.micLimit = teacherItemInfo.micStatus.micLimit
        lectureSeatInfo.micStatus = teacherItemInfo.micStatus.micStatus
        lectureSeatInfo.volume = teacherItemInfo.volumeInfos
        // TextUtils.isEmpty is true for null too, so a missing or empty shield status is reported
        // as "open".
        lectureSeatInfo.camera = if (TextUtils.isEmpty(teacherItemInfo.cameraStatus.shiedStatus)) "open" else teacherItemInfo.cameraStatus.shiedStatus

        //设置老师流的信息
        lectureSeatInfo.teacherIsStage = teacherItemVM.isLoseView
        lectureSeatInfo.lectureStreamImgStatus = teacherItemVM.shouldShowAvatar()
        // videoStatus and userStream.firstVideoSize below come from the same
        // isUserRenderFirstFrame query.
        lectureSeatInfo.videoStatus = GroupLiveManager.getInstance().liveManager().puller().isUserRenderFirstFrame(teacherItemInfo.stuId)
        lectureSeatInfo.userStream.streamPictureState = teacherItemVM.seatItemStream.isPlayingVideo
        lectureSeatInfo.userStream.streamVoiceState = teacherItemVM.seatItemStream.isPlayingAudio

        // Stays null when the puller finds no user for the teacher id.
        lectureSeatInfo.userStream.videoSrc.user = GroupLiveManager.getInstance().liveManager().puller().findWcrUserWithUserId(teacherItemInfo.stuId)?.toString()
        lectureSeatInfo.userStream.videoSrc.streamId = teacherItemVM.currentTeacherStreamId

        lectureSeatInfo.userStream.firstVideoSize = GroupLiveManager.getInstance().liveManager().puller().isUserRenderFirstFrame(teacherItemInfo.stuId)
        // True only for STATUS_PLAYING; every other stream status reports false.
        lectureSeatInfo.userStream.status = teacherItemVM.seatItemState.streamStatus == StreamStatus.STATUS_PLAYING

        //设置房间信息
        lectureSeatInfo.roomInfo.roomId = AppGlobal.getInstance().rtcInfo?.roomInfo?.teacherRoomId?.toInt()?.toString()

        //设置站台信息
        val lecturerStageInfo = lectureSeatInfo.lecturerStageInfo
        val stageDataModel = teacherItemInfo.stageModel
        // Stage fields are copied only when a stage model with a window exists; otherwise
        // lecturerStageInfo keeps its previous values.
        if (stageDataModel?.stageWindow != null) {
            lecturerStageInfo.stageStatus = stageDataModel.stageStatus
            if (stageDataModel.stageWindow != null) {
                // The safe calls skip the coordinates when the target SeatStageInfo has no window
                // object.
                lecturerStageInfo.stageWindow?.x = stageDataModel.stageWindow.x
                lecturerStageInfo.stageWindow?.y = stageDataModel.stageWindow.y
                lecturerStageInfo.stageWindow?.width = stageDataModel.stageWindow.width
                lecturerStageInfo.stageWindow?.height = stageDataModel.stageWindow.height
            }
            lecturerStageInfo.onStageTime = stageDataModel.onStageTime
            lecturerStageInfo.stageUpdateTime = stageDataModel.stageUpdateTime
        }
    }

    //其他看台学生信息
    private fun fillOtherSeatStudentList(seatViewModel: SeatItemVMHelper) {
        val otherStudentList = seatViewModel.otherStuLiveDataList
        // An empty map adds nothing; otherwise one entry is appended per value, in the map's
        // iteration order.
        if (otherStudentList.isNotEmpty()) {
            otherStudentList.values.forEach {
                otherSeatStudentList.add(fillStudentInfo(it))
            }
        }
    }

    //全部看台学生信息
    private fun fillGroupOtherInfo(seatViewModel: SeatItemVMHelper) {
        // Unlike the list above, this reads stuLiveDataList, and its entries go to groupOtherInfo.
        val otherStudentList = seatViewModel.stuLiveDataList
        if (otherStudentList.isNotEmpty()) {
            otherStudentList.values.forEach {
                groupOtherInfo.add(fillStudentInfo(it))
            }
        }
    }

    //1 获取学生基本信息
    private fun fillStudentInfo(itemVM: SeatItemVM): StudentInfo {
        // Built new on each call, so no field carries over from an earlier report.
        val info = StudentInfo()
        val itemInfo = itemVM.seatItemInfo

        info.stuId = itemInfo.stuId
        info.shieldStatus = itemInfo.cameraStatus.shiedStatus
        info.likeNum = itemInfo.likeNum
        info.points = itemInfo.points.points
        info.avatar = itemInfo.avatar
        info.stuName = itemInfo.stuName
        info.micStatus = itemInfo.micStatus.micStatus
        info.micLimit = itemInfo.micStatus.micLimit
        info.cameraLimit = itemInfo.cameraStatus.cameraLimit
        info.onlineStatus = itemInfo.online.onlineStatus
        info.lectureStreamImgStatus = itemVM.shouldShowAvatar()

        val stageInfo = info.stageInfo
        val stageDataModel = itemInfo.stageModel
        if (stageDataModel?.stageWindow != null) {
            stageInfo.stageStatus = stageDataModel.stageStatus
            // This test checks the target's window, not the source's. Coordinates are therefore
            // copied only if a newly created SeatStageInfo already holds a window object.
            if (stageInfo.stageWindow != null) {
                stageInfo.stageWindow?.x = stageDataModel.stageWindow.x
                stageInfo.stageWindow?.y = stageDataModel.stageWindow.y
                stageInfo.stageWindow?.width = stageDataModel.stageWindow.width
                stageInfo.stageWindow?.height = stageDataModel.stageWindow.height
            }
            stageInfo.onStageTime = stageDataModel.onStageTime
            stageInfo.stageUpdateTime = stageDataModel.stageUpdateTime
        }
        info.handsUp = itemInfo.handsUp.handsUp
        info.roomInfo.roomId = itemInfo.roomId
        // A null LiveData value counts as false.
        info.authorDraw = (itemVM.graffitiLiveData.value == true)
        info.micTimestamp = itemInfo.micStatus.micTimestamp

        val userStreamBean = info.userStream
        // The user's own seat reports its recording flags and leaves videoSrc at its defaults.
        // Other seats report their playback flags plus the pulled user and stream id.
        if (itemVM is SeatMyItemVM) {
            userStreamBean.streamPictureState = itemVM.seatItemStream.isRecordVideo
            userStreamBean.streamVoiceState = itemVM.seatItemStream.isRecordAudio
        } else {
            userStreamBean.streamPictureState = itemVM.seatItemStream.isPlayingVideo
            userStreamBean.streamVoiceState = itemVM.seatItemStream.isPlayingAudio

            userStreamBean.videoSrc.user = GroupLiveManager.getInstance().liveManager().puller().findWcrUserWithUserId(itemInfo.stuId)?.toString()
            userStreamBean.videoSrc.streamId = itemInfo.streamId
        }

        userStreamBean.firstVideoSize = GroupLiveManager.getInstance().liveManager().puller().isUserRenderFirstFrame(itemInfo.stuId)
        // As in the teacher path, only STATUS_PLAYING gives true.
        userStreamBean.status = itemVM.seatItemState.streamStatus == StreamStatus.STATUS_PLAYING

        return info
    }

    //小组内个人信息
    private fun fillGroupPersonalInfo(itemVM: SeatItemVM) {
        groupPersonalInfo = fillStudentInfo(itemVM)
    }

    override fun toString(): String {
        return "SeatReportData(groupPersonalInfo=$groupPersonalInfo, groupOtherInfo=$groupOtherInfo, otherSeatStudentList=$otherSeatStudentList, lectureSeatInfo=$lectureSeatInfo)"
    }
}
