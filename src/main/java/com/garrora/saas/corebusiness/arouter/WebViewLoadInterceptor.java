package com.garrora.saas.corebusiness.arouter;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.garrora.xes.app.common.utils.LogUtil;

/**
 * The core business' route interceptor (slot 11). Behaviour chosen: the tree says nothing of a check it makes, so
 * it holds no route back; for the web screens of group webbusiness it logs the page each is about to load.
 */
public class WebViewLoadInterceptor implements IInterceptor {

    private static final String TAG = "WebViewLoadInterceptor";

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if ("webbusiness".equals(postcard.getGroup()) && postcard.getExtras() != null) {
            LogUtil.i(TAG, postcard.getPath() + " loads " + postcard.getExtras().getString("url"));
        }
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {
    }
}
