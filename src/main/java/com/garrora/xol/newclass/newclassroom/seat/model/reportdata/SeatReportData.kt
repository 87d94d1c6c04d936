/*
 * Builds a snapshot report of the classroom seats by copying fields from the seat view models held
 * by a SeatItemVMHelper into StudentInfo and TeacherInfo objects. fillData drives four fill steps.
 * Each student seat, whether the caller's own, a group seat or another seat, goes through
 * fillStudentInfo. The lecturer is copied by a separate routine that adds stream and room data.
 * Stream and first-frame state are read from the GroupLiveManager puller at fill time, so the
 * report reflects that moment.
 */
package com.garrora.xol.newclass.newclassroom.seat.model.reportdata

import android.text.TextUtils
import com.garrora.xol.base.business.global.AppGlobal
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatItemVM
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatMyItemVM
import com.tormetra.lele.seats.model.StreamStatus
import com.tormetra.lele.seats.model.reportdata.StudentInfo
import com.tormetra.lele.seats.model.reportdata.TeacherInfo
import com.garrora.xol.newclass.newclassroom.seat.viewmodel.SeatItemVMHelper
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;

/**
 * Filled in place by fillData. Each call appends to groupOtherInfo and otherSeatStudentList and
 * updates lectureSeatInfo in place, so calling it twice on one instance lists students twice.
 */
class SeatReportData {
    /**
     * fillGroupPersonalInfo replaces this whole object rather than appending to it, unlike the two
     * lists below.
     */
    var groupPersonalInfo = StudentInfo()
    val groupOtherInfo =  mutableListOf<StudentInfo>()
    val otherSeatStudentList =  mutableListOf<StudentInfo>()
    var lectureSeatInfo = TeacherInfo()

        /**
         * Order: own seat from myItemVM, then all seat students, then the other seats, then the
         * lecturer.
         */
        internal fun fillData(seatViewModel : SeatItemVMHelper){
        fillGroupPersonalInfo(seatViewModel.myItemVM)
        fillGroupOtherInfo(seatViewModel)
        fillOtherSeatStudentList(seatViewModel)
            fillLectureSeatInfo(seatViewModel)
    }

    /**
     * Writes into the fields of the existing TeacherInfo instead of building a new one, including
     * its nested userStream, videoSrc, roomInfo and lecturerStageInfo objects.
     */
    private fun fillLectureSeatInfo(seatViewModel: SeatItemVMHelper) {
        val lectureSeatInfo = seatViewModel.teacherItemVM
        val info = lectureSeatInfo.seatItemInfo
        this.lectureSeatInfo.lecturerName = info.stuName
        this.lectureSeatInfo.lecturerId = info.stuId
        this.lectureSeatInfo.onlineStatus = info.online.onlineStatus
        this.lectureSeatInfo.micLimit = info.micStatus.micLimit
        this.lectureSeatInfo.micStatus = info.micStatus.micStatus
        this.lectureSeatInfo.volume = info.volumeInfos
        // TextUtils.isEmpty is true for null as well as for an empty string, so both cases are
        // reported as "open", and any other value is copied unchanged.
        this.lectureSeatInfo.camera = if(TextUtils.isEmpty(info.cameraStatus.shiedStatus)) "open" else info.cameraStatus.shiedStatus
        this.lectureSeatInfo.teacherIsStage = lectureSeatInfo.isLoseView
        this.lectureSeatInfo.lectureStreamImgStatus = lectureSeatInfo.shouldShowAvatar()
        this.lectureSeatInfo.videoStatus = GroupLiveManager.getInstance().liveManager().puller().isUserRenderFirstFrame(info.stuId)

        val stream = this.lectureSeatInfo.userStream
        stream.streamPictureState = lectureSeatInfo.seatItemStream.isPlayingVideo
        stream.streamVoiceState = lectureSeatInfo.seatItemStream.isPlayingAudio
        val src = stream.videoSrc
        val user = GroupLiveManager.getInstance().liveManager().puller().findWcrUserWithUserId(info.stuId)
        // When the puller finds no user for this id, src.user is set to null.
        src.user = user?.toString()
        src.streamId = lectureSeatInfo.currentTeacherStreamId
        stream.firstVideoSize = GroupLiveManager.getInstance().liveManager().puller().isUserRenderFirstFrame(info.stuId)
        stream.status = lectureSeatInfo.seatItemState.streamStatus == StreamStatus.STATUS_PLAYING

        // A null anywhere in the rtcInfo chain leaves roomId null instead of throwing.
        this.lectureSeatInfo.roomInfo.roomId = AppGlobal.getInstance().rtcInfo?.roomInfo?.teacherRoomId?.toString()

        val lecturerStageInfo = this.lectureSeatInfo.lecturerStageInfo
        val stageInfo = info.stageModel
        // Stage status and times are copied only when the source has a stage window; otherwise the
        // target keeps the values it already held.
        if (stageInfo != null && stageInfo.stageWindow != null) {
            lecturerStageInfo.stageStatus = stageInfo.stageStatus
            if (stageInfo.stageWindow != null) {
                val stageWindow = lecturerStageInfo.stageWindow
                // If the target has no stageWindow object, the coordinates are dropped but status
                // and times are still copied.
                if (stageWindow != null) {
                    stageWindow.x = stageInfo.stageWindow.x
                    stageWindow.y = stageInfo.stageWindow.y
                    stageWindow.width = stageInfo.stageWindow.width
                    stageWindow.height = stageInfo.stageWindow.height
                }
            }
            lecturerStageInfo.onStageTime = stageInfo.onStageTime
            lecturerStageInfo.stageUpdateTime = stageInfo.stageUpdateTime
        }
    }

