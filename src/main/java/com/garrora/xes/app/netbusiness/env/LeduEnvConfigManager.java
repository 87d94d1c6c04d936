package com.garrora.xes.app.netbusiness.env;

import com.garrora.xes.app.common.utils.PreferenceUtil;

/** Which server environment is in force: the one a developer chose and kept under "current_mode". */
public class LeduEnvConfigManager {
    static final String KEY_CURRENT_MODE = "current_mode";
    private static final LeduEnvConfigManager INSTANCE = new LeduEnvConfigManager();

    private LeduEnvConfigManager() {
    }

    public static LeduEnvConfigManager getInstance() {
        return INSTANCE;
    }

    public LeduEnvConfig getCurrentConfig() {
        Integer mode = PreferenceUtil.getInt(KEY_CURRENT_MODE);
        return new LeduEnvConfig(LeduNetworkEnvironment.fromMode(mode == null ? 0 : mode));
    }
}
