package com.elbevio.classroom.mvp.room.model

/**
 * 教室-我的作业数据
 *  haveWorkFlag 作业true开启 false关闭
 */
data class ClassRoomWorkBoxNoticeBean(
    val haveWorkFlag: Boolean   // 作业功能是否开启 false:关闭  true:开启
)
