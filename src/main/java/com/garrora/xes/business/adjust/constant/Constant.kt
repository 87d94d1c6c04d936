/*
 * Holds string keys, a request code and empty-state codes in nested singleton objects. Callers
 * refer to them by name. The string value of each key must match wherever a value is written and
 * wherever it is read, so changing a value breaks any reader that still uses the old string.
 */
package com.garrora.xes.business.adjust.constant

object Constant {
    object IntentExtraKey {
        /**
         * The request and response keys form a pair, so a screen can send a bean under one key and
         * read the reply under the other.
         */
        const val EXTRA_KEY_ADJUST_REQUEST_BEAN: String = "adjust_request_bean"
        const val EXTRA_KEY_ADJUST_RESPONSE_BEAN: String = "adjust_response_bean"

        // 从选课中心选择过来的数据
        const val EXTRA_KEY_REGISTER_ID: String = "registerId"
        //选中的国家和学科数据
        const val EXTRA_KEY_CHOOSE_COURSE_SELECT_BEAN = "chooseCourseSelectBean"
        const val EXTRA_KEY_CHOOSE_COURSE_TAB = "choose_course_tab"
        const val EXTRA_KEY_PAGE_FORM_TYPE = "pageFromType"
        //国家和学科列表数据
        const val EXTRA_KEY_CHOOSE_COURSE_PARAM_BEAN = "chooseCourseParamBean"
        //国家及学科的 tab 数据列表
        const val EXTRA_KEY_CHOOSE_COURSE_TAB_BEAN = "chooseCourseTabBean"
        //进入选课中心的来源页面（原班、请假、调课、首页抽奖、课表）
        const val EXTRA_KEY_CHOOSE_COURSE_CLASS_STATE = "chooseCourseClassState"
        // 原班id
        const val EXTRA_KEY_ORIGIN_CLASS_ID = "originClassId"
        // 原班状态
        const val EXTRA_KEY_ORIGIN_CLASS_STATE = "originClassState"
        // 班级id
        const val EXTRA_KEY_CLASS_ID = "classId"
        // 原班返回的状态集合
        const val EXTRA_KEY_CLASS_STATES = "classStateItems"
        // 进入老师姓名卡，老师的课程id
        const val EXTRA_KEY_LESSON_ID = "lessonId"
        // 老师姓名卡 老师序号
        const val EXTRA_KEY_LESSON_NUM = "lessonNum"
        // 老师姓名卡 老师提示话术
        const val EXTRA_KEY_PROMPT_TEXT = "promptText"
        // 老师姓名卡 老师微信号
        const val EXTRA_KEY_WX_CHAT = "WX_CHAT_KEY"
        // 老师姓名卡 老师头像
        const val EXTRA_KEY_PROMPT_URL = "promptUrl"
    }
    object AdjustSelect {
        /**
         * The result handler must compare against this same 1001 to tell which launch a returned
         * result belongs to.
         */
        const val requestCode = 1001
    }

    /**
     * 页面空状态显示
     */
    object EmptyViewState {
        /**
         * The three codes are distinct, 0, 1 and 2, so a single Int picks which empty view to
         * show.
         */
        const val NO_DATA = 0
        const val NO_NET = 1
        const val NET_ERROR = 2
    }
}
