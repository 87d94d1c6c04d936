/*
 * Holds one student's seat state for the seat report as a mutable bean with nullable fields.
 * SeatReportData.fillStudentInfo sets every field except winNum and tiredOutNum, which keep their
 * zero defaults there. toString lists all fields.
 */
package com.tormetra.lele.seats.model.reportdata

import com.tormetra.lele.basic_business.newclassroom.seat.model.SeatStageInfo

//学生类
class StudentInfo{

    var stuId: String? = null //学生Id
    var shieldStatus: String? = null //屏蔽状态
    var likeNum: Int? = 0 //点赞数量
    var points: Int? = 0 //得分
    var winNum: Int? = 0 //胜利数
    var tiredOutNum: Int? = 0 //疲劳数
    var avatar: String? = null //头像url
    var stuName: String? = null //学生姓名
    var micStatus: String? = null //互斥状态
    var micLimit: String? = null //麦克风状态
    var cameraLimit: String? = null //摄像头状态
    var onlineStatus: String? = null //是否在线
    /**
     * Defaults to true; fillStudentInfo overwrites it with shouldShowAvatar().
     */
    var lectureStreamImgStatus: Boolean? = true  //视频状态显示头像
    /**
     * Each instance creates its own SeatStageInfo, RoomInfo and UserStream, so filling one
     * student's nested beans never touches another's.
     */
    var stageInfo: SeatStageInfo = SeatStageInfo() //舞台状态
    var handsUp: String? = null //举手
    var roomInfo: RoomInfo = RoomInfo()
    var authorDraw: Boolean = false
    var micTimestamp: String? = null //最后一次上讲台的时间
    var userStream: UserStream = UserStream()

    override fun toString(): String {
        return "StudentInfo(stuId=$stuId, shieldStatus=$shieldStatus, likeNum=$likeNum, points=$points, winNum=$winNum, tiredOutNum=$tiredOutNum," +
                "avatar=$avatar, stuName=$stuName, micStatus=$micStatus, micLimit=$micLimit, cameraLimit=$cameraLimit, onlineStatus=$onlineStatus," +
                " lectureStreamImgStatus=$lectureStreamImgStatus, stageInfo=$stageInfo, handsUp=$handsUp, roomInfo=$roomInfo, authorDraw=$authorDraw," +
                " micTimestamp=$micTimestamp, userStream=$userStream)"
    }
}
