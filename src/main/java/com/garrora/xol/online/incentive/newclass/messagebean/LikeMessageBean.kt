/*
 * Like message whose lateinit stuList must be set before it is read.
 */
package com.garrora.xol.online.incentive.newclass.messagebean

class LikeMessageBean : BaseMessageBean(MessageType.MSG_TYPE_LIKE) {
    lateinit var stuList: List<LikeStuBean>
}
