/*
 * Holds route path strings as const values, grouped in nested objects by device form (Phone, Pad)
 * and by feature area. Callers refer to a nested name such as
 * RouterPathConstants.Pad.ACTIVITY_LOGIN_PAGE instead of repeating the literal path. Phone and Pad
 * each define ACTIVITY_LOGIN_PAGE, ACTIVITY_UPDATE_DIALOG and ACTIVITY_SCHEME_MANAGER with
 * different paths, so the enclosing object decides which screen a name resolves to.
 */
package com.garrora.saas.corebusiness.constant

object RouterPathConstants {
    /**
     * Phone paths; the login path shares the "/xeslogin" first segment with the city-and-grade
     * route opened in CheckUserCompleteInfoUtils.
     */
    object Phone {
        const val ACTIVITY_LOGIN_PAGE = "/xeslogin/LoginActivity"

        /**
         * Webview页面
         */
        const val ACTIVITY_APP_WEB_VIEW =  "/xes/app/AppWebViewActivity"

        /**
         * 升级弹窗页面
         */
        const val ACTIVITY_UPDATE_DIALOG = "/xes/app/UpdateDialogActivity"

        /**
         * 通用调度管理页
         */
        const val ACTIVITY_SCHEME_MANAGER= "/xes/app/SchemeManagerActivity"
    }

    /**
     * Pad paths reuse some Phone constant names with different values, so moving a call between
     * devices needs the enclosing object changed as well.
     */
    object Pad {
        const val ACTIVITY_LOGIN_PAGE = "/login/login"

        /**
         * 升级弹窗页面
         */
        const val ACTIVITY_UPDATE_DIALOG = "/update/UpdateDialogActivity"

        /**
         * 通用调度管理页
         */
        const val ACTIVITY_SCHEME_MANAGER= "/padhome/SchemeManagerActivity"

        /**
         * 默认的首页，也是主页面
         */
        const val ACTIVITY_WEB_MAIN = "/padhome/HomeWebActivity"

        /**
         * H5加载容器页
         */
        const val ACTIVITY_PAD_WEB_VIEW = "/pad/h5/PadWebViewActivity"
    }

    /**
     * Every web business page here sits under the "/webbusiness" group.
     */
    object WebBusiness {
        /**
         * 通用问答页面
         */
        const val ACTIVITY_COMMON_WEB_VIEW = "/webbusiness/CommonWebActivity"

        /**
         * 学案页面跳转
         */
        const val ACTIVITY_MATERIAL_WEB_VIEW = "/webbusiness/LeduMaterialWebActivity"

        /**
         * 类后复盘页面
         */
        const val ACTIVITY_CLASS_AFTER_TASK_WEB_VIEW = "/webbusiness/LeduClassAfterTaskWebActivity"
        /**
         * 类前复习页面
         */
        const val ACTIVITY_PROCESS_WEB_VIEW = "/webbusiness/ProcessWebViewActivity"

        /**
         * 错题本页面
         */
        const val ACTIVITY_MISTAKE_NOTEBOOK_WEB_VIEW = "/webbusiness/LeduMistakeNotebookWebActivity"

        /**
         * 电科推荐 WebView 页面
         */
        const val ACTIVITY_DK_WEB_VIEW = "/webbusiness/DKWebViewActivity"

    }

    /**
     * Every AI correction page here sits under the "/aicorrect" group.
     */
    object AICorrect {
        /**
         * AI拍照页面
         */
        const val ACTIVITY_AI_TAKE_PHOTO = "/aicorrect/AITakePhotoActivity"

        /**
         * AI极速批改识别结果页
         */
        const val ACTIVITY_AI_IDENTIFY = "/aicorrect/AIIdentifyActivity"

        /**
         * AI交互式批改结果页
         */
        const val ACTIVITY_NEW_AI_RESULT_WEBVIEW = "/aicorrect/AIResultWebActivity"

        /**
         * 交互式批改打开拍照
         */
        const val ACTIVITY_NEW_AI_TAKE_PHOTO = "/aicorrect/NewAITakePhotoActivity"

        /**
         * 午前班专用
         */
        const val ACTIVITY_WQB_TAKE_PHOTO = "/aicorrect/WQBTakePhotoActivity"

    }

    /**
     * Unlike the other objects, these paths come from three different first segments rather than
     * one shared group.
     */
    object CommonActivity {
        const val ACTIVITY_PDF_PREVIEW_WEB_VIEW = "/corebusiness/CommonPDFBrowseActivity"

        /**
         * 登山小人路由
         */
        const val ACTIVITY_MOUNTAIN_CHALLENGE = "/climbgame/ClimbGameActivity"

        /**
         * 小老师页面
         */
        const val ACTIVITY_SMALL_TEACHER = "/smallteacher/SmallTeacherExerciseActivity"
    }

    /**
     * Both paths sit in the "/padapp" group.
     */
    object PadApp {
        /**
         * app初始化
         */
        const val APPINIT_SERVICE = "/padapp/appInitService"

        const val APP_NETWORK_HELPER_SERVICE = "/padapp/INetworkHelperService"

    }

    object LeLeOnline {
        /**
         * 类后复盘
         * params region                  区域
         *        courseId                课程id
         *        bizId                   业务id
         *        classId                 班级id
         *        productTypeId                 产品类型
         *        origin                  上报 来源
         *        classType               课程类型
         *        isAVStream              是否是互动
         *        keyboardAttribute       主播带着键盘属性
         *        isVipClass              是否是vip课程
         */
        const val PATH_CLASS_AFTER_ROUTER_URL = "/lele/classroom/classAfterRouterUrl"

        /**
         * A second classAfter path kept next to the first so callers can pick either; the
         * parameter list above is attached only to the first constant.
         */
        const val PATH_CLASS_AFTER_ROUTER_URL_V2 = "/lele/classroom/classAfterV2RouterUrl"
    }
}
