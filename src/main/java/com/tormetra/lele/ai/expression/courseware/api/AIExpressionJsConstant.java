/*
 * Holds the string names that native code and the courseware page use for their messages: the
 * field names of a message, the commands the page sends to native code, and the notify names
 * native code pushes to the page. The values travel as raw strings, so each must match exactly,
 * including case, what the page sends or expects. Renaming a Java constant is harmless, but
 * changing its value breaks that message. For example, AIExpressionWebView passes
 * NOTIFYTYPE_RESIZECW and NOTIFYTYPE_RELOADITS to JsInteractionManager and dispatches incoming
 * messages by the command string they carry.
 */
package com.tormetra.lele.ai.expression.courseware.api;

/**
 * Holds only static final strings; nothing here is created or changes at run time, so the class is
 * used only through its fields.
 */
public class AIExpressionJsConstant {
    /**
     * webView JS 交互常量设置
     */
    public final static String COMMAND = "command";
    /**
     * Together with COMMAND and ID, this is one of the only names here that is not a message type.
     */
    public final static String PARAM = "param";
    public final static String ID = "id";
    /**
     * webView web层回调Native层消息
     */
    public final static String COMMAND_TYPE_GETINITPARAM = "getInitParam";
    public final static String COMMAND_TYPE_COMMITANSWERRESULT = "commitAnswerResult";
    public final static String COMMAND_TYPE_SETPAGEIDRESULT = "setPageIdResult";
    public final static String COMMAND_TYPE_CHANGEGAMEPAGE = "changeGamePage";
    public final static String COMMAND_TYPE_SETALLSYNCDATA = "setAllSyncData";
    public final static String COMMAND_TYPE_READY = "ready";
    public final static String COMMAND_TYPE_GETSTOREDDATA = "getStoredData";
    public final static String COMMAND_TYPE_GETSTOREDDATABYKEY = "getStoredDataByKey";
    public final static String COMMAND_TYPE_STOREDATA = "storeData";
    public final static String COMMAND_TYPE_GETALLSTOREDDATA = "getAllStoredData";
    public final static String COMMAND_TYPE_GAMESTART = "gameStart";
    /**
     * The value does not spell the constant's name, so search by the value "silentClickMe" when
     * tracing this message.
     */
    public final static String COMMAND_TYPE_SIMULATE_CLICK_WEBVIEW = "silentClickMe";//模拟webView点击
    /**
     * The value is "onInteractionClick", not a form of the constant's name, and the page matches
     * on the value.
     */
    public final static String COMMAND_TYPE_COMMIT_GAMEINTERACTIONCLICK = "onInteractionClick";
    public final static String COMMAND_TYPE_SET_DATA_POINT = "setDataPoint";

    /**
     * htHammer 的初始化 API
     */
    public final static String COMMAND_TYPE_ON_EVENT =  "onEvent";
    /**
     * These three page-loading names lack the COMMAND_TYPE_ prefix used around them, but they sit
     * in the same group.
     */
    public final static String LOAD_PAGE = "loadAPage";
    public final static String PRE_LOAD_PAGE = "preloadAPage";
    public final static String PAGE_TO_BLANK= "pageToBlank";
    public final static String COMMAND_TYPE_SETNEXTPAGEID = "setNextPageId";
    public final static String COMMAND_TYPE_SETISMASTER = "setIsMaster";
    public final static String COMMAND_TYPE_SETPAGEID = "setPageId";
    public final static String COMMAND_TYPE_PASSIVESTOPGAME = "passiveStopGame";
    public final static String COMMAND_TYPE_ON_EVENT_USELOCALGAME = "useLocalGame";
    public final static String COMMAND_TYPE_COURSEWARE_PLAYOVER = "coursewarePlayOver";
    public final static String COMMAND_TYPE_ON_EVENT_GETCATALOGUEINFO = "getCatalogueInfo";
    public final static String COMMAND_TYPE_POSTTEACHERPOMELOMESSAGE = "postTeacherPomeloMessage";
    public final static String COMMAND_TYPE_ON_EVENT_COURSEWARELOAD = "coursewareLoad";


