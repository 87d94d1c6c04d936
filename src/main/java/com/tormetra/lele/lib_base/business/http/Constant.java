/*
 * Holds the base URLs and client ids the network layer reads, as mutable statics that start with
 * release values. changeData reloads the domain values from VersionConfig. changeEnv then copies
 * the TEST, DEVELOP or RELEASE variant of each into the active public field and records ENV.
 * Readers such as AnyNetWorkManager take the values when they run, so the switch has to come
 * first. ENV stays null until changeEnv is called.
 */
package com.tormetra.lele.lib_base.business.http;

import com.tormetra.lele.lib_base.business.global.VersionConfig;

public class Constant {
    /**
     * Fields without a suffix hold the active values; the suffixed ones are the per-environment
     * sources that changeEnv copies from.
     */
    public static String LOGIN = "https://course-online.example";
    public static String LOGIN_DEVELOP = "https://retest-course-online.example";
    public static String LOGIN_TEST = "https://retest-course-online.example";
    public static String LOGIN_RELEASE = "https://course-online.example";

    /**
     * All four city-list values are equal, so switching environment leaves CITY_LIST the same.
     */
    public static String CITY_LIST = "https://test-course.example/";
    public static String CITY_LIST_DEVELOP = "https://test-course.example/";
    public static String CITY_LIST_TEST = "https://test-course.example/";
    public static String CITY_LIST_RELEASE = "https://test-course.example/";

    /**
     * These are read from VersionConfig when the class loads; changeData reads them again so later
     * VersionConfig values are picked up.
     */
    public static String COURSE = VersionConfig.course_release;
    private static String COURSE_TEST = VersionConfig.course_test;
    private static String COURSE_DEVELOP = VersionConfig.course_develop;
    private static String COURSE_RELEASE = VersionConfig.course_release;

    /**
     * There is no develop variant; the DEVELOP case uses LOG_STS_TOKEN_TEST.
     */
    public static String LOG_STS_TOKEN = VersionConfig.log_sts_token_release;
    public static String LOG_STS_TOKEN_TEST = "https://cloudctl.example/";
    public static String LOG_STS_TOKEN_RELEASE = VersionConfig.log_sts_token_release;

    public static String APP_DOMAIN = VersionConfig.app_domain_release;//域名
    private static String APP_DOMAIN_TEST = VersionConfig.app_domain_test;
    private static String APP_DOMAIN_DEVELOP = VersionConfig.app_domain_develop;
    private static String APP_DOMAIN_RELEASE = VersionConfig.app_domain_release;

    public static String APP_STORAGE = VersionConfig.app_storage_release;
    private static String APP_STORAGE_TEST = VersionConfig.app_storage_test;
    private static String APP_STORAGE_DEVELOP = VersionConfig.app_storage_develop;
    private static String APP_STORAGE_RELEASE = VersionConfig.app_storage_release;

    /**
     * Test and develop share one client id, and in those environments APP_IMAGE_CLIENTID gets the
     * same value; only release uses the separate image id.
     */
    public static String APP_CLIENTID = "online-audio";
    private static String APP_CLIENTID_TEST = "ABCDEFGHIJK";

    private static String APP_CLIENTID_DEVELOP = "ABCDEFGHIJK";
    private static String APP_CLIENTID_RELEASE = "online-audio";

    public static String APP_IMAGE_CLIENTID = "online-image";
    private static String APP_IMAGE_CLIENTID_RELEASE = "online-image";

    public static String MESSAGE_BOX_DOMAIN = VersionConfig.message_box_domain_release;
    private static String MESSAGE_BOX_DOMAIN_TEST = VersionConfig.message_box_domain_test;
    private static String MESSAGE_BOX_DOMAIN_DEVELOP = VersionConfig.message_box_domain_develop;
    private static String MESSAGE_BOX_DOMAIN_RELEASE = VersionConfig.message_box_domain_release;

    public static String ENLIGHTEN_CLASS_DOMAIN = VersionConfig.enlighten_class_domain_release;
    private static String ENLIGHTEN_CLASS_DOMAIN_TEST = VersionConfig.enlighten_class_domain_test;
    private static String ENLIGHTEN_CLASS_DOMAIN_DEVELOP = VersionConfig.enlighten_class_domain_develop;
    private static String ENLIGHTEN_CLASS_DOMAIN_RELEASE = VersionConfig.enlighten_class_domain_release;

    /**
     * Null until changeEnv runs, and every comparison against it is false until then.
     */
    public static Env ENV;

    public enum Env {
        TEST("test"),
        DEVELOP("develop"),
        RELEASE("release"),
        RELEASE_GOD("release_god");

        public String value;

        Env(String value) {
            this.value = value;
        }

        /**
         * Unknown values fall back to TEST, so find("prod") returns TEST; a null argument throws
         * NullPointerException from value.equals.
         */
        public static Env find(String value) {
            for (Env currentEnv : Env.values()) {
                if (value.equals(currentEnv.value)) {
                    return currentEnv;
                }
            }
            return TEST;
        }
    }

