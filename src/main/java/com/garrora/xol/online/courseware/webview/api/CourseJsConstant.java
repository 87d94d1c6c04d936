/*
 * String names for the message protocol between the courseware page and the Android side, per
 * their own comments. The values are split into commands the page sends to native code
 * (Js_To_Native) and commands native code sends to the page (Native_To_Js). CourseWareWebView
 * passes the native-to-page names, and the rest constants, to
 * CourseJsInteractionManager.sendMessageToJs. The values are case-sensitive wire strings, so
 * renaming a constant is harmless but changing its value must match the page.
 */
package com.garrora.xol.online.courseware.webview.api;

/**
 * WebAp协议的常量
 */
public class CourseJsConstant {

    /*基础协议*/
    public static final String COMMAND = "command";
    /**
     * The basic protocol group holds three field names rather than command names, so their values
     * act as JSON keys, not values.
     */
    public static final String PARAM = "param";
    public static final String ID = "id";

    /**
     * 学生不能答题休息了，进入休息栏
     */
    public static final String ENTER_REST_STATE = "enterRestState";

    /**
     * 学生切片课件取消休息，结束休息栏
     */
    public static final String CANCEL_REST_STATE = "cancelRestState";

    /**
     * 加载白板
     */
    public static final String LOAD_PAGE = "loadAPage";

    /**
     * 预加载白板
     */
    public static final String PRE_LOAD_PAGE = "preloadAPage";

    /**
     * 翻页到空白页
     */
    public static final String PAGE_TO_BLANK = "pageToBlank";


    /*************************************Js_To_Native***********************************************/
    /**
     * js调用Android，用于开启游戏
     */
    public static final String COMMAND_TYPE_ON_EVENT_GAME_AUTHOR = "gameAuthorizeSuccess";

    /**
     * js调用Android，用于结束游戏
     */
    public static final String COMMAND_TYPE_ON_EVENT_GAME_OVER = "game_over";

    /**
     * 回收答题练习
     */
    public static final String COMMAND_TYPE_ON_EVENT_CANCEL = "cancelAuthorizeSuccess";

    /**
     * js调用Android，用于发送课件同步信息
     */
    public static final String COMMAND_TYPE_ON_EVENT_SYNC_SEND = "answer_sync_send";


    /**
     * The value has no doc comment and is read only by code that handles page messages.
     */
    public static final String COMMAND_TYPE_SENDROOMITSMESSAGE = "sendRoomItsMessage";

    /**
     * The value differs from the ITS-info and store-data names, so each command string here is
     * distinct and no two constants share a value.
     */
    public static final String COMMAND_TYPE_GETINITPARAM = "getInitParam";

    /**
     * 初始化进度
     */
    public static final String COMMAND_TYPE_ON_EVENT_SDK_INIT_PROGRESS = "SDKInitProgress";

    /**
     * The value is a short generic word, so any matching on it must compare the whole string, not
     * a prefix.
     */
    public static final String COMMAND_TYPE_ON_EVENT_ERROR = "error";

    /**
     * 设置数据点
     */
    public static final String COMMAND_TYPE_SET_DATA_POINT = "setDataPoint";

    /**
     * 课件加载
     */
    public static final String COMMAND_TYPE_ON_EVENT_COURSEWARELOAD = "coursewareLoad";

    /**
     * 本地化课程资源检查
     */
    public static final String COMMAND_TYPE_CHECK_RESOURCE = "checkResource";

    /**
     * 白板渲染完成
     */
    public static final String COMMAND_TYPE_ON_EVENT_PAGERENDERED = "pageRendered";

    /**
     * media数据
     */
    public static final String COMMAND_TYPE_ON_EVENT_MEDIAPLAY = "mediaPlay";

    /**
     * 加载进度
     */
    public static final String COMMAND_TYPE_ON_EVENT_LOADINGPROGRESS = "loadingProgress";

    /**
     * 课件目录变化
     */
    public static final String COMMAND_TYPE_ON_EVENT_CATALOGUECHANGE = "catalogueChange";

    /**
     * 课件事件
     */
    public static final String COMMAND_TYPE_ON_EVENT = "onEvent";

    /**
     * 课件状态变化
     */
    public static final String COMMAND_TYPE_ON_EVENT_STATUSCHANGE = "statusChange";

    /**
     * 当前白板的页码，文档等的名字
     */
    public static final String COMMAND_TYPE_ON_EVENT_CURRENTPAGECHANGE = "currentPageChange";

    /**
     * 打点日志
     */
    public static final String COMMAND_TYPE_WRITE_LOG = "writeLog";

    /**
     * The page-to-native status name, without the "get" prefix that NOTIFYTYPE_GETITSINFO adds.
     */
    public static final String COMMAND_TYPE_ITSINFO = "itsStatusInfo";

    /**
     * 课程存储协议
     */
    public static final String COMMAND_TYPE_STOREDATA = "storeData";

    /**
     * 课程存储读取协议
     */
    public static final String COMMAND_TYPE_GETSTOREDDATABYKEY = "getStoredDataByKey";

    /**
     * 课程存储读取协议
     */
    public static final String COMMAND_TYPE_GETALLSTOREDDATA = "getAllStoredData";

    /*************************************Native_To_Js***********************************************/

    public static final String NOTIFYTYPE_GETITSINFO = "getItsStatusInfo";
    /**
     * CourseWareWebView.sendMsg forwards a caller's JSONObject to the page under this name.
     */
    public static final String NOTIFYTYPE_MESSAGE = "handleRoomItsMessage";
    /**
     * getAuthorizePlay sends this with the parsed authorize JSON, after copying its
     * "authorizeStatus" into "type".
     */
    public static final String NOTIFYTYPE_AUTHORIZEPLAY = "authorizePlay";
    /**
     * getCancelAuthorize sends this with the caller's string passed through unparsed.
     */
    public static final String NOTIFYTYPE_AUTHORI_CANCLE = "cancelAuthorize";
    /**
     * reconnect sends this with a null payload.
     */
    public static final String NOTIFYTYPE_RECONNECT = "handleReconnected";
    /**
     * reloadIts sends this with a null payload, and the page is not reloaded itself.
     */
    public static final String NOTIFYTYPE_RELOADITS = "reloadIts";

    /**
     * 修正课件宽高
     */
    public static final String NOTIFYTYPE_RESIZECW = "resizeCW";

}
