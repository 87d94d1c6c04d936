/*
 * Holds the string names shared by native code and the web page across their JS bridge. These are
 * the common message keys command, param and id, the commands native sends into the page, the
 * commands and events the page sends back, and the notify types and sub-values that travel with
 * some of them. Every field is a public static final String, so callers send or compare these
 * exact values, and any change on one side must be matched on the other.
 */
package com.tormetra.lele.enlighten.stage.api;

/**
 * web 与 native js交互约定
 */
public class EnlightenStageJsConstant {

    //js公用参数
    public static final String COMMAND = "command";
    /**
     * COMMAND, PARAM and ID are the common parameter keys of a bridge message, unlike the command
     * values that follow.
     */
    public static final String PARAM = "param";
    public static final String ID = "id";

    //====================================native 调用js=======================================

    /** 加载web页面 */
    public static final String LOAD_PAGE = "loadAPage";

    /** 多page共享一个webview时，切换页面 */
    public static final String PRE_LOAD_PAGE = "preloadAPage";

    /** 切换当前页面至空白页 */
    public static final String PAGE_TO_BLANK = "pageToBlank";

    /** 向web局端发送局端消息POMELO数据 */
    public static final String COMMAND_TYPE_SENDROOMITSMESSAGE = "sendRoomItsMessage";

    /** 向课件端发送message数据 */
    public static final String COMMAND_TYPE_POSTTEACHERPOMELOMESSAGE = "postTeacherPomeloMessage";

    /** 切换页面 */
    public static final String COMMAND_TYPE_SETPAGEID = "setPageId";

    public static final String COMMAND_TYPE_GETINITPARAM = "getInitParam";

    public static final String COMMAND_TYPE_ITSINFO = "itsStatusInfo";

    /** 发送照片选择结果 */
    public static final String COMMAND_TYPE_UPLOADIMAGES = "uploadImages";

    /** 切换页面成功后，返回web页信息 */
    public static final String COMMAND_TYPE_SETPAGEIDRESULT = "setPageIdResult";

    // 云控消息
    public final static String COMMAND_TYPE_ON_EVENT_INJECT_PAUSEORRESUME_GAME_TO_MCC = "pauseOrResumeGame";

    //点睛 native 往web 注入交互数据
    public final static String COMMAND_TYPE_ON_EVENT_INJECT_INTERACT_DATA_TO_MCC = "onInteractAction";

    //老课件资源检测 native 往web 完成资源检测
    public final static String COMMAND_TYPE_CHECK_RESOURCE = "checkResource";
    //结课的事件
    public final static String COMMAND_TYPE_COURSEWARE_PLAYOVER = "coursewarePlayOver";

    //====================================web 调用native js=======================================
    /** 向课件SDK发出指令 */
    public static final String COMMAND_TYPE_CHANGEGAMEPAGE = "changeGamePage";

    /** 开始计时 */
    public static final String ENTER_REST_STATE = "enterRestState";

    /** 结束计时 */
    public static final String CANCEL_REST_STATE = "cancelRestState";

    /** 提交客观题答案 */
    public static final String COMMAND_TYPE_COMMITANSWERRESULT = "commitAnswerResult";

    /** 切换成前台可视化状态 */
    public static final String COMMAND_TYPE_VISIBILITY_NAVBAR = "visibilityNavBar";

    public static final String COMMAND_TYPE_READY = "ready";

    /** 首滞资源加载完毕 */
    public static final String COMMAND_TYPE_ON_EVENT_COURSEREADY = "courseWareReady";
    /** 老课件资源加载完毕后发这个 */
    public static final String COMMAND_TYPE_ON_EVENT_COURSEWARELOAD = "coursewareLoad";

    /** 老课件资源加载进度 */
    public static final String COMMAND_TYPE_ON_EVENT_LOADINGPROGRESS = "loadingProgress";

    /** page loadpage 失败时，发送onevent:error */
    public static final String COMMAND_TYPE_ON_EVENT_ERROR = "error";

    public static final String COMMAND_TYPE_ON_EVENT_STATUSCHANGE = "statusChange";

    /**
     * game_over uses an underscore, unlike most of the camelCase values here, and answer_sync_send
     * below does the same; both must keep that exact spelling.
     */
    public static final String COMMAND_TYPE_ON_EVENT_GAME_OVER = "game_over";

    /** gamestart消息，通过onevent传过来 */
    public static final String COMMAND_TYPE_GAMESTART = "gameStart";
    /**
     * gameAuthorizeSuccess and cancelAuthorizeSuccess are separate values for a granted and a
     * cancelled authorization.
     */
    public static final String COMMAND_TYPE_ON_EVENT_GAME_AUTHOR = "gameAuthorizeSuccess";

    public static final String COMMAND_TYPE_ON_EVENT_CANCEL = "cancelAuthorizeSuccess";

    /** 授权视频播放开始或者暂停 mediaplay */
    public static final String COMMAND_TYPE_ON_EVENT_MEDIAPLAY = "mediaPlay";
    /**
     * pause and play are sub-values that go with the mediaPlay event above, not commands of their
     * own.
     */
    public static final String COMMAND_MEDIA_PAUSE = "pause";
    public static final String COMMAND_MEDIA_PLAY = "play";
    /**
     * authorizePlay and cancelAuthorize below are the notify types for authorized playback, and
     * their personal variants appear further down.
     */
    public static final String NOTIFYTYPE_AUTHORIZEPLAY = "authorizePlay";

