/*
 * Picks the base URLs and H5 page addresses used by the English learning features at runtime, from
 * one of four environment tables built into the class. A caller passes a mode number to init,
 * which copies eleven values from the matching nested table into the public static fields. Other
 * code then reads those fields directly, so init must run before any read, or the fields are still
 * null. The tables are annotation types used only as holders of constant strings. Each constant is
 * a compile-time constant, so whatever reads it gets the literal value at build time.
 */
package com.elbevio.cloudlearning.subjectivequestion.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EnglishConfig {
    /**
     * Shared mutable state: these fields are non-final and start as null; only init in this class
     * assigns them, and any later init call overwrites all eleven at once.
     */
    public static String ENGLISH_EXERCISE_BASE_URL;
    public static String ENGLISH_LIBRARY_BASE_URL;
    public static String ENGLISH_PASSIVE_BASE_URL;
    public static String ENGLISH_ISLAND_BASE_URL;
    public static String ENGLISH_CONSOLIDATE_BASE_URL;
    public static String ENGLISH_LISTEN_ORAL_BASE_URL;
    public static String ENGLISH_SUMMER_HOLIDAYS_BANNER_BASE_URL;
    public static String ENGLISH_COURSE_STUDY_URL;
    public static String ENGLISH_SPOKEN_ISLAND_H5;
    public static String ENGLISH_LIBRARY_H5;
    public static String ENGLISH_LISTEN_SPEAKING_H5;

    public static void init(@Mode int mode) {
        // There is no default branch, so a mode outside 0..3 changes nothing: fields keep their
        // values from an earlier init, or stay null if init never matched.
        switch (mode) {
            // Mode 0 fills every field from EnvDebug; for example, ENGLISH_EXERCISE_BASE_URL
            // becomes that table's exercise URL ending in a slash.
            case Mode.DEBUG://开发者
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
                break;
            // Mode 1 takes the EnvSimulation table; its hosts are the test ones, shared in part
            // with the debug table.
            case Mode.SIMULATION://测试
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
            // Mode 2 takes EnvProductionTest, whose hosts are the staging ones.
            case Mode.PRODUCTION_TEST://生产测试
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
            // Mode 3 takes EnvRelease; after init(3), ENGLISH_LIBRARY_H5 holds the release
            // english-library-fe address.
            case Mode.PRODUCTION://生产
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
                break;
        }
    }

    /**
     * The four tables declare the same names, so a new URL has to be added to all four tables, to
     * the static fields and to all four cases in init, or some environments will see a null.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnvDebug {
        /**
         * The exercise, library, passive and island bases end with a slash, so code that builds on
         * them appends a path without a leading one.
         */
        String ENGLISH_EXERCISE_BASE_URL = "https://exercise-dev.example/englishexercise/";
        String ENGLISH_LIBRARY_BASE_URL = "https://learn-dev.example/englishlibrary/";
        String ENGLISH_PASSIVE_BASE_URL = "https://learn-test.example/englishradio/";
        String ENGLISH_ISLAND_BASE_URL = "https://learn-dev.example/englishoral/";
        /**
         * The consolidate, listen-oral, banner and course-study bases are bare hosts with no
         * trailing slash, unlike the ones above; the path that is added to them must start with
         * its own slash.
         */
        String ENGLISH_CONSOLIDATE_BASE_URL = "https://learn-dev.example";
        String ENGLISH_LISTEN_ORAL_BASE_URL = "https://learn-test.example";
        String ENGLISH_SUMMER_HOLIDAYS_BANNER_BASE_URL = "https://activity-dev.example";
        String ENGLISH_COURSE_STUDY_URL = "http://learn-dev.example";
        /**
         * Each table declares this share page address, but init does not copy it into any field.
         */
        String ENGLISH_LIBRARY_SHARE_H5_URL = "https://share-test.example/library/index.html";
        String ENGLISH_SPOKEN_ISLAND_H5 = "https://h5-test.example/english-oralisland-fe";
        String ENGLISH_LIBRARY_H5 = "https://h5-test.example/english-library-fe";
        String ENGLISH_LISTEN_SPEAKING_H5 = "https://h5-test.example/cloudlistening-speaking-fe";
    }

    /**
     * The simulation table uses test hosts for every base URL except the summer banner, which
     * points at the dev activity host, the same one the debug table uses.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnvSimulation {
        String ENGLISH_EXERCISE_BASE_URL = "https://learn-test.example/englishexercise/";
        String ENGLISH_LIBRARY_BASE_URL = "https://learn-test.example/englishlibrary/";
        String ENGLISH_PASSIVE_BASE_URL = "https://learn-test.example/englishradio/";
        String ENGLISH_ISLAND_BASE_URL = "https://learn-test.example/englishoral/";
        String ENGLISH_CONSOLIDATE_BASE_URL = "https://learn-test.example";
        String ENGLISH_LISTEN_ORAL_BASE_URL = "https://learn-test.example";
        String ENGLISH_SUMMER_HOLIDAYS_BANNER_BASE_URL = "https://activity-dev.example";
        String ENGLISH_COURSE_STUDY_URL = "https://learn-test.example";
        String ENGLISH_LIBRARY_SHARE_H5_URL = "https://share-test.example/library/index.html";
        String ENGLISH_SPOKEN_ISLAND_H5 = "https://h5-test.example/english-oralisland-fe";
        String ENGLISH_LIBRARY_H5 = "https://h5-test.example/english-library-fe";
        String ENGLISH_LISTEN_SPEAKING_H5 = "https://h5-test.example/cloudlistening-speaking-fe";
    }

    /**
     * Production-test values differ from release only in host names; the paths after them match
     * the release table.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnvProductionTest {
        String ENGLISH_EXERCISE_BASE_URL = "https://learn-staging.example/englishexercise/";
        String ENGLISH_LIBRARY_BASE_URL = "https://learn-staging.example/englishlibrary/";
        String ENGLISH_PASSIVE_BASE_URL = "https://learn-staging-alt.example/englishradio/";
        String ENGLISH_ISLAND_BASE_URL = "https://learn-staging.example/englishoral/";
        String ENGLISH_CONSOLIDATE_BASE_URL = "https://learn-staging.example";
        String ENGLISH_LISTEN_ORAL_BASE_URL = "https://learn-staging.example";
        String ENGLISH_SUMMER_HOLIDAYS_BANNER_BASE_URL = "https://activity-staging.example";
        String ENGLISH_COURSE_STUDY_URL = "https://learn-staging.example";
        String ENGLISH_LIBRARY_SHARE_H5_URL = "https://static-staging.example/library/index.html";
        String ENGLISH_SPOKEN_ISLAND_H5 = "https://h5-staging.example/english-oralisland-fe";
        String ENGLISH_LIBRARY_H5 = "https://h5-staging.example/english-library-fe";
        String ENGLISH_LISTEN_SPEAKING_H5 = "https://h5-staging.example/cloudlistening-speaking-fe";
    }

    /**
     * The release table is chosen by Mode.PRODUCTION (3); it is the only table without a dev, test
     * or staging host.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnvRelease {
        String ENGLISH_EXERCISE_BASE_URL = "https://learn.example/englishexercise/";
        String ENGLISH_LIBRARY_BASE_URL = "https://learn.example/englishlibrary/";
        String ENGLISH_PASSIVE_BASE_URL = "https://learn.example/englishradio/";
        String ENGLISH_ISLAND_BASE_URL = "https://learn.example/englishoral/";
        String ENGLISH_CONSOLIDATE_BASE_URL = "https://learn.example";
        String ENGLISH_LISTEN_ORAL_BASE_URL = "https://learn.example";
        String ENGLISH_SUMMER_HOLIDAYS_BANNER_BASE_URL = "https://activity.example";
        String ENGLISH_COURSE_STUDY_URL = "https://learn.example";
        String ENGLISH_LIBRARY_SHARE_H5_URL = "https://static.example/library/index.html";
        String ENGLISH_SPOKEN_ISLAND_H5 = "https://h5.example/english-oralisland-fe";
        String ENGLISH_LIBRARY_H5 = "https://h5.example/english-library-fe";
        String ENGLISH_LISTEN_SPEAKING_H5 = "https://h5.example/cloudlistening-speaking-fe";
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
        /**
         * The values are the case labels in init, so changing a number changes which table a
         * caller's existing int selects.
         */
        int DEBUG = 0, SIMULATION = 1, PRODUCTION_TEST = 2, PRODUCTION = 3;
    }
}
