package com.garrora.xol.newclass.utility;

import com.garrora.xol.base.business.global.AppGlobal;

/**
 * The classroom's switches for the learning-mark entry, read from the server config's class
 * config (lele's {@code basic_business.online.utility.MarkAndStructureDataCloudConfigUtil} is its
 * twin, reading lele's global). Off unless the whole config chain down to markEntryConfig is there.
 */
public class MarkAndStructureDataCloudConfigUtil {

    /**
     * 是否展示看课时打标入口
     */
    public static boolean getMarkEntryShowCloudConfig() {
        AppGlobal global = AppGlobal.getInstance();
        if (global.getServerConfig() != null
                && global.getServerConfig().mClassConfig != null
                && global.getServerConfig().mClassConfig.markEntryConfig != null) {
            return global.getServerConfig().mClassConfig.markEntryConfig.enableLearningMark;
        }
        return false;
    }
}
