/*
 * Maps screens to string constants, grouping them into nested objects by app area: mine, home,
 * classroom, coupon, buying, other services and course choice. Each constant is a compile-time
 * string, so callers use it as Mine.USER_CENTER_FRAGMENT or similar and share no state. Every
 * value but one starts with "61_", and no two constants in the whole object currently hold the
 * same value. Values such as "61_01" and "61_010", or "61_04" and "61_041", differ only by
 * trailing digits, so any new value must be checked against the whole set as an exact string.
 */
package com.elbevio.business.constant

/**
 * Constant names repeat across the nested objects with different values: PAY_HISTORY_ACTIVITY is
 * "61_059" under Mine and "61_074" under Buy. Callers therefore always have to qualify a constant
 * by its nested object.
 */
object TrackCidConfig {

    //我的
    object Mine {


        //***************************************************************************************************
        //我的页面
        /**
         * 我的页面
         */
        const val USER_CENTER_FRAGMENT = "61_041"

        /**
         * 学生资料
         */
        const val STUDENT_CARD_ACTIVITY = "61_042"

        /**
         * 新增学生
         */
        const val ADD_STUDENT_ACTIVITY = "61_043"

        /**
         * 录入资料
         */
        const val PY_STUDENT_INFO_ACTIVITY = "61_044"

        /**
         * 修改昵称
         */
        const val USER_NAME_ACTIVITY = "61_045"

        /**
         * 目标学校
         */
        const val TARGET_SCHOOL_ACTIVITY = "61_046"

        /**
         * 所在地区
         */
        const val AREA_ACTIVITY = "61_047"

        /**
         * 所读年级
         */
        const val GRAD_ACTIVITY = "61_048"

        /**
         * 消息中心
         */
        const val MESSAGE_LIST_ACTIVITY = "61_049"

        /**
         * 富媒体扫码
         */
        const val RICH_SCAN_ACTIVITY = "61_050"

        /**
         * 二维码
         */
        const val QR_NEW_ACTIVITY = "61_051"

        /**
         * 设置
         */
        const val MY_SETTING_ACTIVITY = "61_052"

        /**
         * 调课主页
         */
        const val ADJUST_COURSE_ACTIVITY = "61_053"

        /**
         * 调课选择
         */
        const val ADJUST_SELECT_LESSON_ACTIVITY = "61_054"

        /**
         * 选择课程
         */
        const val COURSE_CHOOSE_ACTIVITY = "61_055"

        /**
         * 转班主页
         */
        const val TRANSF_CLASS_ACTIVITY = "61_056"

        /**
         * 选择新班级
         */
        const val CHOOSE_NEW_CLASS_ACTIVITY = "61_057"

        /**
         * 转班申请
         */
        const val TRANSF_CLASS_DETAIL_ACTIVITY = "61_058"

        /**
         * 消费支付记录
         */
        const val PAY_HISTORY_ACTIVITY = "61_059"

        /**
         * 成绩报告
         */
        const val CROSS_REPORT_LIST_ACTIVITY = "61_060"
    }

    /**
     * HOME_NEW_ACTIVITY is declared first but holds "61_083", the highest "61_" suffix in the
     * file. HOME_NATION_ACTIVITY is the only value in the file that starts with "169_" instead of
     * "61_".
     */
    object Home {
        /**
         * 新版首页
         */
        const val HOME_NEW_ACTIVITY = "61_083"

        //***************************************************************************************************
        //首页
        /**
         * 首页
         */
        const val HOME_ACTIVITY = "61_04"

        /**
         * 首页搜索结果页
         */
        const val SEARCH_COMPOSITE_ACTIVITY = "61_05"


        /**
         * 科目课程模式二级搜索页
         */
        const val SECONDARY_SEARCH_ACTIVITY = "61_06"

        /**全国校*/
        const val HOME_NATION_ACTIVITY = "169_106"

    }

    /**
     * The four classroom values run in sequence from "61_018" to "61_021". The entries after the
     * first have no doc comment, so only their names tell them apart.
     */
    object ClassRoom {
        //***************************************************************************************************
        //教室页面
        const val CLASSROOM_FRAGMENT = "61_018"

        /**
         * The value follows CLASSROOM_FRAGMENT in the sequence.
         */
        const val NEW_CLASS_SCHEDULE_ACTIVITY = "61_019"

        const val NEW_END_CLASS_ACTIVITY = "61_020"

        const val CLASS_LEARN_DETAIL_ACTIVITY = "61_021"
    }

