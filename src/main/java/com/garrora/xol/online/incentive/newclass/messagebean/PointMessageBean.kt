/*
 * Point message typed MSG_TYPE_POINT whose fields default to client scoring, no answer and the
 * plain point scene.
 */
package com.garrora.xol.online.incentive.newclass.messagebean

import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle

class PointMessageBean : BaseMessageBean(MessageType.MSG_TYPE_POINT) {
    var pointChangeNum: Int = 0//时时通知加减分事件，非表情如果有多个人加分，则表示为几个人中最大得分，如果是减分则为0
    lateinit var stuList: List<PointStuBean>  // 非时时通知加减分事件，记录多人加减分详情
    var pointType:PointType = PointType.CLIENT //针对得分方式不一样，配置不一样的特效
    var answerResult: IncentiveBundle.AnswerResult = IncentiveBundle.AnswerResult.NoAnswer //答题正确与否
    var pointScene = PointMessageType.POINT_MSG_TYPE_POINT

    override fun toString(): String {
        // Reads stuList, which is lateinit, so calling toString before the list is assigned
        // throws.
        return "pointType=$pointType pointChangeNum=$pointChangeNum stuList.size=$stuList  answerResult=$answerResult"
    }
}
