/*
 * Keeps the per-environment base URLs and log project names of the class in public static fields.
 * Every field is null until init runs; init assigns fixed values and ends by passing
 * OnlineInit.mEnv to Constant.changeData. Anything that reads these fields, or the domains
 * Constant takes from them, has to run after init.
 */
package com.garrora.xol.base.business.global;

import com.garrora.xol.base.business.OnlineInit;
import com.garrora.xol.base.business.http.Constant;

public class VersionConfig {


    /**
     * Each service has a test, develop and release entry. For every group that init sets, the test
     * and develop values name the same host and only release differs.
     */
    public static String course_develop;
    public static String course_release;
    public static String course_test;
    public static String aliyun_project;
    public static String aliyun_project_online;
    public static String app_domain_test;
    public static String app_domain_develop;
    public static String app_domain_release;

    /**
     * 大web评价页面url
     */
    public static String classed_evaluate;

    public static String classing_evaluate;

    /**
     * Both customer service URLs end in "#/?", so a query string appended to them lands inside the
     * page's hash route.
     */
    public static String customer_service_url;
    public static String test_customer_service_url;

    public static String enlighten_class_domain_test;
    public static String enlighten_class_domain_release;
    public static String enlighten_class_domain_develop;
    public static String app_storage_test;
    public static String app_storage_develop;
    public static String app_storage_release;
    public static String message_box_domain_test;
    public static String message_box_domain_develop;
    public static String message_box_domain_release;

    public static String speed_url;

    /**
     * This token host has only a release entry; no test or develop counterpart exists.
     */
    public static String log_sts_token_release;
    /**
     * AI接口域名
     */
    public static String ai_domain_test;
    public static String ai_domain_develop;
    public static String ai_domain_release;
    /**
     * 网络探测页面地址
     */
    public static String NETWORK_DETECTION_H5_TEST;
    public static String NETWORK_DETECTION_H5_RELEASE;
    /**
     * The speech evaluation service's app ids, keys and access pair (TALVoiceEvalKeyUtil's fallbacks when the
     * config gives none): the tree holds no key, so init sets none and they stay null.
     */
    public static String voice_appid_pad;
    public static String voice_appid_phone;
    public static String voice_appkey_pad;
    public static String voice_appkey_phone;
    public static String voice_accessid;
    public static String voice_accesskey;
    /**
     * Plain assignments with no guard, so calling it twice only writes the same values again. Two
     * orderings matter: the ai_domain copies come after the enlighten values they read, and the
     * Constant call comes last.
     */
    public static void init() {

        course_test = "https://retest-course-api.example/";
        course_develop = "https://retest-course-api.example/";
        course_release = "https://course-api.example/";
        log_sts_token_release = "https://cloudctl.example/";
        app_domain_test = "https://test-class-api.example/";
        app_domain_develop = "https://test-class-api.example/";
        app_domain_release = "https://classroom-api.example/";
        app_storage_test = "https://test-class-api.example/";
        app_storage_develop = "https://test-class-api.example/";
        app_storage_release = "https://classroom-api.example/";
        message_box_domain_test = "https://chat-test.example/";
        message_box_domain_develop = "https://chat-test.example/";
        message_box_domain_release = "https://chat.example/";

        // 课中评价
        classing_evaluate = "https://static-classroom.example/classroom/projectresource/evaluateInLesson/evaluateInLesson.html#/";
        // 课后评价
        classed_evaluate = "https://static-classroom.example/classroom/projectresource/pc_stu_web/evaluate_new/evaluate.html";

        // 测速页面
        speed_url = "https://classroom-static.example/front/static/images/1m.jpg";

        aliyun_project = "ALIYUN_LOG_PROJECT_PLACEHOLDER";
        aliyun_project_online = "ALIYUN_LOG_PROJECT_ONLINE_PLACEHOLDER";

        // 客服组件
        customer_service_url = "https://static-classroom.example/classroom/projectresource/pc_stu_web/customerServiceSaas/customerServiceSaas.html#/?";
        test_customer_service_url = "https://test-static-classroom.example/classroom/projectresource/pc_stu_web/customerServiceSaas/customerServiceSaas.html#/?";

        // AI相关接口
        enlighten_class_domain_test = "https://test-classroom-ai.example";
        enlighten_class_domain_develop = "https://test-classroom-ai.example";
        enlighten_class_domain_release = "https://classroom-api-new.example";
        // The ai_domain fields copy the enlighten_class_domain values at this point. Changing
        // either group after init does not update the other, so for example ai_domain_release
        // keeps the old release host.
        ai_domain_test = enlighten_class_domain_test;
        ai_domain_develop = enlighten_class_domain_develop;
        ai_domain_release = enlighten_class_domain_release;

        // Runs after every assignment above, so whatever Constant reads from these fields is
        // already filled.
        Constant.changeData(OnlineInit.mEnv);
    }

}
