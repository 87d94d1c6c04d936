package com.garrora.xes.app.talaccsdk.manager;

import com.garrora.user.fusion.api.ITalAccSessionApi;
import com.garrora.user.fusion.manager.TalAccApiFactory;

/**
 * The app's one way to the account-center SDK: its session (token, login status, logout).
 */
public class TalUserCenterManger {

    private static volatile TalUserCenterManger instance;

    private TalUserCenterManger() {
    }

    public static TalUserCenterManger getInstance() {
        if (instance == null) {
            synchronized (TalUserCenterManger.class) {
                if (instance == null) {
                    instance = new TalUserCenterManger();
                }
            }
        }
        return instance;
    }

    public ITalAccSessionApi getTalAccSessionApi() {
        return TalAccApiFactory.getTalAccSessionApi();
    }
}
