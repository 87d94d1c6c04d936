/*
 * Holds the base addresses and client ids used by the network layer as mutable static fields, and
 * each public one starts at its release value. The private per-environment fields are copied from
 * VersionConfig when the class loads. changeData copies them again and then calls changeEnv, so it
 * is the call to use when VersionConfig has changed since loading. changeEnv records the chosen
 * Env and points each switched public field at that environment's variant.
 */
package com.garrora.xol.base.business.http;

import com.garrora.xol.base.business.global.VersionConfig;

/**
 * 地址配置类
 */
public class Constant {
    public static String CITY_LIST = "https://test-k8s-course-api.platform.example/";
    public static String CITY_LIST_DEVELOP = "https://test-k8s-course-api.platform.example/";
    public static String CITY_LIST_RELEASE = "https://test-k8s-course-api.platform.example/";
    public static String CITY_LIST_TEST = "https://test-k8s-course-api.platform.example/";

    /**
     * Null until changeEnv first runs; changeEnv is the only method that assigns it.
     */
    public static Env ENV;
    /**
     * LIST, LIST_V2, CITY_LIST and LOGIN have no VersionConfig source; changeEnv picks between the
     * literals here. The V2 release addresses lack the trailing slash that LIST carries.
     */
    public static String LIST = "https://course-api-online.platform.example/";
    public static String LIST_DEVELOP = "https://redev-course-api.platform.example/";
    public static String LIST_DEVELOP_V2 = "https://redev-course-api.platform.example/";
    public static String LIST_RELEASE = "https://course-api-online.platform.example/";
    public static String LIST_RELEASE_V2 = "https://course-api-online.platform.example";
    public static String LIST_TEST = "https://test-k8s-course-api.platform.example/";
    public static String LIST_TEST_V2 = "https://retest-course-api.edu.example/";
    public static String LIST_V2 = "https://course-api-online.platform.example";
    public static String LOGIN = "https://course-api-online.saas.service.example";
    public static String LOGIN_DEVELOP = "https://retest-course-api-online.saas.service.example";
    public static String LOGIN_RELEASE = "https://course-api-online.saas.service.example";
    public static String LOGIN_TEST = "https://retest-course-api-online.saas.service.example";

    /**
     * 课程接口的地址
     */
    private static String COURSE_TEST = VersionConfig.course_test;  //课程测试地址
    private static String COURSE_DEVELOP  = VersionConfig.course_develop;  //课程开发地址
    private static String       COURSE_RELEASE  = VersionConfig.course_release;  //课程线上地址

    /**
     * Starts equal to the release course address, and changeEnv may point it elsewhere.
     */
    public static String COURSE = COURSE_RELEASE;
    /**
     * 日志服务的 token获取地址
     */
    public static String LOG_STS_TOKEN_TEST = "https://cloudctl.saas.service.example/";
    /**
     * TEST and DEVELOP both use LOG_STS_TOKEN_TEST; only RELEASE and RELEASE_GOD use this value.
     */
    public static String LOG_STS_TOKEN_RELEASE = VersionConfig.log_sts_token_release;

    public static String LOG_STS_TOKEN = LOG_STS_TOKEN_RELEASE;

    /**
     * app的域名
     */
    private static String APP_DOMAIN_TEST = VersionConfig.app_domain_test;
    private static String APP_DOMAIN_DEVELOP = VersionConfig.app_domain_develop;
    private static String APP_DOMAIN_RELEASE = VersionConfig.app_domain_release;

    public static String APP_DOMAIN = APP_DOMAIN_RELEASE;

    /**
     * 网络探测页面地址
     */
    private static String NETWORK_DETECTION_H5_TEST = VersionConfig.NETWORK_DETECTION_H5_TEST;
    private static String NETWORK_DETECTION_H5_RELEASE = VersionConfig.NETWORK_DETECTION_H5_RELEASE;

