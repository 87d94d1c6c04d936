package com.garrora.xol.online.incentive.newclass.messagebean

/**
 * A student in a like message.
 */
class LikeStuBean(stuId: String) : BaseStuBean(stuId)
