package com.elbevio.cloudlearning.subjectivequestion.bean

import java.io.Serializable

/*
* 游戏答题状态返回
*/
data class GameCompleteBean(
    val realIndex: String,
    val answerStatus: String
) : Serializable
