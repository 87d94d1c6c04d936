/*
 * Holds fixed strings in a companion object, so callers read them without creating an instance.
 */
package com.garrora.xes.app.message.utils

class MessageValueMap {
    companion object {
        /**
         * Unlike the snake_case keys below, this value is a slash-separated path.
         */
        val MESSAGE_DETAIL_ACTIVITY = "/xes/app/MessageDetailActivity"
        val MSG_TITLE_NAME = "msg_title_name"
        val MSG_GROUP_CARD_TYPE = "msg_group_card_type"
        val MSG_ACCID = "msg_accid"
        val MSG_UNREAD_COUNT = "msg_unread_count"
    }
}
