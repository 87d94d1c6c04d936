/*
 * Holds the string names for JavaScript bridge calls, grouped into static nested classes by area:
 * base, UI, user, tools, analytics, share, voice and class learning. Every field is a public
 * static final String whose value is spelled exactly like the field name. Renaming a field
 * therefore leaves its string unchanged, while editing a value changes what every user of that
 * field sees. Several names appear in more than one group with the same value, and most groups
 * pair short bare names with longer names prefixed by xesApp_. The class keeps no state and needs
 * no call order.
 */
package com.garrora.saas.webbusiness.constant;

/**
 *
 * Bridge常量
 *
 */

public class BridgeConstants {

    /**
     * Base holds two sets: the bare names under the first inline comment and the xesApp_-prefixed
     * names under the second. Six of them are repeated in UI with identical values, so the strings
     * compare equal whichever class is referenced.
     */
    public static class Base {
        // WEB JS调用方法相关常量
        public static final String closeWindow="closeWindow";
        public static final String autoGoBack="autoGoBack";
        public static final String cannotGoBack="cannotGoBack";
        public static final String goback="goback";
        public static final String isNetAvailable="isNetAvailable";
        public static final String networkType="networkType";
        public static final String openNewWebview="openNewWebview"; //open new页面
        /**
         * This value and the one below begin with lowercase xesapp, unlike the xesApp_ entries.
         * Because Java string equality is case sensitive, the exact case must be kept wherever
         * these are compared.
         */
        public static final String xesappFeedbackSubmit="xesappFeedbackSubmit";
        public static final String xesapp_business_refreshPage="xesapp_business_refreshPage"; // 刷新页面
        public static final String showAlert="showAlert";
        public static final String showLoadingView="showLoadingView";
        public static final String showToast="showToast"; //Toast弹出
        public static final String getVersion="getVersion";
        public static final String getUserLanguage="getUserLanguage"; //获取用户的语种
        public static final String getUserDeviceInfo="getUserDeviceInfo"; //获取用户设备信息
        public static final String getStatusBarHeight="getStatusBarHeight"; //获取状态栏高度
        public static final String nativeToolbarHidden="nativeToolbarHidden"; //显示或隐藏 titlebar
        public static final String setTitle="setTitle"; //设置默认title
        public static final String openNativeView = "openNativeView";//打开原生界面
        public static final String loudspeaker = "loudspeaker";

        // JS桥相关常量
        public static final String xesApp_base_closeWindow="xesApp_base_closeWindow";
        public static final String xesApp_base_autoGoBack="xesApp_base_autoGoBack";
        public static final String xesApp_base_cannotGoBack="xesApp_base_cannotGoBack";
        public static final String xesApp_base_goback="xesApp_base_goback";
        public static final String xesApp_base_isNetAvailable="xesApp_base_isNetAvailable";
        public static final String xesApp_base_networkType="xesApp_base_networkType";
        /**
         * The safe_ entries, here and for getUserDeviceInfo and getClientInfo, are separate
         * strings from their plain counterparts. A check against one does not match the other.
         */
        public static final String xesApp_base_safe_networkType="xesApp_base_safe_networkType";
        public static final String xesApp_base_showToast="xesApp_base_showToast";
        public static final String xesApp_base_showAlert="xesApp_base_showAlert";
        public static final String xesApp_base_showLoadingView="xesApp_base_showLoadingView";
        public static final String xesApp_base_getVersion="xesApp_base_getVersion";
        public static final String xesApp_base_getUserLanguage="xesApp_base_getUserLanguage";
        public static final String xesApp_base_getUserDeviceInfo="xesApp_base_getUserDeviceInfo";
        public static final String xesApp_base_safe_getUserDeviceInfo="xesApp_base_safe_getUserDeviceInfo";
        public static final String xesApp_base_nativeToolbarHidden="xesApp_base_nativeToolbarHidden";
        public static final String xesApp_base_setTitle="xesApp_base_setTitle";
        public static final String xesApp_base_switchScreen="xesApp_base_switchScreen"; //切换屏幕方向
        public static final String xesApp_base_goBackToPage="xesApp_base_goBackToPage"; //返回指定页面
        public static final String xesApp_base_openExternalBrowser="xesApp_base_openExternalBrowser"; //打开外部浏览器
        /**
         * This pairs with the bare openNativeView above but uses the business segment rather than
         * base, so it is not formed by adding the xesApp_base_ prefix.
         */
        public static final String xesApp_business_openNativeView = "xesApp_business_openNativeView";//打开原生界面
        public static final String xesApp_business_cacheData = "xesApp_business_cacheData"; //缓存数据
        public static final String xesApp_business_getCacheData = "xesApp_business_getCacheData"; //获取缓存数据
        public static final String xesApp_business_safe_getClientInfo = "xesApp_business_safe_getClientInfo";//安全域
        public static final String xesApp_business_getClientInfo = "xesApp_business_getClientInfo";//获取客户端信息
        public static final String xesApp_business_getAppClientConfig = "xesApp_business_getAppClientConfig";//获取客户端配置
        public static final String xesApp_business_getEyeState= "xesApp_business_getEyeState";//判断是否为护眼状态
        public static final String xesApp_business_setEyeState= "xesApp_business_setEyeState";//设置是否为护眼状态
        public static final String xesApp_business_getUseNewSmallTeach= "xesApp_business_getUseNewSmallTeach";//判断是否需要新小班开关
    }