    private fun fillOtherSeatStudentList(seatViewModel: SeatItemVMHelper) {
        // Walks the map's values in that map's iteration order, and an empty map adds nothing.
        if(seatViewModel.otherStuLiveDataList.size >= 1){
            for (vm in seatViewModel.otherStuLiveDataList.values){
                otherSeatStudentList.add(fillStudentInfo(vm))
            }
        }

    }

    private fun fillGroupOtherInfo(seatViewModel: SeatItemVMHelper) {
        if(seatViewModel.stuLiveDataList.size >= 1){
            for (vm in seatViewModel.stuLiveDataList.values){
                groupOtherInfo.add(fillStudentInfo(vm))
            }
        }
    }

    /**
     * Creates a new StudentInfo on each call and fills it from the view model's seatItemInfo plus
     * a few live view-model states.
     */
    private fun fillStudentInfo(itemVM : SeatItemVM) : StudentInfo{
        val info = itemVM.seatItemInfo
        val studentInfo = StudentInfo()
        studentInfo.stuId = info.stuId
        // Unlike the lecturer's camera field, shieldStatus is copied raw here, with no "open"
        // default.
        studentInfo.shieldStatus = info.cameraStatus.shiedStatus
        studentInfo.likeNum = info.likeNum
        studentInfo.points = info.points.points
        studentInfo.winNum = info.winNum.winNum
        studentInfo.tiredOutNum = info.tiredOut.tiredOutNum
        studentInfo.avatar = info.avatar
        studentInfo.stuName = info.stuName
        studentInfo.micStatus = info.micStatus.micStatus
        studentInfo.micLimit = info.micStatus.micLimit
        studentInfo.cameraLimit = info.cameraStatus.cameraLimit
        studentInfo.onlineStatus = info.online.onlineStatus
        studentInfo.lectureStreamImgStatus = itemVM.shouldShowAvatar()

        val stageInfo = studentInfo.stageInfo
        val info1 = info.stageModel
        if (info1 != null && info1.stageWindow != null) {
            stageInfo.stageStatus = info1.stageStatus
            val stageWindow = stageInfo.stageWindow
            if (stageWindow != null) {
                stageWindow.x = info1.stageWindow.x
                stageWindow.y = info1.stageWindow.y
                stageWindow.width = info1.stageWindow.width
                stageWindow.height = info1.stageWindow.height
            }
            stageInfo.onStageTime = info1.onStageTime
            stageInfo.stageUpdateTime = info1.stageUpdateTime
        }

        studentInfo.handsUp = info.handsUp.handsUp
        studentInfo.roomInfo.roomId = info.roomId
        // A null LiveData value counts as false, so authorDraw is true only when the graffiti
        // value is exactly true.
        studentInfo.authorDraw = itemVM.graffitiLiveData.value == true

        studentInfo.micTimestamp = info.micStatus.micTimestamp

        val stream = studentInfo.userStream
        // The own seat reports its local capture state (isRecordVideo and isRecordAudio) and
        // leaves videoSrc unset. Other seats report playback state and fill in the source user and
        // stream id.
        if(itemVM is SeatMyItemVM){
            stream.streamPictureState = itemVM.seatItemStream.isRecordVideo
            stream.streamVoiceState = itemVM.seatItemStream.isRecordAudio
            stream.videoSrc
        }else{
            stream.streamPictureState = itemVM.seatItemStream.isPlayingVideo
            stream.streamVoiceState = itemVM.seatItemStream.isPlayingAudio
            val src = stream.videoSrc
            val user = GroupLiveManager.getInstance().liveManager().puller().findWcrUserWithUserId(info.stuId)
            src.user = user?.toString()
            src.streamId = info.streamId
        }
        // This runs for both branches, so the own seat also queries the puller with its own id.
        stream.firstVideoSize = GroupLiveManager.getInstance().liveManager().puller().isUserRenderFirstFrame(info.stuId)
        stream.status = itemVM.seatItemState.streamStatus == StreamStatus.STATUS_PLAYING

        return studentInfo
    }


    /**
     * Each fillData call discards the previous personal info and stores a newly built one.
     */
    private fun fillGroupPersonalInfo(itemVM: SeatItemVM) {
        groupPersonalInfo = fillStudentInfo(itemVM)
    }

    override fun toString(): String {
        return "SeatReportData(groupPersonalInfo=$groupPersonalInfo, groupOtherInfo=$groupOtherInfo, otherSeatStudentList=$otherSeatStudentList, lectureSeatInfo=$lectureSeatInfo)"
    }


}
