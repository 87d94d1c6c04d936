/*
 * Lists the two message kinds: point changes and win counts.
 */
package com.tormetra.lele.incentive.newclass.messagebean

enum class MessageType {

    /*! 加分消息体 */
    MSG_TYPE_POINT,

    /*! 胜场消息体 */
    MSG_TYPE_WIN,
}