    public static final String COMMAND_TYPE_ON_EVENT_USELOCALGAME = "useLocalGame";
    public static final String NOTIFYTYPE_AUTHORI_CANCLE = "cancelAuthorize";

    /** 外部设置步骤完成 */
    public static final String COMMAND_TYPE_ON_EVENT_CATALOGUECHANGE = "catalogueChange";

    /** 当前页面变化及当前页面游戏信息 **/
    public static final String COMMAND_TYPE_ON_EVENT_CURRENTPAGECHANGE = "currentPageChange";
    /**
     * Listed with currentPageChange under the heading for the current page and its game info.
     */
    public static final String COMMAND_TYPE_ON_EVENT_CURRENTPAGEGAMEINFO = "currentPageGameInfo";

    /** 获取缓存的数据 */
    public static final String COMMAND_TYPE_GETALLSTOREDDATA = "getAllStoredData";
    /**
     * getStoredData and getStoredDataByKey share the fetch-cached-data heading with
     * getAllStoredData, and storeData below is the write side.
     */
    public static final String COMMAND_TYPE_GETSTOREDDATA = "getStoredData";
    public static final String COMMAND_TYPE_GETSTOREDDATABYKEY = "getStoredDataByKey";
    /** 存储数据 */
    public static final String COMMAND_TYPE_STOREDATA = "storeData";

    public static final String NOTIFYTYPE_RECONNECT = "handleReconnected";

    /**
     * pageLoadStart and pageLoadEnd are separate values for the start and the end of a page load.
     */
    public static final String COMMAND_PAGE_LOAD_START = "pageLoadStart";

    public static final String COMMAND_PAGE_LOAD_END = "pageLoadEnd";

    public static final String NOTIFYTYPE_MESSAGE = "handleRoomItsMessage";

    public static final String NOTIFYTYPE_GETITSINFO = "getItsStatusInfo";

    //=======================通过js带过来的命令=========================
    public static final String COMMAND_TYPE_SET_DATA_POINT = "setDataPoint";

    /**
     * setGameFPS and playbackRate belong with setDataPoint in the group of commands carried in
     * through JS.
     */
    public static final String COMMAND_SETGAME_FPS = "setGameFPS";
    public static final String COMMAND_TIMES_SPEED = "playbackRate";

    public static final String COMMAND_TYPE_ON_EVENT_GETCLOUDCONTROL = "getCloudControl";

    /** 获取个人授权视频播放状态 */
    public static final String COMMAND_TYPE_ON_EVENT_PERSONALAUTHORIZESTATUS = "getPersonalAuthorizeStatus";
    /**
     * These are the personal counterparts of authorizePlay and cancelAuthorize, grouped with the
     * getPersonalAuthorizeStatus query above.
     */
    public static final String NOTIFYTYPE_PERSONAL_AUTHORIZEPLAY = "personalAuthorizePlay";
    public static final String NOTIFYTYPE_PERSONAL_AUTHORICANCLE = "personalCancelAuthorize";

    /** 局端消息 */
    public static final String COMMAND_TYPE_ON_EVENT_SYNC_SEND = "answer_sync_send";

    public static final String COMMAND_TYPE_ON_EVENT_STOREMCCQUOTA = "storeMccQuota";

    /** 重新加载ITS */
    public static final String NOTIFYTYPE_RELOADITS = "reloadIts";

    /**调整课件的大小*/
    public static final String NOTIFYTYPE_RESIZECW = "onCourseWareSizeChanged";

    /**
     * This equals the FeAction name on StageSetNextPageIdWebAction, just as gameStart and
     * onWebglContextLost equal the names on the start handler and the WebGL-context-lost handler.
     */
    public static final String COMMAND_TYPE_SETNEXTPAGEID = "setNextPageId";

    /**web 需要模拟一个点击效果时使用*/
    public static final String COMMAND_TYPE_SIMULATE_CLICK_WEBVIEW = "silentClickMe";

    /** 往mcc注入onEvent自定义事件 */
    public static final String COMMAND_TYPE_ON_EVENT = "onEvent";

    /** WebglContextLost事件 */
    public static final String COMMAND_TYPE_WEBGL_CONTEXT_LOST = "onWebglContextLost";

    /** interractionclick事件 */
    public static final String COMMAND_TYPE_COMMIT_GAMEINTERACTIONCLICK = "onInteractionClick";

    /** SDK初始化进度 */
    public static final String COMMAND_TYPE_ON_EVENT_SDK_INIT_PROGRESS = "SDKInitProgress";


    /** sdk层面向mcc注入写日志事件 */
    public static final String COMMAND_TYPE_WRITE_LOG = "writeLog";

    /** 页面渲染完成 */
    public static final String COMMAND_TYPE_ON_EVENT_PAGERENDERED = "pageRendered";

    /** 获取新目录树结构教材 */
    public static final String COMMAND_TYPE_ON_EVENT_GETCATALOGUEINFO = "getCatalogueInfo";

}
