package com.garrora.xol.online.incentive.newclass.messagebean

/**
 * The kind of an encourage message; each message bean passes its constant to BaseMessageBean.
 */
enum class MessageType {
    /*! 加分消息体 */
    MSG_TYPE_POINT,

    /*! 胜场消息体 */
    MSG_TYPE_WIN,

    /*! 点赞消息体 */
    MSG_TYPE_LIKE,
}
