/*
 * Holds the string names used in messages between native code and the courseware page in the
 * webview. They cover the message keys (eventName, command, param, id), command names, courseware
 * notification event names, speech-evaluation commands, page-control names and notify types. Each
 * is a public static final String, so Java copies its value into every class that uses it at
 * compile time, and a changed value only takes effect once those classes are recompiled.
 */
package com.garrora.xol.online.courseware.webview;

/**
 * 课件JS需要用到的常量
 */
public class CourseJsConstant {

    public static final String EVENTNAME = "eventName";  // 事件名称
    public static final String COMMAND = "command"; // 命令
    public static final String PARAM = "param"; //参数的json
    public static final String ID = "id";
    /**
     * 命令类型
     */
    public static final String COMMAND_TYPE_EVNENTNAME_SENDGAMEEVENT = "sendGameEvent";
    public static final String COMMAND_TYPE_CHECK_RESOURCE = "checkResource";
    public static final String COMMAND_TYPE_EVNENTNAME_RECORDING = "recording";
    public static final String COMMAND_TYPE_WRITE_LOG = "writeLog";
    /**
     * The value is storeMccQuota, which the field name does not suggest; only the string value
     * travels in a message, so that is what any match is made against.
     */
    public static final String COMMAND_TYPE_DESTROYED = "storeMccQuota";
    public static final String COMMAND_TYPE_GETSTOREDDATABYKEY = "getStoredDataByKey";//根据key获取数据
    public static final String COMMAND_TYPE_STOREDATA = "storeData"; //存储数据
    public static final String COMMAND_TYPE_GETALLSTOREDDATA = "getAllStoredData";//获取全部数据
    /**
     * Upper case with underscores, unlike the camelCase values around it; it is held as this exact
     * literal.
     */
    public static final String COMMAND_TYPE_E_GAME_ERROR = "E_GAME_ERROR"; //游戏相关错误
    public static final String COMMAND_TYPE_ON_EVENT_MEDIAPLAY = "mediaPlay";//视频播放
    public static final String COMMAND_TYPE_ON_EVENT_SDK_INIT_PROGRESS = "SDKInitProgress";//SDK初始化进度
    public static final String COMMAND_TYPE_SET_DATA_POINT = "setDataPoint";
    public static final String ON_WEBGL_CONTEXT_LOST = "onWebglContextLost"; //webgl上下文丢失通知
    /**
     * 课件通知事件
     */
    public static final String COMMAND_TYPE_ON_EVENT = "onEvent";
    public static final String COMMAND_TYPE_ON_EVENT_LOADINGPROGRESS = "loadingProgress";
    public static final String COMMAND_TYPE_ON_EVENT_PAGERENDERED = "pageRendered";
    public static final String COMMAND_TYPE_ON_EVENT_CURRENTPAGECHANGE = "currentPageChange";
    public static final String COMMAND_TYPE_ON_EVENT_CATALOGUECHANGE = "catalogueChange";
    public static final String COMMAND_TYPE_ON_EVENT_STATUSCHANGE = "statusChange";
    /**
     * The value is the bare word error, distinct from the E_GAME_ERROR command value above.
     */
    public static final String COMMAND_TYPE_ON_EVENT_ERROR = "error";
    public static final String COMMAND_TYPE_ON_EVENT_USELOCALGAME = "useLocalGame";
    public static final String COMMAND_TYPE_ON_EVENT_COURSEWARELOAD = "coursewareLoad";
    public static final String COMMAND_TYPE_ON_EVENT_CURRENTPAGEGAMEINFO = "currentPageGameInfo";
    /**
     * It is named like an event, but its value is getPersonalAuthorizeStatus.
     */
    public static final String COMMAND_TYPE_ON_EVENT_PERSONALAUTHORIZESTATUS = "getPersonalAuthorizeStatus";
    public static final String COMMAND_TYPE_ON_EVENT_SYNC_SEND = "answer_sync_send";
    public static final String COMMAND_TYPE_ON_EVENT_GAME_OVER = "game_over";


    public static final String COMMAND_TYPE_ITSINFO = "itsStatusInfo";
    public static final String COMMAND_TYPE_SENDROOMITSMESSAGE = "sendRoomItsMessage";
    public static final String COMMAND_TYPE_GETINITPARAM = "getInitParam";
    public static final String COMMAND_TYPE_GETCATALOGUEINFO = "getCatalogueInfo";

    public static final String COMMAND_TYPE_ON_EVENT_GAME_AUTHOR = "gameAuthorizeSuccess";
    public static final String COMMAND_TYPE_ON_EVENT_CANCEL = "cancelAuthorizeSuccess";

    /**
     * These four are the speech-evaluation commands. The permission one has the value
     * permissionDeniedHandler and does not follow the SpeechEvaluator wording of the other three.
     */
    public static final String COMMAND_TYPE_SPEECHEVALUATOR_START = "startSpeechEvaluator";
    public static final String COMMAND_TYPE_SPEECHEVALUATOR_CANCEL = "cancelSpeechEvaluator";
    public static final String COMMAND_TYPE_SPEECHEVALUATOR_PERMISSION = "permissionDeniedHandler";
    public static final String COMMAND_TYPE_SPEECHEVALUATOR_STOP = "stopSpeechEvaluator";

    public static final String PRE_LOAD_PAGE = "preloadAPage"; //预加载课件
    public static final String LOAD_PAGE = "loadAPage"; //加载课件
    public static final String ENTER_REST_STATE = "enterRestState";
    public static final String CANCEL_REST_STATE = "cancelRestState";
    public static final String PAGE_TO_BLANK = "pageToBlank"; //切换空白
    public static final String REFRESH = "beforeDestroy"; //告诉h5销毁，重新刷新页面
    public static final String WEBVIEW_VISIBLE = "webviewVisible"; //告诉h5，课件页面初始化完成

    /**
     * The NOTIFYTYPE values are a separate set from the commands. getItsStatusInfo here differs
     * from itsStatusInfo in COMMAND_TYPE_ITSINFO, so the two constants are not interchangeable.
     */
    public static final String NOTIFYTYPE_GETITSINFO = "getItsStatusInfo";
    public static final String NOTIFYTYPE_RELOADITS = "reloadIts";
    public static final String NOTIFYTYPE_RESIZECW = "resizeCW";
    public static final String NOTIFYTYPE_RECONNECT = "handleReconnected";
    public static final String NOTIFYTYPE_MESSAGE = "handleRoomItsMessage";
    public static final String NOTIFYTYPE_AUTHORIZEPLAY = "authorizePlay";
    public static final String NOTIFYTYPE_PERSONAL_AUTHORIZEPLAY = "personalAuthorizePlay";
    public static final String NOTIFYTYPE_AUTHORI_CANCLE = "cancelAuthorize";//授权取消
    public static final String NOTIFYTYPE_PERSONAL_AUTHORICANCLE = "personalCancelAuthorize";//授权取消
}
