package com.elbevio.cloudlearning.basewebview.bean

import java.io.Serializable

/**
 * 获取用户信息
 */
data class UserInfo(
    val gradeType: String,
    val name: String,
    val uid: String,
    val sex: String,
    val loginToken: String,
    val area: String,
    val cityCode: String,
    val gradeName: String,
    val birthday: String,
    val photoUrl: String,
    val icsToken: String,
    val score: String,
    val gradeId: String,
    val studentId: String,
    val userCard: String
) : Serializable
