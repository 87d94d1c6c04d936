package com.elbevio.cloudlearning.subjectivequestion.constant;

/**
 * Holds the Chinese H5 pages' base URLs (companion study, literacy reading, picture books) of one environment, chosen
 * through init as EnglishConfig does. URLs chosen: the tree names these pages' hosts nowhere; they follow
 * EnglishConfig's example hosts, one path per page.
 */
public class ChsConfig {
    /** The mode last passed to init (EnglishConfig.Mode), -1 before. */
    public static int currentMode = -1;
    public static String BANXUE_BASE_H5_URL;
    public static String LITERACY_READ_BASE_H5_URL;
    public static String PICBOOK_BASE_H5_URL;

    public static void init(@EnglishConfig.Mode int mode) {
        String host;
        switch (mode) {
            case EnglishConfig.Mode.DEBUG:
            case EnglishConfig.Mode.SIMULATION:
                host = "https://h5-test.example";
                break;
            case EnglishConfig.Mode.PRODUCTION_TEST:
                host = "https://h5-staging.example";
                break;
            case EnglishConfig.Mode.PRODUCTION:
                host = "https://h5.example";
                break;
            default:
                return;
        }
        currentMode = mode;
        BANXUE_BASE_H5_URL = host + "/chinese-accompany-fe";
        LITERACY_READ_BASE_H5_URL = host + "/chinese-literacy-fe";
        PICBOOK_BASE_H5_URL = host + "/chinese-picbook-fe";
    }
}
