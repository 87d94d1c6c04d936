/*
 * Names of the messages passed over the H5 JS bridge, kept as string constants so the sending and
 * handling sides match on identical text. Some names carry the lele_afterClass_ prefix and others
 * are bare words. Several constants share one value, so code that branches on the received name
 * cannot tell those constants apart.
 */
package com.tormetra.lele.basic_business.base.h5;

/**
 * 简介：乐乐H5
 */
public class H5JsBridgeConstant {

    public static final String LELE_AFTERCLASS_GETCONFIG = "lele_afterClass_getConfig";
    /**
     * Same text as LELE_ENLIGHTEN_ALL_QUES_GETCONFIG, so a string switch cannot have both as
     * separate case labels.
     */
    public static final String LELE_AFTERCLASS_GETCONFIG_V2 = "getConfig";
    public static final String LELE_AFTERCLASS_SHARE = "lele_afterClass_share";
    public static final String LELE_AFTERCLASS_PERMISSION = "lele_afterClass_permission";
    public static final String LELE_AFTERCLASS_SHOWPAGE = "lele_afterClass_showPage";
    public static final String LELE_EXPRESSION_PRACTICE_SHARE = "expression_practice_settlement_share";
    public static final String LELE_AFTERCLASS_BACK = "lele_afterClass_back";
    /**
     * From here down to the task names, the values are unprefixed words and must match the H5
     * side's text exactly.
     */
    public static final String LELE_AFTERCLASS_BACK_CONFIRM = "backWebViewConfirm";
    public static final String LELE_AFTERCLASS_READY = "onReady";
    public static final String LELE_AFTERCLASS_CANCEL_TASK = "cancelTask";
    public static final String LELE_AFTERCLASS_BEGIN_TASK = "beginTask";
    public static final String LELE_AFTERCLASS_TASK_UPLOADING = "taskUploading";
    public static final String LELE_AFTERCLASS_TASK_FAILED = "taskFailed";
    public static final String LELE_AFTERCLASS_TASK_SUCCESS = "taskSuccess";
    public static final String LELE_AFTERCLASS_TASK_COUNT = "taskCount";
    public static final String LELE_H5REGISTERHANDLER = "h5RegisterHandler";
    public static final String LELE_AFTERCLASS_STARTSPEECHEVALUATOR = "lele_afterClass_startSpeechEvaluator";
    public static final String LELE_AFTERCLASS_STOPSPEECHEVALUATOR = "lele_afterClass_stopSpeechEvaluator";
    public static final String LELE_AFTERCLASS_CANCELSPEECHEVALUATOR = "lele_afterClass_cancelSpeechEvaluator";

    /**
     * Same text as LELE_ENLIGHTEN_ALL_QUES_ONWEBGLCONTEXTLOST; the two meet in one handler when
     * the received name is compared.
     */
    public static final String LELE_ON_WEBGLCONTEXTLOST = "onWebglContextLost";

    public static final String LELE_ENLIGHTEN_ALL_QUES_GETCONFIG = "getConfig";
    public static final String LELE_ENLIGHTEN_ALL_QUES_BACK = "back";
    public static final String LELE_ENLIGHTEN_ALL_QUES_TOPBAR = "topBar";
    public static final String LELE_ENLIGHTEN_ALL_QUES_SETORIENTATION = "setOrientation";
    public static final String LELE_ENLIGHTEN_ALL_QUES_ONWEBGLCONTEXTLOST = "onWebglContextLost";

    public static final String LELE_AFTERCLASS_TAKE_PHOTO = "lele_afterClass_takePhoto";
    public static final String LELE_AFTERCLASS_SELECT_IMAGE = "selectImage";

}
