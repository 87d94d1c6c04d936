package com.garrora.xol.online.incentive.newclass.messagebean

/**
 * An encourage message (points, wins, likes) as the classroom hands it to the seats and
 * animations; messageType tells which bean it is.
 */
open class BaseMessageBean(val messageType: MessageType)