    /**
     * changeData does not re-read this pair, so both keep the values copied from VersionConfig at
     * class load.
     */
    public static String NETWORK_DETECTION_H5 = NETWORK_DETECTION_H5_RELEASE;

    /**
     * app的资源存储的域名
     */
    private static String APP_STORAGE_TEST = VersionConfig.app_storage_test;
    private static String APP_STORAGE_DEVELOP = VersionConfig.app_storage_develop;
    private static String APP_STORAGE_RELEASE = VersionConfig.app_storage_release;

    public static String APP_STORAGE = APP_STORAGE_RELEASE;
    /**
     * ai的域名
     */
    private static String AI_DOMAIN_TEST = VersionConfig.ai_domain_test;
    private static String AI_DOMAIN_DEVELOP = VersionConfig.ai_domain_develop;
    private static String AI_DOMAIN_RELEASE = VersionConfig.ai_domain_release;

    public static String AI_DOMAIN = AI_DOMAIN_RELEASE;
    /**
     * 客户端id
     */
    private static String APP_CLIENTID_TEST = "ABCDEFGHIJK";
    private static String APP_CLIENTID_DEVELOP = "ABCDEFGHIJK";
    private static String APP_CLIENTID_RELEASE = "online-audio";

    /**
     * Set to the same text as APP_CLIENTID_RELEASE instead of referring to it, so the two literals
     * must be edited together.
     */
    public static String APP_CLIENTID = "online-audio";

    private static String APP_IMAGE_CLIENTID_RELEASE = "online-image";
    /**
     * In TEST and DEVELOP, changeEnv sets this to that environment's audio client id; only the
     * release modes use the separate image id.
     */
    public static String APP_IMAGE_CLIENTID = "online-image";
    /**
     * 消息盒子的域名
     */
    private static String MESSAGE_BOX_DOMAIN_TEST = VersionConfig.message_box_domain_test;
    private static String MESSAGE_BOX_DOMAIN_DEVELOP = VersionConfig.message_box_domain_develop;
    private static String MESSAGE_BOX_DOMAIN_RELEASE = VersionConfig.message_box_domain_release;

    public static String MESSAGE_BOX_DOMAIN = MESSAGE_BOX_DOMAIN_RELEASE;

    /**
     * Re-reads each VersionConfig-backed pair except network detection and resets each public
     * field to its release value. It then calls changeEnv to choose the final value, which
     * overwrites the release reset for TEST and DEVELOP.
     */
    public static void changeData(Env env) {

        MESSAGE_BOX_DOMAIN_TEST = VersionConfig.message_box_domain_test;
        MESSAGE_BOX_DOMAIN_DEVELOP = VersionConfig.message_box_domain_develop;
        MESSAGE_BOX_DOMAIN_RELEASE = VersionConfig.message_box_domain_release;
        MESSAGE_BOX_DOMAIN = MESSAGE_BOX_DOMAIN_RELEASE;

        APP_STORAGE_TEST = VersionConfig.app_storage_test;
        APP_STORAGE_DEVELOP = VersionConfig.app_storage_develop;
        APP_STORAGE_RELEASE = VersionConfig.app_storage_release;
        APP_STORAGE = APP_STORAGE_RELEASE;

        APP_DOMAIN_TEST = VersionConfig.app_domain_test;
        APP_DOMAIN_DEVELOP = VersionConfig.app_domain_develop;
        APP_DOMAIN_RELEASE = VersionConfig.app_domain_release;
        APP_DOMAIN = APP_DOMAIN_RELEASE;

        COURSE_TEST = VersionConfig.course_test;  //课程测试地址
        COURSE_DEVELOP  = VersionConfig.course_develop;  //课程开发地址
        COURSE_RELEASE  = VersionConfig.course_release;  //课程线上地址
        COURSE = COURSE_RELEASE;

        AI_DOMAIN_TEST = VersionConfig.ai_domain_test;
        AI_DOMAIN_DEVELOP = VersionConfig.ai_domain_develop;
        AI_DOMAIN_RELEASE = VersionConfig.ai_domain_release;
        AI_DOMAIN = AI_DOMAIN_RELEASE;

        // The test token address is a literal here, not a VersionConfig value.
        LOG_STS_TOKEN_TEST = "https://cloudctl.saas.service.example/";
        LOG_STS_TOKEN_RELEASE = VersionConfig.log_sts_token_release;
        LOG_STS_TOKEN = LOG_STS_TOKEN_RELEASE;

        // Must come last: changeEnv copies from the private fields refreshed just above.
        changeEnv(env);
    }

