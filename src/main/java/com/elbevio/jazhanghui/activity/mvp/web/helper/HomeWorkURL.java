/*
 * Central table of URL strings: H5 page addresses built on URL_HOST, a few fixed absolute
 * addresses, and API endpoints built on the current server host. Every derived value is
 * concatenated once, when the class is first loaded, so the host lookups happen at that moment and
 * later host changes are not seen by these constants. Static fields initialize in declaration
 * order, which is why each base string sits above the constants that append to it.
 */
package com.elbevio.jazhanghui.activity.mvp.web.helper;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;

public class HomeWorkURL {

    /**
     * Not final, yet every constant below that starts with URL_HOST copied its value at class
     * load; reassigning it afterwards only affects code that reads URL_HOST itself.
     */
    public static String URL_HOST = XesApplicationUtil.getCurrentH5ServerHost() + "/h5";

    public static final String ONLIE_HOW_TO_TEACH = "https://m.app.example/course/guide";


    public static final String USER_CERT =  "https://certchain.corp.example/certificateList";

    //勤贝学习报告 学习报告
    public static final String URL_LEARNING_REPORT = URL_HOST + "/report";

    // 历史讲义
    public static final String URL_HANDOUT_HISTORY_LIST = URL_HOST + "/taskhandout/history";

    // 答题卡
    public static final String URL_DATIKA = URL_HOST + "/exercise/online/answerSheet";

    // 双师答题卡
    public static final String URL_DOUBLE_TEACHERS_ANSWER_SHEETS = URL_HOST + "/exercise/dbTeacher/answerSheet";

    //勤贝H5页面
    //退费协议
    public static final String TUIFEI_XIEYI = URL_HOST + "/protocol/refundAgreement";
    public static final String TUIFEI_XUZHI = URL_HOST + "/protocol/refundNotice";

    /**
     * Format template with two %s slots, filled by String.format with the source and then the
     * article id.
     */
    public static final String URL_NEWS_DETAIL = URL_HOST + "/feeds?from=%s&articleId=%s";

    //订阅支付宝 在线课 详情
    public static final String ONLINE_MORE_DETIAL = URL_HOST + "/alipayConfigParam/courseDetail";

    /**
     * These two must stay declared above URL_CEPING, which picks one of them at class load; a
     * field declared after it would still be null at that point. Only the build type "release"
     * selects the official address; every other build type gets the test one.
     */
    private static String URL_CEPING_TEST = "https://cepingtest.app.example/login/loginByKey";
    private static String URL_CEPING_OFFICAL = "https://ceping.app.example/login/loginByKey";

    /*********************************我的页面*/
    public static final String SAFE_POLICY = URL_HOST + "/help/privacy";
    public static final String SAFE_POLICY_Child = URL_HOST + "/help/childPrivacy";
    public static final String PROTOCOL_POLICY = URL_HOST + "/help/userAgreement";
    public static final String FEED_BACK = URL_HOST + "/help/feedback";
    public static final String DELETE_ACOUNT = URL_HOST + "/help/logout";
    public static final String SETTING_HELP = URL_HOST + "/help/submit";
    public static final String SETTING_STATISFIED = URL_HOST + "/help/satisficing";
    public static final String SETTING_ABOUT = URL_HOST + "/about";

    /**
     * 测评
     */
    public static String URL_CEPING = "release".equals(XesApplicationUtil.INSTANCE.getBUILD_TYPE())
            ? URL_CEPING_OFFICAL : URL_CEPING_TEST;

    /**
     * Nested holder for two fixed hosts that do not depend on URL_HOST or the build type.
     */
    public static class HBNetConfig {

        /**
         * 图片的host
         */
        public static final String IMAGE_HOST = "https://file.media.example/";

        /**
         * 图片上传七牛的host
         */
        public static final String QINIU_HOST = "https://upload.qiniu.com";
    }

    /*********************************讲义*/
    public static final String URL_PAPER_HANDOUT = URL_HOST + "/taskHandout";

    /**
     * These three end in "classId=", so callers append the class id directly to the string.
     */
    public static final String URL_PAPER_ONLINE = URL_PAPER_HANDOUT + "/online?classId=";
    public static final String URL_PAPER_DT = URL_PAPER_HANDOUT + "/dbTeacher?classId=";
    public static final String URL_PAPER_FACE = URL_PAPER_HANDOUT + "/coach?classId=";

    //已完成课程
    public static final String STUDY_FINSHORDER_FILTER = XesApplicationUtil.getCurrentServerHost()+"/v1/py/finshorder/filter";
    /**
     * Like the filter endpoint above and the schedule endpoints below, this is built on the API
     * server host rather than the H5 host.
     */
    public static final String STUDY_FINSHORDER_CLASS_LIST = XesApplicationUtil.getCurrentServerHost()+ "/v1/py/finshorder/class/1024/list";

    /**
     * 获取课表相关信息
     */
    public static final String STUDY_SCHEDULE_LIST = XesApplicationUtil.getCurrentServerHost()+ "/v1/schedule/list";
    public static final String STUDY_SCHEDULE_INFO = XesApplicationUtil.getCurrentServerHost()+ "/v1/schedule/info";
    public static final String STUDY_SCHEDULE_NEAR = XesApplicationUtil.getCurrentServerHost()+ "/v1/schedule/near";
}
