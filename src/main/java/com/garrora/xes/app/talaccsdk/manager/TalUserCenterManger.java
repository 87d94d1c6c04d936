package com.garrora.xes.app.talaccsdk.manager;

import com.garrora.user.fusion.api.ITalAccSessionApi;
import com.garrora.xes.app.talaccsdk.api.TalAccRequestsApi;
import com.garrora.xes.app.talaccsdk.bean.AccQuickLoginParam;
import com.garrora.user.fusion.manager.TalAccApiFactory;
import com.garrora.user.fusion.manager.TalAccSdk;

/**
 * The app's one way to the account-center SDK: its session (token, login status, logout), its requests and its
 * one-tap login.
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

    /** The SDK itself (its start and settings). */
    public TalAccSdk getTalAccSdk() {
        return TalAccSdk.getInstance();
    }

    public TalAccRequestsApi getTalAccRequestsApi() {
        return new TalAccRequestsApi();
    }

    public QuickLoginApi getTalAccQuickLoginApi() {
        return new QuickLoginApi();
    }

    /** Opens the SDK's one-tap login with the app's page settings (the SDK's page takes the activity and listeners). */
    public static class QuickLoginApi {
        public void talQuickLogin(AccQuickLoginParam param) {
            TalAccApiFactory.getTalAccQuickLoginApi().openQuickLogin(param.activity, param.listener, param.loginPrivacyListener);
        }
    }
}
