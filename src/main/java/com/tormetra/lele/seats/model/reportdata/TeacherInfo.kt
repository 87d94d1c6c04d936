/*
 * Holds the teacher's lectern state for the seat report as a mutable bean.
 * SeatReportData.fillLectureSeatInfo writes into one long-lived instance, so values persist
 * between fills unless overwritten. toString leaves out roomInfo.
 */
package com.tormetra.lele.seats.model.reportdata

import com.tormetra.lele.basic_business.newclassroom.seat.model.SeatStageInfo
import com.tormetra.lele.basic_business.newclassroom.seat.model.VolumeInfo

import java.util.LinkedList

//老师信息
class TeacherInfo{

    var lecturerName: String? = null //老师姓名
    var lecturerId: String? = null //老师Id
    var onlineStatus: String? = null //是否在线
    var micLimit: String? = null //麦克风状态
    var micStatus: String? = null //麦克风占用状态
    var volume: LinkedList<VolumeInfo> = LinkedList()
    /**
     * Filled with the source shield status, or "open" when that is empty or null.
     */
    var camera: String? = null //摄像头状态
    /**
     * Taken from the teacher view model's isLoseView.
     */
    var teacherIsStage: Boolean? = false //老师是否在站台
    var lectureStreamImgStatus: Boolean? = false  //视频状态显示头像
    /**
     * Set from whether the teacher's first video frame has rendered.
     */
    var videoStatus: Boolean? = false //视频状态显示黑屏
    var userStream: UserStream = UserStream()
    var lecturerStageInfo: SeatStageInfo = SeatStageInfo() //舞台状态
    var roomInfo: RoomInfo = RoomInfo() //roomId（导播）

    override fun toString(): String {
        return "TeacherInfo(lecturerName=$lecturerName, lecturerId=$lecturerId, onlineStatus=$onlineStatus, micLimit=$micLimit, micStatus=$micStatus, " +
                "volume=$volume, camera=$camera, teacherIsStage=$teacherIsStage, lectureStreamImgStatus=$lectureStreamImgStatus, videoStatus=$videoStatus, userStream=$userStream, lecturerStageInfo=$lecturerStageInfo)"
    }

}
