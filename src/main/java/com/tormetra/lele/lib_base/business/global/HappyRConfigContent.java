/*
 * Fixed cloud project names, page URLs and service base URLs for the develop, test and release
 * environments, plus a customer-service page and a speed-test URL. Within every group the develop
 * and test values are the same string, so switching between those two environments changes nothing
 * here. Only the release environment has a log token server.
 */
package com.tormetra.lele.lib_base.business.global;

public class HappyRConfigContent {
    /**
     * 阿里云环境配置
     */
    public static final String ALIYUN_PROJECT = "your-aliyun-project";
    /**
     * 阿里云环境配置 -直播课阿里云id
     */
    public static final String ALIYUN_PROJECT_ONLINE = "your-aliyun-project-online";

    /**
     * 评价页面
     */
    public static final String CLASSING_EVALUATE = "https://static-online-classroom.edu-platform.example/classroom/projectresource/evaluateInLesson/evaluateInLesson.html#/";
    /**
     * The in-lesson evaluation page above ends in "#/", while this after-class page has no
     * fragment.
     */
    public static final String CLASSED_EVALUATE = "https://static-online-classroom.edu-platform.example/classroom/projectresource/pc_stu_web/evaluate_new/evaluate.html";

    /**
     * These end with "/", but the ENLIGHTEN domains below do not, so joining a path to the
     * ENLIGHTEN ones needs its own leading slash.
     */
    public static final String APP_DOMAIN_DEVELOP = "https://test-class-api-online.edu-platform.example/";
    public static final String APP_DOMAIN_TEST = "https://test-class-api-online.edu-platform.example/";
    public static final String APP_DOMAIN_RELEASE = "https://classroom-api-online.edu-platform.example/";
    public static final String ENLIGHTEN_APP_DOMAIN_DEVELOP = "https://test-classroom-ai.edu-platform.example";
    public static final String ENLIGHTEN_APP_DOMAIN_TEST = "https://test-classroom-ai.edu-platform.example";
    public static final String ENLIGHTEN_APP_DOMAIN_RELEASE = "https://classroom-api-new.edu-platform.example";
    public static final String COURSE_DEVELOP = "https://retest-course-api-online.edu-platform.example/";
    public static final String COURSE_TEST = "https://retest-course-api-online.edu-platform.example/";
    public static final String COURSE_RELEASE = "https://course-api-online.edu-platform.example/";
    /**
     * 聊天列表域名
     */
    public static final String MESSAGE_BOX_DOMAIN_DEVELOP = "https://dmsp-chat-test.edu-platform.example/";
    public static final String MESSAGE_BOX_DOMAIN_TEST = "https://dmsp-chat-test.edu-platform.example/";
    public static final String MESSAGE_BOX_DOMAIN_RELEASE = "https://dmsp-chat-online.edu-platform.example/";
    /**
     * 存储环境配置
     */
    public static final String APP_STORAGE_DEVELOP = "https://test-class-api-online.edu-platform.example/";
    public static final String APP_STORAGE_TEST = "https://test-class-api-online.edu-platform.example/";
    public static final String APP_STORAGE_RELEASE = "https://classroom-api-online.edu-platform.example/";

    /**
     * 日志上传服务器
     */
    public static final String LOG_STS_TOKEN_RELEASE = "https://cloudctl.edu-platform.example/";

    /**
     * Ends with "#/?", so query parameters are appended directly after it without another "?".
     */
    public static final String CUSTOMER_SERVICE_URL =
            "https://static-online-classroom.edu-platform.example/classroom/projectresource/pc_stu_web/customerServiceSaas/customerServiceSaas.html#/?";
    public static final String TEST_CUSTOMER_SERVICE_URL =
            "https://test-static-online-classroom.edu-platform.example/classroom/projectresource/pc_stu_web/customerServiceSaas/customerServiceSaas.html#/?";


    //测速地址
    public static final String SPEED_URL = "https://classroom-static.edu-platform.example/front/static/images/1m.jpg";
}