    /**
     * 小程序，真实课H5与webView交互命令
     */
    public final static String COMMAND_GAME_SEEK = "seek";
    public final static String COMMAND_MEDIA_PLAY = "play";
    public final static String COMMAND_MEDIA_PAUSE = "pause";
    public final static String COMMAND_TIMES_SPEED = "playbackRate";//倍速设置的命令type
    public final static String COMMAND_SETGAME_FPS = "setGameFPS";
    //H5告示 Native 客户端开始加载课件
    public final static String COMMAND_PAGE_LOAD_START = "pageLoadStart";
    //H5告示 Native 客户端开始加载课件结束
    public final static String COMMAND_PAGE_LOAD_END = "pageLoadEnd";
    //H5告示Native 客户端，H5页面渲染完毕
    public final static String COMMAND_TYPE_ON_EVENT_PAGERENDERED = "pageRendered";
    //H5平台 License 校验接口
    public final static String COMMAND_TYPE_ON_EVENT_GETCLOUDCONTROL = "getCloudControl";
    //H5平台 加载资源，进度告知接口
    public final static String COMMAND_TYPE_ON_EVENT_LOADINGPROGRESS= "loadingProgress";
    public final static String COMMAND_TYPE_ON_EVENT_STOREMCCQUOTA= "storeMccQuota";


    //******************************  低层主动向 H5 尝试发送消息   (开始) *****************************************
    public final static String COMMAND_TYPE_ITSINFO = "itsStatusInfo";
    public final static String NOTIFYTYPE_GETITSINFO = "getItsStatusInfo";

    public final static String COMMAND_TYPE_DIALOGUEANSWERRESULT= "dialogueAnswerResult";

    /**
     * 发送答题数据（开始）
     */
    public final static String COMMAND_TYPE_SEND_EVENT_DATA = "sendEventData";
    /**
     * Unlike most values here, this one is snake_case ("answer_sync_send"), so keep the
     * underscores when matching it.
     */
    public final static String COMMAND_TYPE_ON_EVENT_SYNC_SEND = "answer_sync_send";
    /**
     * 发送答题数据（结束）
     */


    /**
     * 学习中心低层主动向fe发送状态改变接口（开始）
     */
    public final static String COMMAND_TYPE_SEND_SYNC_DATA = "sendSyncData";
    public final static String COMMAND_TYPE_SENDROOMITSMESSAGE = "sendRoomItsMessage";
    public final static String NOTIFYTYPE_MESSAGE = "handleRoomItsMessage";
    /**
     * AIExpressionWebView.reloadIts and resizeCW pass this name and NOTIFYTYPE_RESIZECW as the
     * first argument of JsInteractionManager.sendMessageToJs.
     */
    public final static String NOTIFYTYPE_RELOADITS = "reloadIts";
    public final static String NOTIFYTYPE_RESIZECW = "onCourseWareSizeChanged";
    public final static String NOTIFYTYPE_RECONNECT = "handleReconnected";
    /**
     * 学习中心低层主动向fe发送状态改变接口（结束）
     */

    /**
     * 学习中心 web 层文字转语音接口
     */
    public final static String COMMAND_TYPE_TRANSFERTEXT = "transferText";

