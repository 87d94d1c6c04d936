package com.garrora.xol.base.business.global

import com.garrora.xol.online.playback.common.model.ClassmateSeatInfoBean

/**
 * The learner's own seat in a playback lesson, as the classmate-seat request answers it (the
 * whole body is this object): right-answer ratio and finished rate (percent strings), points,
 * the title statistics, the badge image urls (newest first), the recently active classmates and
 * the points left.
 */
data class PlaybackSeatInfo(
    var answerRightRatio: String?,
    var point: String?,
    var finishedRate: String?,
    var statistics: PlayBackSeatAnswerName?,
    var badges: MutableList<String>?,
    var recentActiveStudents: List<ClassmateSeatInfoBean.RecentActiveStudentsBean>?,
    var remainPoint: Int
)

/**
 * The title ("n wins") statistics of the seat info: the current title's pinyin key, the number
 * of right answers a step takes, the title ladder and the energy value.
 */
data class PlayBackSeatAnswerName(
    var totalWinPinYin: String?,
    var totalWinStepSize: Int,
    var totalWinList: List<PlayBackSeatAnswerName>?,
    var energyValue: Int
)

/**
 * What the seat board shows. type 1: points only; type 2: title ladder and seat icon only;
 * type 3: both. -1 points mean "leave unchanged".
 */
data class PlaybackSeatSelfBoardInfo(
    val point: Int,
    val remainPoint: Int,
    val totalWinPinYin: String?,
    val totalWinStepSize: Int,
    val totalWinList: List<String>?,
    val type: Int
)
