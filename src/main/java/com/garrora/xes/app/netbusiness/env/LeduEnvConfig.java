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

    // Hosts chosen: the tree names no classroom, classroom-online or classroom-gateway host of its own; the saas
    // requests (small teacher, climb game, user guide) go to this environment's main API host.
    public String getClassRoomHost() {
        return getMainHost();
    }

    public String getClassRoomOnlineHost() {
        return getMainHost();
    }

    public String getClassRoomGateWayHost() {
        return getMainHost();
    }
}