    /**
     * UI模块
     *
     */
    public static class UI{

        /**
         * Every name in UI duplicates a Base constant with the same value.
         */
        public static final String getStatusBarHeight="getStatusBarHeight"; //获取状态栏高度
        public static final String nativeToolbarHidden="nativeToolbarHidden"; //显示或隐藏 titlebar
        public static final String setTitle="setTitle"; //设置默认title
        public static final String xesApp_base_setTitle="xesApp_base_setTitle";
        public static final String xesApp_base_nativeToolbarHidden="xesApp_base_nativeToolbarHidden";
        public static final String xesApp_base_switchScreen="xesApp_base_switchScreen"; //切换屏幕方向
    }

    /**
     * 用户模块
     *
     */
    public static class User{
        /**
         * User has three tiers: bare, xesApp_base_ and xesApp_business_. getUserInfo and
         * getGuestMode appear in all three as three different strings.
         */
        public static final String openLoginVCOnGuestMode = "openLoginVCOnGuestMode"; //打开登录页
        public static final String tokeninvalid = "tokeninvalid";
        public static final String getUserInfo = "getUserInfo";
        public static final String getUserToken = "getUserToken";
        public static final String getHaveBindCellphone = "getHaveBindCellphone";
        public static final String getGuestMode = "getGuestMode";

        public static final String xesApp_base_openLoginVCOnGuestMode="xesApp_base_openLoginVCOnGuestMode";
        public static final String xesApp_base_tokeninvalid="xesApp_base_tokeninvalid";
        public static final String xesApp_base_getUserInfo="xesApp_base_getUserInfo";
        public static final String xesApp_base_getUserToken="xesApp_base_getUserToken";
        public static final String xesApp_base_getHaveBindCellphone="xesApp_base_getHaveBindCellphone";
        public static final String xesApp_base_getGuestMode="xesApp_base_getGuestMode";

        /**
         * openInfoPerfection and modifyUserInfo exist only in the business form and have no bare
         * or base twin.
         */
        public static final String xesApp_business_openInfoPerfection="xesApp_business_openInfoPerfection";
        public static final String xesApp_business_getUserInfo="xesApp_business_getUserInfo";
        public static final String xesApp_business_getGuestMode="xesApp_business_getGuestMode";
        public static final String xesApp_business_modifyUserInfo="xesApp_business_modifyUserInfo";
    }