    //课堂端，加载资源，进度告知接口
    public final static String COMMAND_TYPE_ON_EVENT_SDK_INIT_PROGRESS= "SDKInitProgress";
    //课堂端，场景切换前，告知REST接口，处于某种业务态，需等待调用cancelRestState
    public final static String ENTER_REST_STATE = "enterRestState";
    //课堂端，告知REST接口，可以进行切换
    public final static String CANCEL_REST_STATE = "cancelRestState";
    //H5平台 发生异常
    public final static String COMMAND_TYPE_ON_EVENT_ERROR= "error";
    /**
     * This value starts with lower-case "courseWare", while
     * COMMAND_TYPE_ON_EVENT_SDK_INIT_PROGRESS above starts with capitals ("SDKInitProgress"). Case
     * matters here because matching is on the exact string.
     */
    public final static String COMMAND_TYPE_ON_EVENT_COURSEREADY= "courseWareReady";
    //H5平台 获取到绘本信息
    public final static String COMMAND_TYPE_ON_EVENT_CATALOGUECHANGE = "catalogueChange";
    public final static String COMMAND_TYPE_VISIBILITY_NAVBAR = "visibilityNavBar";
    public final static String COMMAND_TYPE_ON_EVENT_PERSONALAUTHORIZESTATUS= "getPersonalAuthorizeStatus";
    public final static String COMMAND_TYPE_ON_EVENT_CANCEL = "cancelAuthorizeSuccess";
    public final static String COMMAND_TYPE_ON_EVENT_GAME_AUTHOR = "gameAuthorizeSuccess";
    /**
     * This is another snake_case value ("game_over") among camelCase neighbours.
     */
    public final static String COMMAND_TYPE_ON_EVENT_GAME_OVER = "game_over";
    /**
     * "cancelAuthorize" here and "cancelAuthorizeSuccess" in COMMAND_TYPE_ON_EVENT_CANCEL differ
     * only by their suffix, so one must not be used in place of the other.
     */
    public final static String NOTIFYTYPE_AUTHORI_CANCLE = "cancelAuthorize";
    public final static String NOTIFYTYPE_AUTHORIZEPLAY = "authorizePlay";
    public final static String NOTIFYTYPE_PERSONAL_AUTHORIZEPLAY = "personalAuthorizePlay";
    public final static String NOTIFYTYPE_PERSONAL_AUTHORICANCLE= "personalCancelAuthorize";
    //H5平台 切换游戏page
    public final static String COMMAND_TYPE_ON_EVENT_CURRENTPAGECHANGE = "currentPageChange";
    public final static String COMMAND_TYPE_ON_EVENT_CURRENTPAGEGAMEINFO = "currentPageGameInfo";
    public final static String COMMAND_TYPE_UPLOADIMAGES = "uploadImages";
    public final static String COMMAND_TYPE_CHECK_RESOURCE = "checkResource";
    public final static String COMMAND_TYPE_ON_EVENT_STATUSCHANGE = "statusChange";
    public final static String COMMAND_TYPE_ON_EVENT_MEDIAPLAY= "mediaPlay";
    //通用WebView传递数据到MCC
    public final static String COMMAND_TYPE_ON_EVENT_INJECT_PAUSEORRESUME_GAME_TO_MCC = "pauseOrResumeGame";
    /**
     * The value "onInteractAction" is close to "onInteractionClick" in
     * COMMAND_TYPE_COMMIT_GAMEINTERACTIONCLICK, but the two are different names.
     */
    public final static String COMMAND_TYPE_ON_EVENT_INJECT_INTERACT_DATA_TO_MCC = "onInteractAction";


    /**
     * 系统课新增接口
     */
    //Voxel 中断边录边传
    public final static String COMMAND_TYPE_DISCONTINUESPEECH = "discontinueSpeech";
    //Voxel 开始边录边传
    public final static String COMMAND_TYPE_STARTSPEECH = "startSpeech";
    //Voxel 停止边录边传
    public final static String COMMAND_TYPE_ENDSPEECH = "endSpeech";
    //voxel 报错
    public final static String COMMAND_TYPE_AILINKBROKEN = "aiLinkBroken";
    //WebGLContextLost
    public final static String COMMAND_TYPE_WEBGL_CONTEXT_LOST= "onWebglContextLost";
    /**
     * Nothing in the class relies on field order, so a new name can go anywhere.
     */
    public final static String COMMAND_TYPE_WRITE_LOG = "writeLog";

}
