package com.elbevio.classroom.mvp.room.model

/**
 * 课堂Detail
 */
data class Detail(
    val title: String?, // 标题
    val desc:  String?, // 描述
    val iconUrl: String? ,
    val url:   String? ,
    val login:  Int? ,
    val code:  String? ,
    val tagUrl:  String ?
)
