package com.elbevio.cloudlearning.bcmpt.constant;

/**
 * The cloud-learning library's settings: the environment mode (0 dev, 1 test, 2 pre-release "nc",
 * 3 online, the same numbering the pages' H5 hosts use) and the API hosts of that mode. The start
 * sets them through BcmptInitor (setXesPhone, setXesFileProvider, setXesBaseUrl, init).
 */
public class ClConfig {
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String IQYI_APP_KEY = "YOUR_IQYI_APP_KEY";
    public static final String IQYI_APP_SECRET = "YOUR_IQYI_APP_SECRET";
    public static final String IQYI_BASE_URL = "https://openapi.iqiyi.example/api/";

    /** The environment mode that init was given; -1 before init. */
    public static int currentMode = -1;
    /** Phone app (portrait); false makes the pages run as on a pad. */
    public static boolean isXesPhone;
    public static boolean IS_GOD;
    public static String FILE_PROVIDER_PATH = "";
    /** True once setXesBaseUrl gave the XES app host. */
    public static boolean XesServer;
    public static String XES_APP_BASE_URL = "";

    public static String BASE_URL = "";
    public static String NEW_BASE_URL = "";
    public static String TASK_BASE_URL = "";
    public static String APP_MAIN_BASE_URL = "";
    public static String FEED_BACK = "";

    /** The XES app API host of an environment mode. */
    public static String initXESHost(int mode) {
        return "https://app" + hostSuffix(mode) + ".host-a.example/";
    }

    /** Sets the mode and the API hosts of that mode. */
    public static void init(int mode) {
        currentMode = mode;
        String suffix = hostSuffix(mode);
        BASE_URL = "https://ips" + suffix + ".host-a.example/";
        NEW_BASE_URL = "https://learn" + suffix + ".host-a.example/";
        TASK_BASE_URL = "https://task" + suffix + ".host-a.example/";
        APP_MAIN_BASE_URL = "https://app" + suffix + ".host-b.example/";
        FEED_BACK = "https://h5" + suffix + ".host-a.example/feedback/index.html";
        if (!XesServer) {
            XES_APP_BASE_URL = initXESHost(mode);
        }
    }

    private static String hostSuffix(int mode) {
        switch (mode) {
            case 0:
            case 1:
                return "-test";
            case 2:
                return "-nc";
            default:
                return "";
        }
    }
}
