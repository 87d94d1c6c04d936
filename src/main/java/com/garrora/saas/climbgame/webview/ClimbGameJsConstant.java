/*
 * String names shared by the native side and the page: bridge handler names and message event
 * names for the climb game bridge.
 */
package com.garrora.saas.climbgame.webview;

public class ClimbGameJsConstant {

    /**
     * Handler name on the page side that ClimbGameBridgeWebView.callHandler(String) sends native
     * messages to.
     */
    public static final String LELE_H5REGISTERHANDLER = "h5RegisterHandler";
    public static final String LELE_AFTERCLASS_GETCONFIG = "lele_afterClass_getConfig";
    public static final String LELE_AFTERCLASS_SHOWPAGE = "lele_afterClass_showPage";
    public static final String LELE_AFTERCLASS_SELECT_IMAGE = "selectImage";
    public static final String LELE_AFTERCLASS_TAKE_PHOTO = "lele_afterClass_takePhoto";
    public static final String LELE_AFTERCLASS_SHARE = "lele_afterClass_share";

    public static final String LELE_AFTERCLASS_READY = "onReady";
    public static final String CLIMB_GAME_RETRY = "climb_game_reload";

    public static final String LELE_AFTERCLASS_GETCONFIG_V2 = "getConfig";
    public static final String LELE_AFTERCLASS_PERMISSION = "lele_afterClass_permission";
    public static final String LELE_AFTERCLASS_STARTSPEECHEVALUATOR = "lele_afterClass_startSpeechEvaluator";
    public static final String LELE_AFTERCLASS_CANCELSPEECHEVALUATOR = "lele_afterClass_cancelSpeechEvaluator";
    public static final String LELE_AFTERCLASS_STOPSPEECHEVALUATOR = "lele_afterClass_stopSpeechEvaluator";

    public static final String LELE_AFTERCLASS_BACK = "lele_afterClass_back";
    /**
     * Registered by ClimbGameBridgeWebView as a bridge handler; any message sent to it makes the
     * host's initBackPress run on the main thread.
     */
    public static final String LELE_AFTERCLASS_BACK_CONFIRM = "backWebViewConfirm";

    public static final String LELE_AFTERCLASS_BEGIN_TASK = "beginTask";
    public static final String LELE_AFTERCLASS_CANCEL_TASK = "cancelTask";
    public static final String LELE_AFTERCLASS_TASK_UPLOADING = "taskUploading";
    public static final String LELE_AFTERCLASS_TASK_FAILED = "taskFailed";
    public static final String LELE_AFTERCLASS_TASK_SUCCESS = "taskSuccess";
}
