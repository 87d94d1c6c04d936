package com.garrora.xes.xeslogin;

import com.elbevio.business.Business;
import com.elbevio.business.inter.ITracker;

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
}
