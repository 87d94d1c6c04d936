/*
 * Holds only string constants for the exchange between native code and the courseware page's
 * JavaScript: message names, plus three JSON field names. Each is a static final String literal,
 * so javac copies the value into every class that uses it, and changing a value means rebuilding
 * those classes too.
 */
package com.tormetra.lele.courseware.components.webview.api;

/**
 * js工具相关静态类
 */
public class CourseJsConstant {


    /**
     * Only the values make up the protocol; the constant names do not. Every value in this class
     * is distinct, so any received value maps back to exactly one constant, and a new constant
     * should keep that true.
     */
    public static final String COMMAND_TYPE_GETINITPARAM = "getInitParam"; //获取课程初始化参数

    public static final String COMMAND_TYPE_CHECK_RESOURCE = "checkResource"; //检测静态资源是否可用

    public static final String COMMAND_TYPE_GETSTOREDDATA = "getStoredData"; //获取存储的数据

    public static final String COMMAND_TYPE_ON_EVENT = "onEvent"; //课件层内部的js通信

    public static final String COMMAND_TYPE_UPLOADIMAGES = "uploadImages"; //课件生成的jpg上传OSS

    public static final String COMMAND_TYPE_POSTTEACHERPOMELOMESSAGE = "postTeacherPomeloMessage"; //给 Teacher SC 群组发送消息

    public static final String COMMAND_TYPE_STOREDATA = "storeData"; //存储数据

    public static final String COMMAND_TYPE_COURSEWARE_PLAYOVER = "coursewarePlayOver"; //课件播放结课

    public static final String COMMAND_TYPE_COMMITANSWERRESULT = "commitAnswerResult"; //课件提交答案

    /**
     * The value onInteractionClick does not follow the constant's name; only the value appears in
     * messages.
     */
    public static final String COMMAND_TYPE_COMMIT_GAMEINTERACTIONCLICK = "onInteractionClick"; //游戏互动点击事件

    public static final String COMMAND_TYPE_SET_DATA_POINT = "setDataPoint"; //设置埋点

    public static final String NOTIFYTYPE_RESIZECW = "onCourseWareSizeChanged"; // native 提供给课件计算课件尺寸协议

    public static final String NOTIFYTYPE_MESSAGE = "handleRoomItsMessage"; //透传给课件Message的协议

    public static final String NOTIFYTYPE_RECONNECT = "handleReconnected"; //重新链接服务器的协议

    public static final String NOTIFYTYPE_GETITSINFO = "getItsStatusInfo"; //获得课堂中Its的状态的协议

    public static final String COMMAND_TYPE_SENDROOMITSMESSAGE = "sendRoomItsMessage";   //给 teacher student 群组发送消息

    public static final String NOTIFYTYPE_RELOADITS = "reloadIts"; //重新加载Its的协议

    public static final String NOTIFYTYPE_AUTHORIZEPLAY = "authorizePlay"; //老师授权成功

    public static final String NOTIFYTYPE_AUTHORI_CANCLE = "cancelAuthorize"; //老师授权成功取消

    public static final String NOTIFYTYPE_PERSONAL_AUTHORIZEPLAY = "personalAuthorizePlay"; //个人授权成功

    public static final String NOTIFYTYPE_PERSONAL_AUTHORICANCLE = "personalCancelAuthorize"; //个人授权成功取消

    public static final String COMMAND_TYPE_ON_EVENT_PERSONALAUTHORIZESTATUS = "getPersonalAuthorizeStatus"; //个人授权状态

    public static final String COMMAND_TYPE_ON_EVENT_MEDIAPLAY = "mediaPlay"; //视频播放状态

    public static final String COMMAND_TYPE_ON_EVENT_STATUSCHANGE = "statusChange";//View状态 即将进入Rest状态 或者 退出Rest状态

    public static final String COMMAND_TYPE_ON_EVENT_CATALOGUECHANGE = "catalogueChange";//目录变化

    public static final String COMMAND_TYPE_ON_EVENT_ERROR = "error"; //错误事件

    public static final String COMMAND_TYPE_ON_EVENT_LOADINGPROGRESS = "loadingProgress";//大教宣进度条更新

    public static final String COMMAND_TYPE_ON_EVENT_PAGERENDERED = "pageRendered";//页面渲染完成

    public static final String COMMAND_TYPE_ON_EVENT_CURRENTPAGECHANGE = "currentPageChange"; //当前页面变化

    public static final String COMMAND_TYPE_ON_EVENT_CURRENTPAGEGAMEINFO = "currentPageGameInfo"; //当前页面变游戏Menu

    public static final String COMMAND_TYPE_ON_EVENT_GETCATALOGUEINFO = "getCatalogueInfo"; //当前获取目录

    public static final String COMMAND_TYPE_ON_EVENT_GETCLOUDCONTROL = "getCloudControl"; //当前云控制

    // 课件反馈给JS 的 类型

    public static final String COMMAND_TYPE_ON_EVENT_CANCEL = "cancelAuthorizeSuccess"; // 授权播放被取消，callkey 为 片段序列号

