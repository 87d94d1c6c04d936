package com.elbevio.basedatasupport;

import com.elbevio.basedatasupport.asm.MethodEvent;
import com.elbevio.basedatasupport.base.BaseSupport;

/**
 * Entry point of the APM module into the tracking hooks: the MethodEvents it adds are registered
 * with BaseSupport, whose list MethodAgent dispatches to.
 */
public class ApmSupport {

    private static volatile ApmSupport instance;

    public static ApmSupport getInstance() {
        if (instance == null) {
            synchronized (ApmSupport.class) {
                if (instance == null) {
                    instance = new ApmSupport();
                }
            }
        }
        return instance;
    }

    public void addMethodEvent(MethodEvent methodEvent) {
        BaseSupport.getInstance().addIMethods(methodEvent);
    }
}
