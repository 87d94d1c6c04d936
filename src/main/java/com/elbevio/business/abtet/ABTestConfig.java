package com.elbevio.business.abtet;

public class ABTestConfig {
    public static final String HOME_SELECTION_SCENE = "HOME_SELECTION_SCENE";
    public  static  int   LOCAL_HOME_COURSE_STRATEGY_STATUS = 1;

    public static String LOCAL_HOME_STRATEGY_STATUS_NEW = "2";

    public static String LOCAL_HOME_STRATEGY_STATUS_OLD = "1";

    /**
     * Copied once when the class loads. Reassigning LOCAL_HOME_STRATEGY_STATUS_NEW later does not
     * change this value.
     */
    public static String LOCAL_HOME_STRATEGY_STATUS = LOCAL_HOME_STRATEGY_STATUS_NEW;
}