    public static final String COMMAND_TYPE_ON_EVENT_GAME_AUTHOR = "gameAuthorizeSuccess"; // 授权播放开始，callkey 为 片段序列号

    /**
     * game_over, like answer_sync_send further down, uses underscores where most values are
     * camelCase; keep such spellings exactly as written.
     */
    public static final String COMMAND_TYPE_ON_EVENT_GAME_OVER = "game_over"; //反馈给直播课的上下课状态

    public static final String COMMAND_TYPE_ON_EVENT_INJECT_PAUSEORRESUME_GAME_TO_MCC = "pauseOrResumeGame"; //课件下课度暂停游戏通知mcc注入

    /**
     * onInteractAction is a separate value from onInteractionClick above, although the two strings
     * begin alike.
     */
    public static final String COMMAND_TYPE_ON_EVENT_INJECT_INTERACT_DATA_TO_MCC = "onInteractAction"; //课件把检测到的数据通过js通知到mcc注入

    public static final String COMMAND_TYPE_SIMULATE_CLICK_WEBVIEW = "silentClickMe"; //模拟点击WebView的消息（webview模拟click事件）

    /**
     * SDKInitProgress begins with capitals, unlike the other values.
     */
    public static final String COMMAND_TYPE_ON_EVENT_SDK_INIT_PROGRESS = "SDKInitProgress";  //TOASYNCAPP 反馈SDK 初始化进度

    public static final String COMMAND_TYPE_VISIBILITY_NAVBAR = "visibilityNavBar";    //设置顶部返回按钮TOASYNCAPP

    public static final String COMMAND_SETGAME_FPS = "setGameFPS";    //游戏能力值判断

    public static final String COMMAND_TYPE_GETALLSTOREDDATA = "getAllStoredData"; //获取所有存储的数据

    public static final String COMMAND_TYPE_GETSTOREDDATABYKEY = "getStoredDataByKey"; //获取key对应的存储数据

    public static final String COMMAND_TYPE_ON_EVENT_COURSEWARELOAD = "coursewareLoad";//大教宣给进度

    public static final String COMMAND_TYPE_ON_EVENT_USELOCALGAME = "useLocalGame";//是否使用本地游戏reosurce

    public static final String COMMAND_TYPE_ON_EVENT_SYNC_SEND = "answer_sync_send";// 游戏答案给到直播课

    /**
     * courseWareReady capitalises the W while coursewareLoad above does not, so they are different
     * strings.
     */
    public static final String COMMAND_TYPE_ON_EVENT_COURSEREADY = "courseWareReady"; // courseware 通知 mcc 可以进入直播课


    /**
     * This constant and the next two are JSON field names rather than message names: the keys
     * under which a message's command, payload and id are placed.
     */
    public static final String COMMAND = "command"; //json 对象中 JSScriptCallback 回调的 command 字段
    public static final String PARAM = "param"; //json 对象中 JSScriptCallback 回调的 param 字段
    public static final String ID = "id"; //json 对象中的 id 字段
    public static final String COMMAND_TYPE_ON_EVENT_STOREMCCQUOTA = "storeMccQuota"; // mcc 游戏 视频高亮 推流 quota 上报
    public static final String COMMAND_TYPE_WRITE_LOG = "writeLog"; // 课件控制台的log 输出
    /**
     * itsStatusInfo differs from the value of NOTIFYTYPE_GETITSINFO only by the missing get
     * prefix; the two are separate identifiers.
     */
    public static final String COMMAND_TYPE_ITSINFO = "itsStatusInfo";
    public static final String COMMAND_TYPE_WEBGL_CONTEXT_LOST = "onWebglContextLost";
    /**
     * pause, play and playbackRate are short generic words; mediaPlay above is a different value
     * from play.
     */
    public static final String COMMAND_MEDIA_PAUSE = "pause"; //暂停播放媒体
    public static final String COMMAND_MEDIA_PLAY = "play"; //开始播放媒体
    public static final String COMMAND_TIMES_SPEED = "playbackRate"; //媒体倍速
    public static final String COMMAND_PAGE_LOAD_END = "pageLoadEnd"; //记录页面加载结束
    public static final String COMMAND_PAGE_LOAD_START = "pageLoadStart"; //记录页面加载开始
    /**
     * These rest-state values, like the page-loading ones around them, use constant names without
     * a COMMAND_TYPE or NOTIFYTYPE prefix.
     */
    public static final String ENTER_REST_STATE = "enterRestState"; //进入休息状态
    public static final String CANCEL_REST_STATE = "cancelRestState"; //退出休息状态
    /**
     * preloadAPage and loadAPage differ only by the pre prefix.
     */
    public static final String PRE_LOAD_PAGE = "preloadAPage"; //预加载页面
    public static final String LOAD_PAGE = "loadAPage";  //加载页面
    public static final String PAGE_TO_BLANK = "pageToBlank"; //跳转空白页面

}
