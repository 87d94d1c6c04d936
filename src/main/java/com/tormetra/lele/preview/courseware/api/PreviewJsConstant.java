/*
 * Holds the string names used in JSON messages exchanged with courseware games over the JS bridge:
 * the envelope keys, the command types a game sends, and the notification types that go the other
 * way. Each value is the literal text carried in a message, as the formats noted below show, so
 * renaming a constant leaves messages unchanged while editing a value changes what is sent or
 * matched. Some values also serve as the name in FeAction annotations, which ties an action class
 * to one command: lele_upload_image_start and onWebglContextLost are used that way.
 */
package com.tormetra.lele.preview.courseware.api;

/**
 * Preview JsBridge 交互常量 jsapi 里分为 *指令* 和 *通知*，*指令* 所有业务方通常关注，但很多时候不希望业务方调用，这时我们会用 *通知* 通常由 lib 或 sdk 层调用并响应
 */
public class PreviewJsConstant {

    /**
     * Envelope keys: command names the message type and param holds its payload object, as in
     * {"command":"setDataPoint", "param":{...}}.
     */
    public static final String COMMAND = "command";
    public static final String PARAM = "param";
    public static final String COMMAND_TIMES_SPEED = "playbackRate";

    // js 消息类型
    //1. 准备就绪
    public static final String COMMAND_TYPE_GETINITPARAM = "getInitParam";
    //2. 游戏各种信息通知给客户端
    public static final String COMMAND_TYPE_ON_EVENT = "onEvent";
    //3. 获取课件目录信息
    public static final String COMMAND_TYPE_ON_EVENT_GETCATALOGUEINFO = "getCatalogueInfo";
    //4. last frame ready 游戏第一帧准备好了
    public static final String COMMAND_TYPE_ON_EVENT_PAGERENDERED = "pageRendered";
    //游戏加载进度通知
    public static final String COMMAND_TYPE_ON_EVENT_LOADINGPROGRESS = "loadingProgress";
    /**
     * The ON_EVENT part of these constant names groups them with onEvent, but the values
     * themselves carry no such prefix, so it is not part of the text in a message.
     */
    public static final String COMMAND_TYPE_ON_EVENT_CURRENTPAGECHANGE = "currentPageChange";
    public static final String COMMAND_TYPE_ON_EVENT_CATALOGUECHANGE = "catalogueChange";
    public static final String COMMAND_TYPE_ON_EVENT_GETCLOUDCONTROL = "getCloudControl";
    public static final String COMMAND_TYPE_ON_EVENT_USELOCALGAME = "useLocalGame";
    /**
     * This value starts with upper-case letters, unlike its neighbours, and Java string equality
     * is case-sensitive, so the casing is part of the value.
     */
    public static final String COMMAND_TYPE_ON_EVENT_SDK_INIT_PROGRESS = "SDKInitProgress";

    public static final String COMMAND_TYPE_ON_EVENT_STATUSCHANGE = "statusChange";
    public static final String COMMAND_TYPE_ON_EVENT_GAME_AUTHOR = "gameAuthorizeSuccess";
    public static final String COMMAND_TYPE_ON_EVENT_PERSONALAUTHORIZESTATUS = "getPersonalAuthorizeStatus";
    public static final String COMMAND_TYPE_POSTTEACHERPOMELOMESSAGE = "postTeacherPomeloMessage";

    //取消授权成功
    public static final String COMMAND_TYPE_ON_EVENT_CANCEL = "cancelAuthorizeSuccess";


