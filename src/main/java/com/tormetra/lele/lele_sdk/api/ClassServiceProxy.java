/*
 * ARouter provider interface for class routing. sdkApiProxy strips any query from a route, looks
 * up the provider registered at that path and casts it to ClassServiceProxy.
 */
package com.tormetra.lele.lele_sdk.api;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;

interface ClassServiceProxy extends IProvider {

    default ClassServiceProxy sdkApiProxy(String router) {
        router = RouterParser.parseRealRoute(router);
        return (ClassServiceProxy) ARouter.getInstance()
                .build(router).getProvider();
    }
    void routeToClass(Context context, String router );


}
