/*
 * Holds backend path constants and the currently selected environment. setEnvType keeps mEnvType
 * and ASK_HOST consistent, and request code builds each URL as getBaseHost() plus one of these
 * paths.
 */
package com.evrirex.jiuzhang.modules;

public class AiBusinessConfig {
    public static final int ENV_DEFAULT = 0;
    public static final int ENV_PRE = 2;
    public static final int ENV_TEST = 1;
    /**
     * Starts at the production domain, which matches the initial ENV_DEFAULT. The field is public
     * and mutable, so a direct assignment changes the host without updating mEnvType.
     */
    public static String ASK_HOST = QaSdkConfig.BASE_DOMAIN_URL;
    public static String CONFIG = "/atopen/mathat/public/config";
    public static String OCR_BOX = "/atopen/mathat/ocr/box";
    public static String IS_MATH = "/atopen/mathat/multimodal/explainConfirm";
    public static String CONV_INFO = "/atopen/mathat/conversation/info";
    public static String QUESTION_ID_SEARCH = "/atopen/mathat/question/searchByQuestionId";
    public static String SENSORS_DATA = "/atopen/mathat/report/sensorsdata";
    public static String VIDEO_PROGRESS_REPORT = "/atopen/mathat/precise/videoProgressReport";
    public static String CACHE_SET = "/atopen/mathat/cache/set";
    public static String TRACK_DATA = "/logger/receive-log";
    public static String UPLOAD_FILE = "/api/mathat/file/upload";
    private static int mEnvType = ENV_DEFAULT;

    public static String getBaseHost() {
        return ASK_HOST;
    }

    public static int getEnvType() {
        return mEnvType;
    }

    public static boolean isPublish() {
        return mEnvType == ENV_DEFAULT;
    }

    /**
     * Any value other than ENV_TEST (1) or ENV_PRE (2) falls back to the default. For example,
     * setEnvType(7) sets ENV_DEFAULT and the production domain.
     */
    public static void setEnvType(int envType) {
        if (envType != ENV_TEST) {
            if (envType != ENV_PRE) {
                mEnvType = ENV_DEFAULT;
                ASK_HOST = QaSdkConfig.BASE_DOMAIN_URL;
                return;
            }
            mEnvType = ENV_PRE;
            ASK_HOST = QaSdkConfig.BASE_PRE_DOMAIN_URL;
            return;
        }
        mEnvType = ENV_TEST;
        ASK_HOST = QaSdkConfig.BASE_TEST_DOMAIN_URL;
    }

    @Deprecated
    public static void setTestHostEnable(boolean isTest) {
        // Maps true to ENV_TEST and false to ENV_DEFAULT. The pre environment cannot be selected
        // through this method.
        setEnvType(isTest ? 1 : 0);
    }
}
