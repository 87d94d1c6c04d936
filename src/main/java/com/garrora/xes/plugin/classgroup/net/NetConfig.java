/*
 * Holds the backend base URL for the environment chosen by init, and NetAPI uses it when no server
 * URL is stored. Mode values 1 to 3 select the debug, simulation or release URL.
 */
package com.garrora.xes.plugin.classgroup.net;

public class NetConfig {
    public static String BASE_URL;

    /**
     * A mode outside 1 to 3 leaves BASE_URL unchanged, which is null if init never matched.
     */
    public static void init(int mode) {
        switch (mode) {
            case Mode.DEBUG:
                BASE_URL = EnvDebug.BASE_URL;
                break;
            case Mode.SIMULATION:
                BASE_URL = EnvSimulation.BASE_URL;
                break;
            case Mode.RELEASE:
                BASE_URL = EnvRelease.BASE_URL;
                break;
        }
    }

    public static class Mode {
        /**
         * 环境配置
         */
        public static final int DEBUG = 1;
        public static final int SIMULATION = 2;
        public static final int RELEASE = 3;
    }

    private static class EnvDebug {

        static final String BASE_URL = "https://debug.api.example";
    }

    private static class EnvSimulation {
        static final String BASE_URL = "https://simulation.api.example";

    }

    public static class EnvRelease {
        static final String BASE_URL = "https://release.api.example";
    }


}
