package com.cytato.livecore;

/**
 * The live-room service's addresses. LiveRoomManager.init points APIHOSTURL at the environment's
 * host; a run or test may point it elsewhere.
 */
public class URL {

    public enum ENVIRONMENT_VARIABLE {
        TEST("https://test-liveroom-api.example/"),
        ONLINE("https://liveroom-api.example/");

        final String apiHost;

        ENVIRONMENT_VARIABLE(String apiHost) {
            this.apiHost = apiHost;
        }
    }

    /** Base URL of the live-room API. */
    public static String APIHOSTURL = ENVIRONMENT_VARIABLE.ONLINE.apiHost;
}
