package com.tormetra.lele.incentive.newclass.messagebean

/**
 * FileName: WinMessageBean
 *
 * 胜场数消息体
 */
class WinMessageBean : BaseMessageBean(MessageType.MSG_TYPE_WIN) {

    /*! 当前学生集合 */
    lateinit var stuList : List<WinStuBean>

}
