/*
 * String constants used in exchanges with JavaScript: key names, commands, notifications and event
 * values. Each value is matched as an exact, case-sensitive string, so a value can change only
 * together with the page side, while a constant's Java name can be renamed freely. These are
 * compile-time constants, so Java copies their values into every class that reads them, and a
 * changed value takes effect there only after those classes are recompiled.
 */
package com.tormetra.lele.enlighten.courseware.api;

/**
 * @description 与js交互包含的字段
 */
public class EnlightenJsConstant {
    /**
     * These five carry no COMMAND_TYPE or NOTIFYTYPE prefix; PRE_LOAD_PAGE and LOAD_PAGE hold
     * preloadAPage and loadAPage, which differ only by the pre prefix.
     */
    public static final String COMMAND = "command";
    public static final String PARAM = "param";
    public static final String ID = "id";
    public static final String PRE_LOAD_PAGE = "preloadAPage";
    public static final String LOAD_PAGE = "loadAPage";

    public static final String PAGE_TO_BLANK = "pageToBlank";

    /**
     * The value sent or compared is playbackRate, not the constant name; several constants in this
     * file differ this way, so search by value when tracing one through page code.
     */
    public static final String COMMAND_TIMES_SPEED = "playbackRate"; //播放倍速
    public static final String COMMAND_MEDIA_PLAY = "play"; //播放
    public static final String COMMAND_MEDIA_PAUSE = "pause"; //暂停
    public static final String COMMAND_PAGE_LOAD_START = "pageLoadStart"; //开始加载
    public static final String COMMAND_PAGE_LOAD_END = "pageLoadEnd"; //结束加载
    public static final String COMMAND_SETGAME_FPS = "setGameFPS"; //设置游戏的帧率

    public static final String COMMAND_TYPE_COMMITANSWERRESULT = "commitAnswerResult"; //上传答案
    public static final String COMMAND_TYPE_COMMIT_GAMEINTERACTIONCLICK = "onInteractionClick"; //交互
    public static final String COMMAND_TYPE_CHECK_RESOURCE = "checkResource"; //检查H5加载资源
    public static final String COMMAND_TYPE_WRITE_LOG = "writeLog"; //打log
    /**
     * The value silentClickMe shares no words with its constant name.
     */
    public static final String COMMAND_TYPE_SIMULATE_CLICK_WEBVIEW = "silentClickMe"; //主动点击
    public static final String COMMAND_TYPE_PLAYORPAUSE = "playOrPause"; //通知课件播放或者暂停
    public static final String COMMAND_TYPE_COURSEWARE_PLAYOVER = "coursewarePlayOver"; //课件播放完毕消息
    public static final String COMMAND_TYPE_WEBGL_CONTEXT_LOST = "onWebglContextLost"; //课件GL Context丢失
    public static final String COMMAND_TYPE_SETPAGEID = "setPageId"; //native通知h5跳转到指定页码
    public static final String COMMAND_TYPE_SETPAGEIDRESULT = "setPageIdResult"; //h5通知native获取页码消息
    /**
     * These two have no comments; their values are their names written in camel case without
     * underscores.
     */
    public static final String COMMAND_TYPE_POSTTEACHERPOMELOMESSAGE = "postTeacherPomeloMessage";
    public static final String COMMAND_TYPE_SENDROOMITSMESSAGE = "sendRoomItsMessage";

    public static final String COMMAND_TYPE_STOREDATA = "storeData"; //存储数据
    public static final String COMMAND_TYPE_GETSTOREDDATA = "getStoredData"; //客户端获取保存数据
    public static final String COMMAND_TYPE_GETALLSTOREDDATA = "getAllStoredData"; //所有的存储数据
    public static final String COMMAND_TYPE_GETSTOREDDATABYKEY = "getStoredDataByKey"; //根据key获取存储数据
    public static final String COMMAND_TYPE_GETINITPARAM = "getInitParam"; //获取初始化参数
    public static final String COMMAND_TYPE_SETNEXTPAGEID = "setNextPageId";
    public static final String COMMAND_TYPE_UPLOADIMAGES = "uploadImages";

    public static final String COMMAND_TYPE_SET_DATA_POINT = "setDataPoint"; // 打日志
    public static final String COMMAND_TYPE_VISIBILITY_NAVBAR = "visibilityNavBar"; // 显示或隐藏 js 工具栏
    public static final String COMMAND_TYPE_ON_EVENT = "onEvent";

