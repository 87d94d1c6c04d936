/*
 * Holds the base addresses used by the English modules as mutable static strings, filled by init
 * from one of four constant sets chosen by an int environment code. Each Env* annotation type
 * serves only as a holder of eleven String constants, named the same as the eleven static fields,
 * and init copies a whole set in one switch branch. Callers must run init before reading any
 * field, because until then every field is null. A code that matches no case leaves the fields as
 * they were. The Env* values are compile-time constants, so javac copies them straight into init.
 */
package com.elbevio.cloudlearning.englishtools.utills.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 环境变量相关配置
 */

public class EnglishConfig {

    /**
     * 英语练习
     */
    public static String ENGLISH_EXERCISE_BASE_URL;

    /**
     * 英语绘本库
     */
    public static String ENGLISH_LIBRARY_BASE_URL;

    /**
     * 被动听（英语广播站）
     */
    public static String ENGLISH_PASSIVE_BASE_URL;

    /**
     * 口语小岛
     */
    public static String ENGLISH_ISLAND_BASE_URL;

    /**
     * 英语巩固
     */
    public static String ENGLISH_CONSOLIDATE_BASE_URL;

    /**
     * 听说能力评考域环境配置
     */
    public static String ENGLISH_LISTEN_ORAL_BASE_URL;

    /**
     * 暑假横幅
     */
    public static String ENGLISH_SUMMER_HOLIDAYS_BANNER_BASE_URL;

    /**
     * 课程学习URL
     */
    public static String ENGLISH_COURSE_STUDY_URL;

    /**
     * 口语小岛H5对应的环境配置
     */
    public static String ENGLISH_SPOKEN_ISLAND_H5;

    /**
     * 英语绘本库H5对应的环境配置
     */
    public static String ENGLISH_LIBRARY_H5;

    /**
     * 听说能力评考H5域名环境配置
     */
    public static String ENGLISH_LISTEN_SPEAKING_H5;