    //游戏结束
    public static final String COMMAND_TYPE_ON_EVENT_GAME_OVER = "game_over";
    /**
     * game_over and answer_sync_send use underscores while most values here use camelCase; copy
     * each value exactly rather than normalising its style.
     */
    public static final String COMMAND_TYPE_ON_EVENT_SYNC_SEND = "answer_sync_send";
    // 注入数据监控点 游戏通知客户端 格式： {"command":"setDataPoint", "param":{ "k1":"v1", "k1":"v1" }}
    // FIXME 方法命名有歧义， 注入主要是客户端向游戏发送数据， 但是是游戏自己要求客户端监听埋点
    public static final String COMMAND_TYPE_SET_DATA_POINT = "setDataPoint";
    // 游戏接收互动行为 格式： {"command":"onInteractAction", "param":{ "k1":"v1", "k1":"v1" }}
    public static final String COMMAND_TYPE_ON_EVENT_INJECT_INTERACT_DATA_TO_MCC = "onInteractAction";
    // 游戏暂停或恢复通知 格式： {"command":"pauseOrResumeGame", "param":{ "k1":"v1", "k1":"v1" }}
    public static final String COMMAND_TYPE_ON_EVENT_INJECT_PAUSEORRESUME_GAME_TO_MCC = "pauseOrResumeGame";
    //游戏开启FPS监控
    public static final String COMMAND_SETGAME_FPS = "setGameFPS";

    //游戏写日志到手机
    public static final String COMMAND_TYPE_WRITE_LOG = "writeLog";
    public static final String COMMAND_TYPE_CHECK_RESOURCE = "checkResource";

    //游戏发送房间its消息
    public static final String COMMAND_TYPE_SENDROOMITSMESSAGE = "sendRoomItsMessage";

    //课件加载
    public static final String COMMAND_TYPE_ON_EVENT_COURSEWARELOAD = "coursewareLoad";

    /**
     * courseWareReady has a capital W while coursewareLoad just above does not, and
     * onCourseWareSizeChanged further down follows the capital form; because matching is by exact
     * string, each must be written as it stands.
     */
    public static final String COMMAND_TYPE_ON_EVENT_COURSEREADY = "courseWareReady";

    public static final String COMMAND_TYPE_ON_EVENT_CURRENTPAGEGAMEINFO = "currentPageGameInfo";

    public static final String COMMAND_TYPE_ON_EVENT_ERROR = "error";


    //TODO 后续所有消息命名都要规范
    // 预加载页面指令
    public static final String PRE_LOAD_PAGE = "preloadAPage";
    // 通用加载页面指令
    public static final String LOAD_PAGE = "loadAPage";
    // 通用离开页面指令
    public static final String PAGE_TO_BLANK = "pageToBlank";
    // 课件播完了
    public static final String COMMAND_TYPE_COURSEWARE_PLAYOVER = "coursewarePlayOver";
    public static final String COMMAND_TYPE_ITSINFO = "itsStatusInfo";
    public static final String NOTIFYTYPE_RELOADITS = "reloadIts";
    public static final String NOTIFYTYPE_AUTHORIZEPLAY = "authorizePlay";
    /**
     * getItsStatusInfo shares its stem with the itsStatusInfo command just above; the two are
     * different values and are not interchangeable.
     */
    public static final String NOTIFYTYPE_GETITSINFO = "getItsStatusInfo";
    /**
     * The spelling CANCLE appears only in the constant names, here and in
     * NOTIFYTYPE_PERSONAL_AUTHORICANCLE below; the values read cancelAuthorize and
     * personalCancelAuthorize, so a search for the value finds it under these names.
     */
    public static final String NOTIFYTYPE_AUTHORI_CANCLE = "cancelAuthorize";

    //取消个人授权
    public static final String NOTIFYTYPE_PERSONAL_AUTHORICANCLE = "personalCancelAuthorize";
    //个人授权开启
    public static final String NOTIFYTYPE_PERSONAL_AUTHORIZEPLAY = "personalAuthorizePlay";

    //重连通知
    public static final String NOTIFYTYPE_RECONNECT = "handleReconnected";
    //房间its消息回到js
    public static final String NOTIFYTYPE_MESSAGE = "handleRoomItsMessage";

    // js主动取消授权休息状态
    public static final String CANCEL_REST_STATE = "cancelRestState";
    // js主动进入授权休息状态
    public static final String ENTER_REST_STATE = "enterRestState";

