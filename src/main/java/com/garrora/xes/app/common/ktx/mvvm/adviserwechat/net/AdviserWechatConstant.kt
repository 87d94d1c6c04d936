/*
 * Holds the string channel ids sent with add-WeChat adviser requests, each tagged by the page and
 * entry point it comes from. The nested ChannelId object groups them under key channels,
 * fixed-traffic channels, a few no-test and unfinished-assessment entries, and the study tab.
 */
package com.garrora.xes.app.common.ktx.mvvm.adviserwechat.net

object AdviserWechatConstant {

    /**
     * 加微 渠道id
     */
    object ChannelId {

        /**
         * 重点关注渠道
         */
        const val SASS_APP_CHANNEL_ID_CLASS_DETAIL_CLASS_IS_FULL = "12" // 班课详情-满班查看
        const val SASS_APP_CHANNEL_ID_CLASS_DETAIL_ONLINE_COSTUMER = "14" // 班课详情-在线客服
        const val SASS_APP_CHANNEL_ID_HOME_REGISTRATION_CONSULTATION = "6" // 首页-报名咨询
        const val SASS_APP_CHANNEL_ID_REGISTRATION_SUCCESS = "20" // 报名成功页-在线客服
        const val SASS_APP_CHANNEL_ID_DIAGNOSTIC_SCORING_FIXED = "26" // 测评评分-加微客服转客户
        const val SASS_APP_CHANNEL_ID_DIAGNOSTIC_REPORT_FIXED = "35" // 测评报告-加微客服转客户
        const val SASS_APP_CHANNEL_ID_NATION_HOME = "62" // 首页-客服
        const val SASS_APP_CHANNEL_ID_CLASS_DETAIL_CONTACT_TEACHER = "61" // 班课详情-加微班主任
        const val SASS_APP_CHANNEL_ID_CLASS_DETAIL_BUTTON_COSTUMER = "60" // 班课详情-联系客服
        const val SASS_APP_CHANNEL_ID_CLASS_DETAIL_UNFINISHED_ASSESS = "65" // 班课详情-未完成测评

        /**
         * 固定导流渠道
         */
        const val SASS_APP_CHANNEL_ID_HOME_FIXED = "4" // 首页-固定导流
        const val SASS_APP_CHANNEL_ID_SELECT_COURSE_FIXED = "9" // 选课页-固定导流
        const val SASS_APP_CHANNEL_ID_DIAGNOSTIC_LIST_FIXED = "17" // 诊断列表-固定导流
        const val SASS_APP_CHANNEL_ID_ABOUT_FIXED = "23" // 关于页-固定导流
        const val SASS_APP_CHANNEL_ID_MINE_FIXED = "29" // 我的页-固定导流

        /**
         * The values are not in numeric order and nothing checks that they are unique, so a new
         * channel id has to be checked against every constant here by hand.
         */
        const val SASS_APP_CHANNEL_ID_CLASS_DETAIL_NO_DIAGNOSE_TEST = "63" // 班课详情 - 无诊断测试
        const val SASS_APP_CHANNEL_ID_SHOP_CAL_NO_DIAGNOSE_TEST = "64" // 购课-无诊断测试
        const val SASS_APP_CHANNEL_ID_SHOP_CARD_UNFINISHED_ASSESS = "66" // 购物车-未完善测评

        //学习tav 渠道id
        const val SASS_APP_CHANNEL_ID_STUDY_TAV_ONLINE_COSTUMER = "32" // 功能tav -在线客服
    }

}