    /**
     * 编译环境
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
        /**
         * Mode is dropped after compilation and has no checking logic of its own, so marking
         * init's parameter with it documents the range 0 to 3 but does not stop any other int from
         * being passed.
         */
        int DEBUG = 0;
        int SIMULATION = 1;
        int PRODUCTION_TEST = 2;
        /**
         * PRODUCTION selects the EnvRelease set, not a holder named after PRODUCTION; the only
         * link between a code and a set is the switch in init.
         */
        int PRODUCTION = 3;
    }

    /**
     * 按环境设置各域名，未知环境不做修改
     */
    public static void init(@Mode int env) {

        // Each case copies all eleven fields from a single holder, so after one successful call
        // the fields never mix environments. There is no default branch, so a code such as 4 or -1
        // changes nothing and the fields stay null if no earlier call matched. A later call with
        // another code overwrites all eleven fields, but a caller that already copied an old value
        // out keeps it.
        switch (env) {
            case Mode.DEBUG: // 开发环境
                ENGLISH_EXERCISE_BASE_URL = EnvDebug.ENGLISH_EXERCISE_BASE_URL;
                ENGLISH_LIBRARY_BASE_URL = EnvDebug.ENGLISH_LIBRARY_BASE_URL;
                ENGLISH_PASSIVE_BASE_URL = EnvDebug.ENGLISH_PASSIVE_BASE_URL;
                ENGLISH_ISLAND_BASE_URL = EnvDebug.ENGLISH_ISLAND_BASE_URL;
                ENGLISH_CONSOLIDATE_BASE_URL = EnvDebug.ENGLISH_CONSOLIDATE_BASE_URL;
                ENGLISH_LISTEN_ORAL_BASE_URL = EnvDebug.ENGLISH_LISTEN_ORAL_BASE_URL;
                ENGLISH_SUMMER_HOLIDAYS_BANNER_BASE_URL = EnvDebug.ENGLISH_SUMMER_HOLIDAYS_BANNER_BASE_URL;
                ENGLISH_COURSE_STUDY_URL = EnvDebug.ENGLISH_COURSE_STUDY_URL;
                ENGLISH_SPOKEN_ISLAND_H5 = EnvDebug.ENGLISH_SPOKEN_ISLAND_H5;
                ENGLISH_LIBRARY_H5 = EnvDebug.ENGLISH_LIBRARY_H5;
                ENGLISH_LISTEN_SPEAKING_H5 = EnvDebug.ENGLISH_LISTEN_SPEAKING_H5;
                // Without this break, control would fall into the SIMULATION branch and every
                // DEBUG value would be overwritten by its SIMULATION counterpart.
                break;
            case Mode.SIMULATION: // 仿真环境
                ENGLISH_EXERCISE_BASE_URL = EnvSimulation.ENGLISH_EXERCISE_BASE_URL;
                ENGLISH_LIBRARY_BASE_URL = EnvSimulation.ENGLISH_LIBRARY_BASE_URL;
                ENGLISH_PASSIVE_BASE_URL = EnvSimulation.ENGLISH_PASSIVE_BASE_URL;
                ENGLISH_ISLAND_BASE_URL = EnvSimulation.ENGLISH_ISLAND_BASE_URL;
                ENGLISH_CONSOLIDATE_BASE_URL = EnvSimulation.ENGLISH_CONSOLIDATE_BASE_URL;
                ENGLISH_LISTEN_ORAL_BASE_URL = EnvSimulation.ENGLISH_LISTEN_ORAL_BASE_URL;
                ENGLISH_SUMMER_HOLIDAYS_BANNER_BASE_URL = EnvSimulation.ENGLISH_SUMMER_HOLIDAYS_BANNER_BASE_URL;
                ENGLISH_COURSE_STUDY_URL = EnvSimulation.ENGLISH_COURSE_STUDY_URL;
                ENGLISH_SPOKEN_ISLAND_H5 = EnvSimulation.ENGLISH_SPOKEN_ISLAND_H5;
                ENGLISH_LIBRARY_H5 = EnvSimulation.ENGLISH_LIBRARY_H5;
                ENGLISH_LISTEN_SPEAKING_H5 = EnvSimulation.ENGLISH_LISTEN_SPEAKING_H5;
                break;
            case Mode.PRODUCTION_TEST: // 准生产环境
                ENGLISH_EXERCISE_BASE_URL = EnvProductionTest.ENGLISH_EXERCISE_BASE_URL;
                ENGLISH_LIBRARY_BASE_URL = EnvProductionTest.ENGLISH_LIBRARY_BASE_URL;
                ENGLISH_PASSIVE_BASE_URL = EnvProductionTest.ENGLISH_PASSIVE_BASE_URL;
                ENGLISH_ISLAND_BASE_URL = EnvProductionTest.ENGLISH_ISLAND_BASE_URL;
                ENGLISH_CONSOLIDATE_BASE_URL = EnvProductionTest.ENGLISH_CONSOLIDATE_BASE_URL;
                ENGLISH_LISTEN_ORAL_BASE_URL = EnvProductionTest.ENGLISH_LISTEN_ORAL_BASE_URL;
                ENGLISH_SUMMER_HOLIDAYS_BANNER_BASE_URL = EnvProductionTest.ENGLISH_SUMMER_HOLIDAYS_BANNER_BASE_URL;
                ENGLISH_COURSE_STUDY_URL = EnvProductionTest.ENGLISH_COURSE_STUDY_URL;
                ENGLISH_SPOKEN_ISLAND_H5 = EnvProductionTest.ENGLISH_SPOKEN_ISLAND_H5;
                ENGLISH_LIBRARY_H5 = EnvProductionTest.ENGLISH_LIBRARY_H5;
                ENGLISH_LISTEN_SPEAKING_H5 = EnvProductionTest.ENGLISH_LISTEN_SPEAKING_H5;
                break;
            case Mode.PRODUCTION: // 生产环境
                ENGLISH_EXERCISE_BASE_URL = EnvRelease.ENGLISH_EXERCISE_BASE_URL;
                ENGLISH_LIBRARY_BASE_URL = EnvRelease.ENGLISH_LIBRARY_BASE_URL;
                ENGLISH_PASSIVE_BASE_URL = EnvRelease.ENGLISH_PASSIVE_BASE_URL;
                ENGLISH_ISLAND_BASE_URL = EnvRelease.ENGLISH_ISLAND_BASE_URL;
                ENGLISH_CONSOLIDATE_BASE_URL = EnvRelease.ENGLISH_CONSOLIDATE_BASE_URL;
                ENGLISH_LISTEN_ORAL_BASE_URL = EnvRelease.ENGLISH_LISTEN_ORAL_BASE_URL;
                ENGLISH_SUMMER_HOLIDAYS_BANNER_BASE_URL = EnvRelease.ENGLISH_SUMMER_HOLIDAYS_BANNER_BASE_URL;
                ENGLISH_COURSE_STUDY_URL = EnvRelease.ENGLISH_COURSE_STUDY_URL;
                ENGLISH_SPOKEN_ISLAND_H5 = EnvRelease.ENGLISH_SPOKEN_ISLAND_H5;
                ENGLISH_LIBRARY_H5 = EnvRelease.ENGLISH_LIBRARY_H5;
                ENGLISH_LISTEN_SPEAKING_H5 = EnvRelease.ENGLISH_LISTEN_SPEAKING_H5;
                // Adding a field means declaring it in all four holders and copying it in all four
                // cases. A missing declaration fails to compile, while a missing copy silently
                // leaves that field null for that environment.
                break;
        }
    }

    /**
     * DEBUG 环境
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnvDebug {
        String ENGLISH_EXERCISE_BASE_URL = "https://exercise-dev.learn.example/englishexercise/";
        String ENGLISH_LIBRARY_BASE_URL = "https://api-dev.learn.example/englishlibrary/";
        String ENGLISH_PASSIVE_BASE_URL = "https://radio-test.learn.example/englishradio/";
        String ENGLISH_ISLAND_BASE_URL = "https://api-dev.learn.example/englishoral/";
        String ENGLISH_CONSOLIDATE_BASE_URL = "https://api-dev.learn.example";
        /**
         * This entry and the three H5 entries below point at -sim hosts, and PASSIVE and
         * SUMMER_HOLIDAYS_BANNER hold the same strings as in EnvSimulation, so the DEBUG and
         * SIMULATION codes read identical values for these six fields.
         */
        String ENGLISH_LISTEN_ORAL_BASE_URL = "https://api-sim.learn.example";
        String ENGLISH_SUMMER_HOLIDAYS_BANNER_BASE_URL = "https://activity-dev.learn.example";
        String ENGLISH_COURSE_STUDY_URL = "https://api-dev.learn.example";
        String ENGLISH_SPOKEN_ISLAND_H5 = "https://h5-sim.learn.example/english-oralisland-fe";
        String ENGLISH_LIBRARY_H5 = "https://h5-sim.learn.example/english-library-fe";
        String ENGLISH_LISTEN_SPEAKING_H5 = "https://h5-sim.learn.example/cloudlistening-speaking-fe";
    }

    /**
     * SIMULATION 环境
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnvSimulation {
        /**
         * Differs from EnvDebug only in EXERCISE, LIBRARY, ISLAND, CONSOLIDATE and COURSE_STUDY,
         * which move to the api-sim host; the other six strings are identical in both sets.
         */
        String ENGLISH_EXERCISE_BASE_URL = "https://api-sim.learn.example/englishexercise/";
        String ENGLISH_LIBRARY_BASE_URL = "https://api-sim.learn.example/englishlibrary/";
        String ENGLISH_PASSIVE_BASE_URL = "https://radio-test.learn.example/englishradio/";
        String ENGLISH_ISLAND_BASE_URL = "https://api-sim.learn.example/englishoral/";
        String ENGLISH_CONSOLIDATE_BASE_URL = "https://api-sim.learn.example";
        String ENGLISH_LISTEN_ORAL_BASE_URL = "https://api-sim.learn.example";
        String ENGLISH_SUMMER_HOLIDAYS_BANNER_BASE_URL = "https://activity-dev.learn.example";
        String ENGLISH_COURSE_STUDY_URL = "https://api-sim.learn.example";
        String ENGLISH_SPOKEN_ISLAND_H5 = "https://h5-sim.learn.example/english-oralisland-fe";
        String ENGLISH_LIBRARY_H5 = "https://h5-sim.learn.example/english-library-fe";
        String ENGLISH_LISTEN_SPEAKING_H5 = "https://h5-sim.learn.example/cloudlistening-speaking-fe";
    }

    /**
     * PRODUCTION_TEST 环境
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnvProductionTest {
        /**
         * Matches EnvRelease field for field with "-pretest" added to each host's first label, so
         * api.learn.example becomes api-pretest.learn.example and h5.learn.example becomes
         * h5-pretest.learn.example, while the path parts stay the same.
         */
        String ENGLISH_EXERCISE_BASE_URL = "https://api-pretest.learn.example/englishexercise/";
        String ENGLISH_LIBRARY_BASE_URL = "https://api-pretest.learn.example/englishlibrary/";
        String ENGLISH_PASSIVE_BASE_URL = "https://radio-pretest.learn.example/englishradio/";
        String ENGLISH_ISLAND_BASE_URL = "https://api-pretest.learn.example/englishoral/";
        String ENGLISH_CONSOLIDATE_BASE_URL = "https://api-pretest.learn.example";
        String ENGLISH_LISTEN_ORAL_BASE_URL = "https://api-pretest.learn.example";
        String ENGLISH_SUMMER_HOLIDAYS_BANNER_BASE_URL = "https://activity-pretest.learn.example";
        String ENGLISH_COURSE_STUDY_URL = "https://api-pretest.learn.example";
        String ENGLISH_SPOKEN_ISLAND_H5 = "https://h5-pretest.learn.example/english-oralisland-fe";
        String ENGLISH_LIBRARY_H5 = "https://h5-pretest.learn.example/english-library-fe";
        String ENGLISH_LISTEN_SPEAKING_H5 = "https://h5-pretest.learn.example/cloudlistening-speaking-fe";
    }

    /**
     * RELEASE 环境
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnvRelease {
        /**
         * Copied only by the PRODUCTION case. Since these strings are inlined into init at compile
         * time, editing one takes effect only once EnglishConfig is recompiled.
         */
        String ENGLISH_EXERCISE_BASE_URL = "https://api.learn.example/englishexercise/";
        String ENGLISH_LIBRARY_BASE_URL = "https://api.learn.example/englishlibrary/";
        String ENGLISH_PASSIVE_BASE_URL = "https://radio.learn.example/englishradio/";
        String ENGLISH_ISLAND_BASE_URL = "https://api.learn.example/englishoral/";
        String ENGLISH_CONSOLIDATE_BASE_URL = "https://api.learn.example";
        String ENGLISH_LISTEN_ORAL_BASE_URL = "https://api.learn.example";
        String ENGLISH_SUMMER_HOLIDAYS_BANNER_BASE_URL = "https://activity.learn.example";
        String ENGLISH_COURSE_STUDY_URL = "https://api.learn.example";
        String ENGLISH_SPOKEN_ISLAND_H5 = "https://h5.learn.example/english-oralisland-fe";
        String ENGLISH_LIBRARY_H5 = "https://h5.learn.example/english-library-fe";
        String ENGLISH_LISTEN_SPEAKING_H5 = "https://h5.learn.example/cloudlistening-speaking-fe";
    }
}
