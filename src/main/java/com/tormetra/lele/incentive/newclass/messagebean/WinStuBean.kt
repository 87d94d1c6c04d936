/*
 * Win-count data for one student, extending the base student with a title, step progress, a target
 * title, a level, an energy breakdown, answer counts and a nested list of the same type. toString
 * prints every field declared here but none of the inherited id, avatar or name.
 */
package com.tormetra.lele.incentive.newclass.messagebean

/**
 * FileName: WinStuBean
 *
 * 胜场数消息体
 */
class WinStuBean constructor(stuId: String) : BaseStuBean(stuId) {
    var totalWinTitle: String? = ""

    /**
     * Both step counts start at -1 rather than 0, so an unset value can be told apart from a real
     * zero.
     */
    var totalWinStepSize: Int = -1
    var totalWinCurrentStepSize: Int = -1

    var totalWinPinYin: String? = ""

    var totalWinTargetPinYin: String? = ""

    var totalWinTargetTitle: String? = ""

    /**
     * The nullable numbers here and below start at -1, so they are null only if null is assigned.
     */
    var totalWin: Int? = -1

    var level: Int? = -1

    var boostStr: String? = ""

    /** 列表 */
    var totalWinList: List<WinStuBean>? = null

    /** 按钮文案 */
    var buttonText: String? =""

    var targetTotalWinText: String? =""

    /**
     * Starts false until a sender sets it.
     */
    var upgrade: Boolean = false

    /** 积分 */
    var energyValue: Int? = -1

    /** 时间能量 */
    var timeEnergyValue: Int? = -1

     //互动能量
    var interactionEnergyValue: Int? = -1

     //互动答对题数
    var interactionRightQueCount: Int? = -1

     //互动总题数
    var interactionQueCount: Int? = -1

    //是否是正确答案提示
    var isAnswerRightTip: Boolean = true

    /**
     * Entries in totalWinList are printed through this same method, so each nested student appears
     * in full.
     */
    override fun toString(): String {
        // isAnswerRightTip comes first, and the remaining fields follow in declaration order.
        return "WinStuBean(isAnswerRightTip=$isAnswerRightTip" +
                ",totalWinTitle=$totalWinTitle, totalWinStepSize=$totalWinStepSize, totalWinCurrentStepSize=$totalWinCurrentStepSize" +
                ", totalWinPinYin=$totalWinPinYin, totalWinTargetPinYin=$totalWinTargetPinYin" +
                ", totalWinTargetTitle=$totalWinTargetTitle, totalWin=$totalWin, level=$level" +
                ", boostStr=$boostStr, totalWinList=$totalWinList" +
                ", buttonText=$buttonText, targetTotalWinText=$targetTotalWinText, upgrade=$upgrade" +
                ", energyValue=$energyValue, timeEnergyValue=$timeEnergyValue" +
                ", interactionEnergyValue=$interactionEnergyValue" +
                ", interactionRightQueCount=$interactionRightQueCount" +
                ", interactionQueCount=$interactionQueCount" +
                ")"
    }


}