    /**
     * Four constants share the same doc comment for selecting a coupon, but each holds its own
     * value. FROM_COURSE ("61_063") and FROM_COUPON ("61_07") split one base name by suffix, so
     * the caller must pick the ID that matches its suffix.
     */
    object Coupon {

        //***************************************************************************************************
        //优惠券
        /**
         * 优惠券
         */
        const val COUPON_ACTIVITY = "61_061"

        /**
         * 选择优惠券
         */
        const val PY_COUPON_ACTIVITY = "61_062"

        /**
         * 选择优惠券
         */
        const val SELECT_COURSE_DISCOUNT_ACTIVITY_FROM_COURSE = "61_063"
        /**
         * 选择优惠券
         */
        const val SELECT_COURSE_DISCOUNT_ACTIVITY_FROM_COUPON = "61_07"
        /**
         * 选择优惠券
         */
        const val PURCHASE_ACTIVITY = "61_064"
        /**团课列表*/
        const val TUAN_ORDER_PAY_LIST_ACTIVITY = "61_065"

    }

    /**
     * Several names here come in sets that share a prefix but carry distinct values. These are
     * ORDER_PAY_ACTIVITY_WAITPAY, _PAY and _REFUND ("61_070", "61_010", "61_011"), and
     * PY_COMFIRM_ORDER_ACTIVITY_CONFIRM_ORDER and _WAIT_ORDER ("61_067", "61_071").
     */
    object Buy {


        //***************************************************************************************************
        //购卡
        /**
         * 购卡
         */
        const val PY_COMFIRM_ORDER_ACTIVITY_CONFIRM_ORDER = "61_067"

        /**
         * 购卡
         */
        const val CHECK_STAND_ACTIVITY = "61_068"

        /**
         * 购卡
         */
        const val PAY_SUCCESS_ACTIVITY = "61_069"

        /**
         * 草稿单
         */
        const val ORDER_PAY_ACTIVITY_WAITPAY = "61_070"

        /**
         * 草稿单
         */
        const val PY_COMFIRM_ORDER_ACTIVITY_WAIT_ORDER = "61_071"

        /**
         * 推荐页
         */
        const val SHOPPING_RECOMMEND_ACTIVITY = "61_09"

        /**
         * 退费详情
         */
        const val TUIFEI_ACTIVITY = "61_072"

        /**
         * 退费进度
         */
        const val TUIFEI_PROGRESS_ACTIVITY = "61_073"

        /**史*/
        const val PAY_HISTORY_ACTIVITY = "61_074"

        /**
         * 支付详情-继续支付
         */
        const val ORDER_PAY_ACTIVITY_PAY = "61_010"

        /**
         * 支付详情-申请退款
         */
        const val ORDER_PAY_ACTIVITY_REFUND = "61_011"

    }

    /**
     * The three values run in sequence: "61_012", "61_013" and "61_014".
     */
    object OtherService {
        //***************************************************************************************************
        //直播
        /**
         * 直播
         */
        const val LIVE_MAIN_ACTIVITY = "61_012"

        /**
         * 服务中心
         */
        const val SERVICE_CENTER_ACTIVITY = "61_013"

        /**
         * 服务中心详情
         */
        const val SERVICE_CENTER_NEW_DETAIL_ACTIVITY = "61_014"
    }

    /**
     * SUBJECT_MODE_FIRST_FRAGMENT holds "61_01", which is a different string from
     * Buy.ORDER_PAY_ACTIVITY_PAY's "61_010".
     */
    object ChooseCourse {
        //***************************************************************************************************
        //商品页
        /**
         * 科目模式一级
         */
        const val SUBJECT_MODE_FIRST_FRAGMENT = "61_01"

        /**
         * 课程详情
         */
        const val CLASS_DETAIL_ACTIVITY = "61_02"

        /**
         * 课程详情-选择课程方式
         */
        const val SELECT_COURSE_PATTERN_ACTIVITY = "61_03"

        /**
         * 课程详情-老师详情
         */
        const val TEACHER_DETAIL_ACTIVITY = "61_015"

        /**
         * 课程详情-学员评论
         */
        const val STUDENT_COMMENT_ACTIVITY = "61_016"

        /**
         * 课程详情-线下体验课
         */
        const val PKG_OUT_LINE_ACTIVITY = "61_017"

        /**
         * 长期一级跳二级的情况
         */
        const val LONG_TERM_CLASS_SECOND_ACTIVITY = "61_066"

    }
}
