package com.elbevio.jazhanghui.activity.utils;

import io.reactivex.FlowableTransformer;

/**
 * Thread switching for the app's API calls (Flowables consumed by NetSubscriber), under the app's own name: the
 * core business module's RxUtil, which does the same.
 */
public class RxUtil extends com.garrora.saas.corebusiness.network.exception.RxUtil {

    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {
        return com.garrora.saas.corebusiness.network.exception.RxUtil.rxSchedulerHelper();
    }
}
