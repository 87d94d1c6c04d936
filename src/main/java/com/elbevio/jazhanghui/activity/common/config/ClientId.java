/*
 * Supplies the client id, which gets a "sim_" prefix when the stored is_token_login preference
 * equals 1.
 */
package com.elbevio.jazhanghui.activity.common.config;

import com.garrora.xes.app.common.utils.PreferenceUtil;

public class ClientId {

    private final static String clientId = "CLIENT_ID_PLACEHOLDER";

    public static String getXesClientId() {
        return  PreferenceUtil.getInt("is_token_login") == 1 ? "sim_" + clientId :clientId;
    }

    /**
     * Returns the bare id regardless of the token-login preference.
     */
    public static String getTalClientId() {
        return clientId;
    }
}
