/*
 * Win message carrying a lateinit stuList that must be set before use.
 */
package com.garrora.xol.online.incentive.newclass.messagebean

class WinMessageBean : BaseMessageBean(MessageType.MSG_TYPE_WIN) {
    lateinit var stuList: List<WinStuBean>
}
