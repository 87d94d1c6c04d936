/*
 * Point-change message, always typed MSG_TYPE_POINT, carrying the change value, the affected
 * students, scene text, a mute flag and every group's details.
 */
package com.tormetra.lele.incentive.newclass.messagebean

/**
 * FileName: PointMessageBean
 *
 * 加分消息体
 */
class PointMessageBean : BaseMessageBean(MessageType.MSG_TYPE_POINT) {

    /*! 加分值 */
    var pointChangeNum : Int = 0

    /*! 当前学生加分信息 */
    lateinit var stuList : List<PointStuBean>

    /*! 加分场景说明 */
    var pointScene : String = ""

    /*!已经静音加分抖音开关（false代表没有静音，需要播音）*/
    var isMuteAudio = false

    /**
     * 所有小组成员信息
     */
    lateinit var groupAllList: List<TeamBean>

    /**
     * Reads stuList, which is lateinit, so calling this before the list is set throws; the scene,
     * mute flag and groups are not printed.
     */
    override fun toString(): String {
        return "pointChangeNum=$pointChangeNum" + " stuList.size=${stuList}"
    }

}