    public static final String COMMAND_TYPE_ITSINFO = "itsStatusInfo";//发送主课消息给外层h5(addon)

    /**
     * In this group names and values diverge, for example NOTIFYTYPE_MESSAGE holds
     * handleRoomItsMessage and NOTIFYTYPE_RESIZECW holds onCourseWareSizeChanged.
     */
    public static final String NOTIFYTYPE_RECONNECT = "handleReconnected";
    public static final String NOTIFYTYPE_MESSAGE = "handleRoomItsMessage";
    public static final String NOTIFYTYPE_AUTHORIZEPLAY = "authorizePlay";
    public static final String NOTIFYTYPE_AUTHORI_CANCLE = "cancelAuthorize";
    public static final String NOTIFYTYPE_PERSONAL_AUTHORIZEPLAY = "personalAuthorizePlay";
    public static final String NOTIFYTYPE_PERSONAL_AUTHORICANCLE = "personalCancelAuthorize";
    public static final String NOTIFYTYPE_GETITSINFO = "getItsStatusInfo";
    public static final String NOTIFYTYPE_RELOADITS = "reloadIts";
    public static final String NOTIFYTYPE_RESIZECW = "onCourseWareSizeChanged";
    /**
     * These two carry no prefix yet sit with the notification values; their values are their names
     * in camel case.
     */
    public static final String ENTER_REST_STATE = "enterRestState";
    public static final String CANCEL_REST_STATE = "cancelRestState";

    //JS与NATIVE的回调标识
    public static final String COMMAND_TYPE_ON_EVENT_CATALOGUECHANGE = "catalogueChange";
    /**
     * Value styles are mixed in this group: SDKInitProgress starts with upper case while
     * answer_sync_send and game_over use underscores, so copy each value exactly instead of
     * deriving it from the name.
     */
    public static final String COMMAND_TYPE_ON_EVENT_SDK_INIT_PROGRESS = "SDKInitProgress";
    public static final String COMMAND_TYPE_ON_EVENT_PAGERENDERED = "pageRendered";
    public static final String COMMAND_TYPE_ON_EVENT_STATUSCHANGE = "statusChange";
    public static final String COMMAND_TYPE_ON_EVENT_COURSEREADY = "courseWareReady";
    public static final String COMMAND_TYPE_ON_EVENT_ERROR = "error";
    public static final String COMMAND_TYPE_ON_EVENT_STOREMCCQUOTA = "storeMccQuota";
    public static final String COMMAND_TYPE_ON_EVENT_MEDIAPLAY = "mediaPlay";
    public static final String COMMAND_TYPE_ON_EVENT_LOADINGPROGRESS = "loadingProgress";
    public static final String COMMAND_TYPE_ON_EVENT_PERSONALAUTHORIZESTATUS = "getPersonalAuthorizeStatus";
    public static final String COMMAND_TYPE_ON_EVENT_CANCEL = "cancelAuthorizeSuccess";
    public static final String COMMAND_TYPE_ON_EVENT_CURRENTPAGEGAMEINFO = "currentPageGameInfo";
    public static final String COMMAND_TYPE_ON_EVENT_COURSEWARELOAD = "coursewareLoad";
    public static final String COMMAND_TYPE_ON_EVENT_GETCATALOGUEINFO = "getCatalogueInfo";
    public static final String COMMAND_TYPE_ON_EVENT_GETCLOUDCONTROL = "getCloudControl";
    /**
     * The two INJECT constants mention MCC only in their Java names; their values,
     * pauseOrResumeGame and onInteractAction, carry no such marker.
     */
    public static final String COMMAND_TYPE_ON_EVENT_INJECT_PAUSEORRESUME_GAME_TO_MCC = "pauseOrResumeGame";
    public static final String COMMAND_TYPE_ON_EVENT_INJECT_INTERACT_DATA_TO_MCC = "onInteractAction";
    public static final String COMMAND_TYPE_ON_EVENT_GAME_AUTHOR = "gameAuthorizeSuccess";
    public static final String COMMAND_TYPE_ON_EVENT_CURRENTPAGECHANGE = "currentPageChange";
    public static final String COMMAND_TYPE_ON_EVENT_SYNC_SEND = "answer_sync_send";
    public static final String COMMAND_TYPE_ON_EVENT_USELOCALGAME = "useLocalGame";
    public static final String COMMAND_TYPE_ON_EVENT_GAME_OVER = "game_over";
}
