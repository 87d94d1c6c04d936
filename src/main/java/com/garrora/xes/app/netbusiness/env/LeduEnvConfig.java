package com.garrora.xes.app.netbusiness.env;

import android.text.TextUtils;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;

/** The hosts of one server environment. */
public class LeduEnvConfig {
    private final LeduNetworkEnvironment envMode;

    public LeduEnvConfig(LeduNetworkEnvironment envMode) {
        this.envMode = envMode;
    }

    public LeduNetworkEnvironment getCurrentEnvMode() {
        return envMode;
    }

    /** The app's API host of this environment (the release or the test host the build set), else the build's API host. */
    public String getMainHost() {
        String host = envMode == LeduNetworkEnvironment.DEBUG ? XesApplicationUtil.INSTANCE.getHOST_TEST()
                : XesApplicationUtil.INSTANCE.getHOST_RELEASE();
        return TextUtils.isEmpty(host) ? XesApplicationUtil.INSTANCE.getAPI_HOST() : host;
    }
}
