/*
 * Lists the user-center menu entries, each pairing a string id with a display name. getId and
 * getName return these values exactly as declared.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.config;

/**
 * Describe: 我的模块菜单项
 */
public enum MineMenuEnum {
    /**
     * Declaration order is the order that values() returns, so code that walks the enum sees the
     * entries in this sequence.
     */
    TYPE_INTEGRAL_MALL("21", "积分商城"),
    TYPE_PURCHASE_ORDER("7", "购课单"),
    TYPE_PENDING_PAYMENT("8", "代付款"),
    TYPE_PAID("9", "已付款"),
    TYPE_REFUND("10", "退款"),
    TYPE_VIEW_LOGISTICS("14", "查看物流"),
    TYPE_COUPON("36", "优惠券"),
    TYPE_LECTURE("12", "讲座"),
    TYPE_GROUP_BUYING("11", "拼团"),
    TYPE_COURSE_RESCHEDULE("101", "调课"),
    TYPE_CLASS_TRANSFER("102", "转班"),
    TYPE_CROSS_ENROLLMENT("103", "跨报"),
    TYPE_ASSESSMENT_RESULTS("17", "评估成绩"),
    TYPE_CALENDAR("35", "日历"),
    TYPE_FOLLOW_QUOTA("60", "关注名额"),
    TYPE_REPORT("50", "报告"),
    TYPE_OLD_STUDENT_GIFT("51", "老生有礼"),
    TYPE_ENROLLMENT_CONSULTATION("1203", "报班咨询"),
    TYPE_MY_BASE("1502", "我的基地"),
    TYPE_GOLD_COIN_CENTER("1402", "金币中心"),
    TYPE_MESSAGE("1002", "消息"),
    TYPE_SCAN_QR_CODE("1003", "扫一扫"),
    TYPE_SETTINGS("1004", "设置"),
    TYPE_SIGN_IN_QR_CODE("1201", "签到二维码"),
    TYPE_CLOUD_LEARNING_WRONG_QUESTIONS_BOOK("16", "云学习-错题本"),
    TYPE_ERROR_BOOK("53","错题本"),
    TYPE_AI_CORRECT("52","AI批改"),
    TYPE_ADVISER_WECHAT("1203","顾问企微"),
    TYPE_CUSTOMER("70","联系客服"),
    TYPE_JIUZHANG("55","九章讲题S"),
    TYPE_TEST_PAPER_CENTER("56","试卷中心"),
    TYPE_AI_SEARCH_QUESTION("59","AI搜题")
    ;

    /**
     * The id is kept as text and is compared as a string, not parsed, so "1203" and "01203" would
     * differ.
     */
    private String id;
    private String name;

    MineMenuEnum(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
