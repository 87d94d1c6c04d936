package com.garrora.saas.smallteacher.webview;

public class SmallTeacherJsConstant {

    //引擎   dioi   开启小白课互动模式
    public static final String NATIVE_SET_IS_MASTER = "setIsMaster";

    //引擎   教具   发送端将互动数据发送给互动端
    public static final String NATIVE_RECV_CLIENT_TO_GAME = "recvClientToGame";

    //引擎   dioi   通知引擎修改课件宽高
    public static final String NATIVE_NOTIFYTYPE_RESIZECW = "onCourseWareSizeChanged";

    //引擎   dioi   开始
    public static final String NATIVE_PLAY = "play";

    //引擎   dioi   暂停
    public static final String NATIVE_PAUSE = "pause";

    //引擎   dioi   跳转
    public static final String NATIVE_SEEK = "seek";

    //引擎    dioi  加载互动课件场景
    public static final String NATIVE_TYPE_GAME_CHANGEGAMEPAGE = "changeGamePage";

    //引擎   dioi   推送已经同步的素材数据信息
    public static final String NATIVE_SET_ALL_SYNC_DATA = "setAllSyncData";


    //引擎   dioi  届时点开始之时   告诉game信息启动
    public static final String COMMAND_TYPE_GAMESTART = "gameStart";

    //game  dioi   请求获取初始化数据
    public static final String COMMAND_TYPE_GETINITPARAM = "getInitParam";

    //game   dioi    接受提交答案结果
    public static final String COMMAND_TYPE_COMMITANSWERRESULT = "commitAnswerResult";

    //game   dioi    发送上行消息（互动课件->hammer）
    public static final String COMMAND_TYPE_SENDEVENTDATA = "sendEventData";

    //game   dioi    发送同步数据（互动课件->hammer）
    public static final String COMMAND_TYPE_SENDSYNCDATA = "sendSyncData";

    //game   dioi    获取目录信息
    public static final String COMMAND_TYPE_ON_EVENT_GETCATALOGUEINFO = "getCatalogueInfo";

    //game   dioi    获取云控信息
    public static final String COMMAND_TYPE_ON_EVENT_GETCLOUDCONTROL = "getCloudControl";

    //webgl  直接注册
    public static final String LELE_H5REGISTERHANDLER = "h5RegisterHandler";

    //课后练习  关闭课后练习
    public static final String LELE_AFTERCLASS_BACK = "lele_afterClass_back";

    //课后练习  二次返回确认
    public static final String LELE_AFTERCLASS_BACK_CONFIRM = "backWebViewConfirm";

    //课后练习 显示课后练习页面
    public static final String LELE_AFTERCLASS_SHOWPAGE = "lele_afterClass_showPage";

    //课后练习 启动拍照
    public static final String LELE_AFTERCLASS_TAKE_PHOTO = "lele_afterClass_takePhoto";

    //课后练习 权限
    public static final String LELE_AFTERCLASS_PERMISSION = "lele_afterClass_permission";

    //课后练习 申请分享
    public static final String LELE_AFTERCLASS_SHARE = "lele_afterClass_share";

    //课后练习 获取云控配置
    public static final String LELE_AFTERCLASS_GETCONFIG = "lele_afterClass_getConfig";

    //课后练习 获取云控配置
    public static final String LELE_AFTERCLASS_GETCONFIG_V2 = "getConfig";

    //课后练习 开始语音评测
    public static final String LELE_AFTERCLASS_STARTSPEECHEVALUATOR = "lele_afterClass_startSpeechEvaluator";

    //课后练习 取消语音评测
    public static final String LELE_AFTERCLASS_CANCELSPEECHEVALUATOR = "lele_afterClass_cancelSpeechEvaluator";

    //课后练习 暂停语音评测
    public static final String LELE_AFTERCLASS_STOPSPEECHEVALUATOR = "lele_afterClass_stopSpeechEvaluator";

    //课后练习 H5 环境初始化完成
    public static final String LELE_AFTERCLASS_READY = "onReady";

    //课后练习 H5 任务相关开始
    public static final String LELE_AFTERCLASS_BEGIN_TASK = "beginTask";
    //课后练习 H5 任务相关成功
    public static final String LELE_AFTERCLASS_TASK_SUCCESS = "taskSuccess";
    //课后练习 H5 任务相关失败
    public static final String LELE_AFTERCLASS_TASK_FAILED = "taskFailed";
    //课后练习 h5 任务中断
    public static final String LELE_AFTERCLASS_TASK_UPLOADING = "taskUploading";
    //课后练习 h5 取消任务
    public static final String LELE_AFTERCLASS_CANCEL_TASK = "cancelTask";
    //课后练习 h5 选择图片
    public static final String LELE_AFTERCLASS_SELECT_IMAGE = "selectImage";

    //课后练习 课前准备 webgl 内容丢失
    public static final String LELE_ON_WEBGLCONTEXTLOST = "onWebglContextLost";



    //课后练习 分享
    public static final String LELE_EXPRESSION_PRACTICE_SHARE = "expression_practice_settlement_share";
}
