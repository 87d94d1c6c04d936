// Stand-in for com.garrora.user.fusion.config.TalAccTouristConfig of the account-center SDK (not served): how the
// SDK treats a guest (tourist) session; the app passes the SDK's default.
package com.garrora.user.fusion.config;

public class TalAccTouristConfig {
    private static final TalAccTouristConfig DEFAULT = new TalAccTouristConfig();

    public static TalAccTouristConfig getDefault() {
        return DEFAULT;
    }
}