    /**
     * env must not be null, because a switch on a null enum throws NullPointerException. For
     * example, DEVELOP sets COURSE to COURSE_DEVELOP but sets LOG_STS_TOKEN and
     * NETWORK_DETECTION_H5 to the test values, because neither has a develop variant.
     */
    public static void changeEnv(Env env) {
        ENV = env;
        switch (env) {
            case TEST:
                LOGIN = LOGIN_TEST;
                LIST = LIST_TEST;
                LIST_V2 = LIST_TEST_V2;
                CITY_LIST = CITY_LIST_TEST;
                APP_DOMAIN = APP_DOMAIN_TEST;
                APP_STORAGE = APP_STORAGE_TEST;
                MESSAGE_BOX_DOMAIN = MESSAGE_BOX_DOMAIN_TEST;
                APP_CLIENTID = APP_CLIENTID_TEST;
                APP_IMAGE_CLIENTID = APP_CLIENTID_TEST;
                COURSE = COURSE_TEST;
                LOG_STS_TOKEN = LOG_STS_TOKEN_TEST;
                NETWORK_DETECTION_H5 = NETWORK_DETECTION_H5_TEST;
                AI_DOMAIN = AI_DOMAIN_TEST;
                break;
            case DEVELOP:
                LOGIN = LOGIN_DEVELOP;
                LIST = LIST_DEVELOP;
                LIST_V2 = LIST_DEVELOP_V2;
                CITY_LIST = CITY_LIST_DEVELOP;
                APP_DOMAIN = APP_DOMAIN_DEVELOP;
                APP_STORAGE = APP_STORAGE_DEVELOP;
                MESSAGE_BOX_DOMAIN = MESSAGE_BOX_DOMAIN_DEVELOP;
                APP_CLIENTID = APP_CLIENTID_DEVELOP;
                APP_IMAGE_CLIENTID = APP_CLIENTID_DEVELOP;
                COURSE = COURSE_DEVELOP;
                LOG_STS_TOKEN = LOG_STS_TOKEN_TEST;
                NETWORK_DETECTION_H5 = NETWORK_DETECTION_H5_TEST;
                AI_DOMAIN = AI_DOMAIN_DEVELOP;
                break;
            case RELEASE:
            // RELEASE_GOD falls through to RELEASE and gets the same addresses; only the stored
            // ENV value tells them apart.
            case RELEASE_GOD:
                LOGIN = LOGIN_RELEASE;
                LIST = LIST_RELEASE;
                LIST_V2 = LIST_RELEASE_V2;
                CITY_LIST = CITY_LIST_RELEASE;
                APP_DOMAIN = APP_DOMAIN_RELEASE;
                APP_STORAGE = APP_STORAGE_RELEASE;
                MESSAGE_BOX_DOMAIN = MESSAGE_BOX_DOMAIN_RELEASE;
                APP_CLIENTID = APP_CLIENTID_RELEASE;
                APP_IMAGE_CLIENTID = APP_IMAGE_CLIENTID_RELEASE;
                COURSE = COURSE_RELEASE;
                LOG_STS_TOKEN = LOG_STS_TOKEN_RELEASE;
                NETWORK_DETECTION_H5 = NETWORK_DETECTION_H5_RELEASE;
                AI_DOMAIN = AI_DOMAIN_RELEASE;
                break;
        }
    }

    public enum Env {
        TEST, DEVELOP, RELEASE, RELEASE_GOD;
    }
}
