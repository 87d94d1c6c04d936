package com.tormetra.lele.incentive.newclass.messagebean

/**
 * An encourage message (points, wins) as the classroom hands it to the seats and animations;
 * messageType tells which bean it is.
 */
open class BaseMessageBean(val messageType: MessageType)
