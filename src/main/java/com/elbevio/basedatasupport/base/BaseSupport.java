/*
 * Process-wide singleton that holds the Application, a debug flag, a privacy flag and the ordered
 * MethodEvent list that MethodAgent fans events out to. Only the first init call stores the
 * Application and registers the lifecycle listener, while every call updates the debug flag.
 */
package com.elbevio.basedatasupport.base;

import android.app.Application;
import android.content.Context;

import com.elbevio.basedatasupport.asm.MethodEvent;
import com.elbevio.basedatasupport.utils.AppLifeListener;

import java.util.ArrayList;
import java.util.List;

public class BaseSupport {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile BaseSupport instance;
    private Application mContext;
    private boolean isDebug;

    private final List<MethodEvent> iMethods = new ArrayList<>();

    public static BaseSupport getInstance() {
        if (null == instance) {
            synchronized (BaseSupport.class) {
                if (null == instance) {
                    instance = new BaseSupport();
                }
            }
        }
        return instance;
    }

    private boolean canGetPrivacy = false;
    public void setCanGetPrivacy(boolean canGetPrivacy) {
        this.canGetPrivacy = canGetPrivacy;
    }

    public void init(Application applicationContext, boolean isDebug) {
        // The guard keeps AppLifeListener from being registered twice when init is called again.
        if (this.mContext == null) {
            this.mContext = applicationContext;
            //用于监听 应用程序所有的Activity生命周期
            applicationContext.registerActivityLifecycleCallbacks(AppLifeListener.getInstance());
        }
        this.isDebug = isDebug;
    }

    public Context getContext() {
        // Returns null until init has run.
        return mContext != null ? mContext.getApplicationContext() : null;
    }

    public boolean isDebug() {
        return isDebug;
    }

    /**
     * Null is ignored, but duplicates are kept, so a listener added twice receives each event
     * twice.
     */
    public void addIMethods(MethodEvent method) {
        if (method != null) {
            iMethods.add(method);
        }
    }

    public List<MethodEvent> getMethods() {
        return iMethods;
    }

    public boolean isCanGetPrivacy() {
        return canGetPrivacy;
    }

}
