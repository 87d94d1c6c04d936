package com.garrora.xol.base.business;

/**
 * Service调用路由
 */

public class ServiceRouter {

    //互动方案服务
    public static final String SERVICE_INTERACTION_ANSWER
            = "/online_new/interaction/answer";

    //游戏服务
    public static final String COURSE_GAME_START_LOAD_RES
            = "/online_interact/interaction/coursegame";

    //下载服务
    public static final String DOWNLOAD_X_ROUTER = "/peiqi/xdownload";


    //出goals配置页面，新版本
    public static final String SERVICE_INCENTIVE_NEW_ROUTER =
            "/online_new_config/newIncentiveConfig";

    //出goals配置页面，老版本
    public static final String SERVICE_INCENTIVE_OLD_ROUTER =
            "/online_old_config/newIncentiveConfig";

}
