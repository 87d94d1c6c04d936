/*
 * The instance is created lazily, and its setters return this so setup can chain, for example
 * host(h).tracker(t).debug(true).init(app). Nothing is validated. A getter called before its
 * setter returns null, or false for debug, and a second call replaces the earlier value.
 */
package com.elbevio.business;

import android.app.Application;

import com.elbevio.business.inter.IAppBus;
import com.elbevio.business.inter.ITracker;

/**
 * The business layer's hold on the app: set up once at start (host, the app's IAppBus and
 * ITracker, debug flag, then init with the Application) and read by the modules.
 */
public class Business {

    /**
     * The field is volatile so that the double-checked creation in getInstance publishes a fully
     * built object to other threads.
     */
    private static volatile Business instance;

    private Application application;
    private String host;
    private IAppBus iAppBus;
    private ITracker tracker;
    private boolean debug;

    public static Business getInstance() {
        if (instance == null) {
            synchronized (Business.class) {
                if (instance == null) {
                    instance = new Business();
                }
            }
        }
        return instance;
    }

    public Business host(String host) {
        this.host = host;
        return this;
    }

    public Business appBusiness(IAppBus iAppBus) {
        this.iAppBus = iAppBus;
        return this;
    }

    public Business tracker(ITracker tracker) {
        this.tracker = tracker;
        return this;
    }

    public Business debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /**
     * init only stores the Application; it neither reads nor checks the values set before it.
     */
    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public String getHost() {
        return host;
    }

    public IAppBus getiAppBus() {
        return iAppBus;
    }

    public ITracker getTracker() {
        return tracker;
    }

    public boolean isDebug() {
        return debug;
    }
}
