package com.garrora.xes.xeslogin;

import com.elbevio.business.Business;
import com.elbevio.business.inter.ITracker;
import com.elbevio.business.util.PrefKey;
import com.elbevio.business.util.RouterPath;

/**
 * The login module's hold on the app. The start (BusinessTask) sets up Business first, then calls init(), which takes
 * the tracker the app handed to Business; the login screens report through getiTracker().
 */
public class XesLogin {

    private static volatile XesLogin instance;

    private ITracker iTracker;

    public static XesLogin getInstance() {
        if (instance == null) {
            synchronized (XesLogin.class) {
                if (instance == null) {
                    instance = new XesLogin();
                }
            }
        }
        return instance;
    }

    public void init() {
        iTracker = Business.getInstance().getTracker();
    }

    public ITracker getiTracker() {
        return iTracker;
    }

    /** The route of the home screen the login flow goes on to (the new home unless the app is set to the old one). */
    public String getNavigator() {
        return PrefKey.isNewHome() ? RouterPath.NEW_HOME_PATH : RouterPath.OLD_HOME_PATH;
    }
}
