/*
 * Gathers the shared keys and codes for the transfer screens: intent extra names and values, a
 * preference key, and the integer states for empty views.
 */
package com.garrora.xes.business.transf.constant

object Constant {

    /**
     * Mixes integer choice-state values with string extra names and string id constants, so a
     * constant's type shows how it is used.
     */
    object IntentExtraKey {
        /**
         * The three choice states are the distinct values 0, 1 and 2.
         */
        const val EXTRA_KEY_CHOICE_STATE_OLD = 0
        const val EXTRA_KEY_CHOICE_STATE_NEW = 1
        const val EXTRA_KEY_CHOICE_STATE_NEW_TWO = 2
        // 打开微信
        const val EXTRA_KEY_WX_CHAT = "WX_CHAT_KEY"
        /** 课程ID*/
        const val EXTRA_KEY_CLASS_ID = "classId"
        /** 报名ID*/
        const val EXTRA_KEY_REGISTER_ID = "registerId"
        /** 课节ID*/
        const val EXTRA_KEY_LESSON_ID = "lessonId"
        /** 课节NUM*/
        const val EXTRA_KEY_LESSON_NUM = "lessonNum"
        /**
         * Extra name under which the source class's state is passed.
         */
        const val EXTRA_KEY_ORIGIN_CLASS_STATE = "originClassState"
        /**跳转到选课界面传入的参数*/
        const val EXTRA_KEY_TRANSFER_CLASS_PARAMS = "transferClassParams"
        /** 物理 */
        const val EXTRA_KEY_ID_CLASSROOM = "1"
        /** 课程 */
        const val EXTRA_KEY_ID_COURSE = "2"
        /**跳转到有课tab*/
        const val EXTRA_KEY_CHOOSE_CLASS_TAB = "choose_class_tab"
    }

    /**
     * Holds keys for stored preferences, kept apart from intent extras.
     */
    object TransPreKey {
        /**物理教室区分项*/
        const val CLASSROOM_CONFIG = "classroom_config"
    }

    /**
     * Empty-view codes 0, 1 and 2 tell apart no data, no network and a network error.
     */
    object EmptyViewState {

        /**无数据*/
        const val NO_DATA = 0

        /**无网络*/
        const val NO_NET = 1

        /**网络错误*/
        const val NET_ERROR = 2
    }
}