    public static final String NOTIFYTYPE_RESIZECW = "onCourseWareSizeChanged";


    // 课件自己的id
    public static final String ID = "id";

    // js untoggle media element
    public static final String COMMAND_TYPE_PLAYORPAUSE = "playOrPause";
    // js pause media
    public static final String COMMAND_MEDIA_PAUSE = "pause";
    // js play media
    public static final String COMMAND_MEDIA_PLAY = "play";
    // js transfer text
    public static final String COMMAND_TYPE_TRANSFERTEXT = "transferText";
    // js 控制导航栏显示
    public static final String COMMAND_TYPE_VISIBILITY_NAVBAR = "visibilityNavBar";
    // js 页面加载开始
    public static final String COMMAND_PAGE_LOAD_START = "pageLoadStart";
    // js 页面加载结束
    public static final String COMMAND_PAGE_LOAD_END = "pageLoadEnd";


    public static final String COMMAND_TYPE_SIMULATE_CLICK_WEBVIEW = "silentClickMe";

    /**
     * uploadImages is a separate value from lele_upload_image_start, the command that
     * PreviewUploadImageWebAction is bound to, so a message carrying one does not reach a handler
     * bound to the other.
     */
    public static final String COMMAND_TYPE_UPLOADIMAGES = "uploadImages";

    /**
     * commitAnswerResult, onInteractionClick and dialogueAnswerResult are three distinct values;
     * the installer registers a PreviewCommitAnswerResultWebAction, whose name matches only the
     * first.
     */
    public static final String COMMAND_TYPE_COMMITANSWERRESULT = "commitAnswerResult";
    public static final String COMMAND_TYPE_COMMIT_GAMEINTERACTIONCLICK = "onInteractionClick";
    public static final String COMMAND_TYPE_DIALOGUEANSWERRESULT = "dialogueAnswerResult";
    public static final String COMMAND_TYPE_STOREDATA = "storeData";
    public static final String COMMAND_TYPE_ON_EVENT_MEDIAPLAY = "mediaPlay";

    public static final String COMMAND_TYPE_ENDSPEECH = "endSpeech";
    public static final String COMMAND_TYPE_STARTSPEECH = "startSpeech";

    public static final String COMMAND_TYPE_GETALLSTOREDDATA = "getAllStoredData";
    public static final String COMMAND_TYPE_GETSTOREDDATA = "getStoredData";
    public static final String COMMAND_TYPE_GETSTOREDDATABYKEY = "getStoredDataByKey";

    //2. js 设置当前页面的id
    public static final String COMMAND_TYPE_SETPAGEID = "setPageId";
    //2. js 设置下一页面的id
    public static final String COMMAND_TYPE_SETNEXTPAGEID = "setNextPageId";
    // 设置页面id的结果
    public static final String COMMAND_TYPE_SETPAGEIDRESULT = "setPageIdResult";


    public static final String COMMAND_TYPE_AILINKBROKEN = "aiLinkBroken";
    public static final String COMMAND_TYPE_DISCONTINUESPEECH = "discontinueSpeech";



    //开始上传图片 命令字
    public static final String COMMAND_TYPE_LELE_UPLOAD_IMAGE_START = "lele_upload_image_start";

    //回传 命令字
    public static final String COMMAND_TYPE_LELE_UPLOAD_IMAGE_RESULT = "lele_upload_image_result";

    //截图上传 命令字
    public static final String COMMAND_TYPE_UPLOAD_SCREEN_SHOT_RESULT = "lele_upload_screen_shot";

    //埋点写入到存储中
    public static final String COMMAND_TYPE_ON_EVENT_STOREMCCQUOTA = "storeMccQuota";

    // 游戏 webGl 上下文丢失通知
    public static final String COMMAND_TYPE_WEBGL_CONTEXT_LOST = "onWebglContextLost";
}
