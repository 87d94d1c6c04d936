package com.elbevio.classroom.mvp.room.model

/**
 * 家长教室到课消息对象
 */
class ClassRoomParentsAttendingModel {
    // 是否在上课
    var inClass: Boolean = false
    // 到课提示语
    var iconText: String = ""
    // 到课头像image
    var iconUrl: String = ""
    // 跳转url
    var jumpUrl: String = ""
}
