/*
 * Lists the screens whose exposure is reported to tracking. Each constant holds a report key, a
 * report value and a description, which the constructor sets once and read-only getters expose.
 * The comment view sends getValue() as the pageName of its view_homeworkLTPage events.
 */
package com.garrora.saas.smallteacher.utils;

public enum SmallTeacherTrackShowViewData {
    /**
     * 新手引导曝光
     */
    SMALL_TEACHER_VIEW_GUIDE_SHOW("guide_show","1","新手引导曝光"),
    /**
     * 右侧大宽练习引导环节曝光
     */
    SMALL_TEACHER_VIEW_RECORD_INIT("record_init","2","右侧大宽练习引导环节曝光"),
    /**
     * 右侧大宽录制中环节曝光
     */
    SMALL_TEACHER_VIEW_RECORDING("recording","3","右侧大宽录制中环节曝光"),
    /**
     * 右侧大宽录制完成环节曝光
     */
    SMALL_TEACHER_VIEW_RECORD_COMPLETE("record_complete","4","右侧大宽录制完成环节曝光"),
    /**
     * 右侧大宽预览界面曝光
     */
    SMALL_TEACHER_VIEW_RECORD_PREVIEW("record_preview","5","右侧大宽预览界面曝光"),
    /**
     * 结算未批改结算界面曝光
     */
    SMALL_TEACHER_VIEW_SETTLE_ACCOUNT_NOT_CORRECTED("settle_account_not_corrected","6","结算未批改结算界面曝光"),
    /**
     * 结算已批改界面曝光
     */
    SMALL_TEACHER_VIEW_SETTLE_ACCOUNT_HAS_CORRECTED("settle_account_has_corrected","7","结算已批改界面曝光"),
    /**
     * 结算已批改界面老师语音评价曝光
     */
    SMALL_TEACHER_VIEW_SETTLE_ACCOUNT_HAS_CORRECTED_AUDIO("settle_account_has_corrected_audio","8","结算已批改界面老师语音评价曝光"),

    /**
     * 结算已批改界面老师文字评价曝光
     */
    SMALL_TEACHER_VIEW_SETTLE_ACCOUNT_HAS_CORRECTED_TEXT("settle_account_has_corrected_text","9","结算已批改界面老师文字评价曝光"),
    ;

    /**
     * Enum constructors are implicitly private. Arguments are stored in the order key, value,
     * description, with no check for null or duplicate values.
     */
    SmallTeacherTrackShowViewData(String viewHomeworkLTPage,String value, String des) {
        this.viewHomeworkLTPage=viewHomeworkLTPage;
        this.value = value;
        this.des = des;
    }

    /**
     * 上报key
     */
    private final String viewHomeworkLTPage;
    /**
     * 上报value
     */
    private final String value;
    /**
     * 描述
     */
    private final String des;

    /**
     * 获取上报value
     */
    public String getValue() {
        return value;
    }

    /**
     * 获取上报key
     */
    public String getViewHomeworkLTPage() {
        return viewHomeworkLTPage;
    }

    /**
     * 获取描述
     */
    public String getDes() {
        return des;
    }
}
