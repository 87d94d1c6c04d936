/*
 * Starts LiveRoomManager for the app's environment. A null env defaults to RELEASE, which maps to
 * ONLINE, and TEST and DEVELOP both map to TEST.
 */
package com.garrora.online_new_phone;

import android.app.Application;

import com.garrora.xol.base.business.http.Constant;
import com.cytato.livecore.LiveRoomManager;
import com.cytato.livecore.URL;

public class OnlinePhoneInit {

    public static void init(Application application, Constant.Env env) {
        if(env == null) {
            env = Constant.Env.RELEASE;
        }
        // Any other Env constant matches no case, so LiveRoomManager is not initialized.
        switch (env) {
            case TEST:
            case DEVELOP:
                LiveRoomManager.init(application, URL.ENVIRONMENT_VARIABLE.TEST);
                break;
            case RELEASE:
                LiveRoomManager.init(application, URL.ENVIRONMENT_VARIABLE.ONLINE);
                break;

        }
    }
}