    /**
     * Each active domain is first reset to its release value, then changeEnv overwrites it for the
     * chosen environment; LOGIN, CITY_LIST and the client ids are only switched, not reloaded.
     */
    public static void changeData(Env env) {
        MESSAGE_BOX_DOMAIN_TEST = VersionConfig.message_box_domain_test;
        MESSAGE_BOX_DOMAIN_DEVELOP = VersionConfig.message_box_domain_develop;
        MESSAGE_BOX_DOMAIN_RELEASE = VersionConfig.message_box_domain_release;
        MESSAGE_BOX_DOMAIN = VersionConfig.message_box_domain_release;

        APP_STORAGE_TEST = VersionConfig.app_storage_test;
        APP_STORAGE_DEVELOP = VersionConfig.app_storage_develop;
        APP_STORAGE_RELEASE = VersionConfig.app_storage_release;
        APP_STORAGE = VersionConfig.app_storage_release;

        APP_DOMAIN_TEST = VersionConfig.app_domain_test;
        APP_DOMAIN_DEVELOP = VersionConfig.app_domain_develop;
        APP_DOMAIN_RELEASE = VersionConfig.app_domain_release;
        APP_DOMAIN = VersionConfig.app_domain_release;

        COURSE_TEST = VersionConfig.course_test;
        COURSE_DEVELOP = VersionConfig.course_develop;
        COURSE_RELEASE = VersionConfig.course_release;
        COURSE = VersionConfig.course_release;

        // The test token URL is fixed here rather than taken from VersionConfig.
        LOG_STS_TOKEN_TEST = "https://cloudctl.example/";
        LOG_STS_TOKEN_RELEASE = VersionConfig.log_sts_token_release;
        LOG_STS_TOKEN = VersionConfig.log_sts_token_release;

        ENLIGHTEN_CLASS_DOMAIN_TEST = VersionConfig.enlighten_class_domain_test;
        ENLIGHTEN_CLASS_DOMAIN_DEVELOP = VersionConfig.enlighten_class_domain_develop;
        ENLIGHTEN_CLASS_DOMAIN_RELEASE = VersionConfig.enlighten_class_domain_release;
        ENLIGHTEN_CLASS_DOMAIN = VersionConfig.enlighten_class_domain_release;

        changeEnv(env);
    }

    public static void changeEnv(Env env) {
        ENV = env;
        // A null env throws NullPointerException at the switch, after ENV has already been set to
        // null.
        switch (env) {
            case TEST:
                LOGIN = LOGIN_TEST;
                CITY_LIST = CITY_LIST_TEST;
                APP_DOMAIN = APP_DOMAIN_TEST;
                APP_STORAGE = APP_STORAGE_TEST;
                MESSAGE_BOX_DOMAIN = MESSAGE_BOX_DOMAIN_TEST;
                APP_CLIENTID = APP_CLIENTID_TEST;
                APP_IMAGE_CLIENTID = APP_CLIENTID_TEST;
                COURSE = COURSE_TEST;
                LOG_STS_TOKEN = LOG_STS_TOKEN_TEST;
                ENLIGHTEN_CLASS_DOMAIN = ENLIGHTEN_CLASS_DOMAIN_TEST;
                break;
            case DEVELOP:
                LOGIN = LOGIN_DEVELOP;
                CITY_LIST = CITY_LIST_DEVELOP;
                APP_DOMAIN = APP_DOMAIN_DEVELOP;
                APP_STORAGE = APP_STORAGE_DEVELOP;
                MESSAGE_BOX_DOMAIN = MESSAGE_BOX_DOMAIN_DEVELOP;
                APP_CLIENTID = APP_CLIENTID_DEVELOP;
                APP_IMAGE_CLIENTID = APP_CLIENTID_DEVELOP;
                COURSE = COURSE_DEVELOP;
                LOG_STS_TOKEN = LOG_STS_TOKEN_TEST;
                ENLIGHTEN_CLASS_DOMAIN = ENLIGHTEN_CLASS_DOMAIN_DEVELOP;
                break;
            case RELEASE:
            // RELEASE_GOD uses exactly the release values.
            case RELEASE_GOD:
                LOGIN = LOGIN_RELEASE;
                CITY_LIST = CITY_LIST_RELEASE;
                APP_DOMAIN = APP_DOMAIN_RELEASE;
                APP_STORAGE = APP_STORAGE_RELEASE;
                MESSAGE_BOX_DOMAIN = MESSAGE_BOX_DOMAIN_RELEASE;
                APP_CLIENTID = APP_CLIENTID_RELEASE;
                APP_IMAGE_CLIENTID = APP_IMAGE_CLIENTID_RELEASE;
                COURSE = COURSE_RELEASE;
                LOG_STS_TOKEN = LOG_STS_TOKEN_RELEASE;
                ENLIGHTEN_CLASS_DOMAIN = ENLIGHTEN_CLASS_DOMAIN_RELEASE;
                break;
            // All four constants have a case, so nothing reaches the default.
            default:
        }
    }
}
