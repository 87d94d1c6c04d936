/*
 * Route path constants for looking up services through the router. The first path segment is the
 * ARouter group, so the two incentive paths share a final segment but sit in different groups.
 */
package com.garrora.xol.base.business.service;

public class ServiceRouter {
    public static final String COURSE_GAME_START_LOAD_RES = "/online_interact/interaction/coursegame";

    public static final String SERVICE_INCENTIVE_NEW_ROUTER = "/online_new_config/newIncentiveConfig";
    public static final String SERVICE_INCENTIVE_OLD_ROUTER = "/online_old_config/newIncentiveConfig";

    public static final String DOWNLOAD_X_ROUTER = "/peiqi/xdownload";

    public static final String SERVICE_INTERACTION_ANSWER = "/online_new/interaction/answer";

    // 开始加载资源
    public static final String STAGE_GAME_START_LOAD_RESOURCE = "/stage_game/resource/load";

}