    /**
     * 工具模块
     *
     */
    public static class Tools{
        /**
         * xesAppUpdate has no underscore, and xesApp_playVideo has no module segment. The latter
         * is also a different string from ClassLearn's xesApp_nativeAbility_playVideo.
         */
        public static final String xesAppUpdate="xesAppUpdate"; //升级检查方法
        public static final String xesApp_business_openMathAnswerExplain="xesApp_business_openMathAnswerExplain"; // 打开数学答题详解页面
        public static final String xesApp_playVideo="xesApp_playVideo"; // 播放视频
        public static final String xesApp_business_downloadDocument = "xesApp_business_downloadDocument";
        public static final String xesApp_business_guideToLoginPage="xesApp_business_guideToLoginPage";
        public static final String xesApp_business_guideToHomePage="xesApp_business_guideToHomePage";
    }

    /**
     * 统计系统
     *
     */
    public static class Analytics{
        /**
         * The field Analytics has the same name as its enclosing class, so from outside it is
         * written BridgeConstants.Analytics.Analytics. getAnalyticsInfo has no prefixed twin here.
         */
        public static final String Analytics="Analytics";
        public static final String Monitor="Monitor";
        public static final String getAnalyticsInfo = "getAnalyticsInfo";

        public static final String xesApp_base_Analytics="xesApp_base_Analytics";
        public static final String xesApp_base_Monitor="xesApp_base_Monitor";
    }

    /**
     * 分享模块
     *
     */
    public static class Share{
        /**
         * setShareImg and shareMiniProgram each have an xesApp_base_ twin below, while
         * openCourseJumpTopWeixinMiniProgrom has none.
         */
        public static final String setShareImg="setShareImg";
        public static final String shareMiniProgram="shareMiniProgram";
        public static final String openCourseJumpTopWeixinMiniProgrom = "openCourseJumpTopWeixinMiniProgrom";


        public static final String xesApp_base_setShareImg="xesApp_base_setShareImg";
        public static final String xesApp_base_shareWebUrlToAssignPlatform="xesApp_base_shareWebUrlToAssignPlatform";
        /**
         * shareMiniProgress and shareMiniProgram are two distinct strings that differ only in
         * their last word, so neither one matches the other.
         */
        public static final String xesApp_base_shareMiniProgress="xesApp_base_shareMiniProgress";
        public static final String xesApp_base_shareMiniProgram="xesApp_base_shareMiniProgram";
        /**
         * This name uses the share segment rather than base, unlike the other prefixed entries in
         * this group.
         */
        public static final String xesApp_share_isInstallWechat="xesApp_share_isInstallWechat";
    }

    /**
     * Talvoice的模块
     *
     */
    public static class TalVoice{
        /**
         * All four voice names share the xesApp_dk_pk_ prefix and have no bare forms. Init, start,
         * stop and cancel are separate names.
         */
        public static final String xesApp_dk_pk_init_voice_eval="xesApp_dk_pk_init_voice_eval";
        public static final String xesApp_dk_pk_startRecord="xesApp_dk_pk_startRecord";
        public static final String xesApp_dk_pk_stopRecord="xesApp_dk_pk_stopRecord";
        public static final String xesApp_dk_pk_cancelRecord="xesApp_dk_pk_cancelRecord";
    }

    /**
     * 课堂学习模块
     *
     */
    public static class ClassLearn{
        /**
         * Every ClassLearn name uses the xesApp_nativeAbility_ prefix. Audio has start, pause,
         * resume and stop names, while video and image scanning have one name each.
         */
        public static final String xesApp_nativeAbility_startAudio="xesApp_nativeAbility_startAudio";
        public static final String xesApp_nativeAbility_pauseAudio="xesApp_nativeAbility_pauseAudio";
        public static final String xesApp_nativeAbility_resumeAudio="xesApp_nativeAbility_resumeAudio";
        public static final String xesApp_nativeAbility_stopAudio="xesApp_nativeAbility_stopAudio";
        public static final String xesApp_nativeAbility_playVideo="xesApp_nativeAbility_playVideo";
        public static final String xesApp_nativeAbility_scannerImg="xesApp_nativeAbility_scannerImg";
    }
}
