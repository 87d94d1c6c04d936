/*
 * Decides whether a WebView URL load is blocked as plain http. For each blocked load it logs an
 * error and sends a tracking event with the page, a fixed message and the URL.
 */
package com.garrora.xes.app.resource.utils;

import android.content.Context;
import android.text.TextUtils;

import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.trackersdk.TrackAgent;

import java.util.HashMap;
import java.util.Map;

public class WebViewInterceptUtil {

    public static boolean isInterceptURL(Context context,String url) {
        if(!TextUtils.isEmpty(url) && !url.startsWith("http://")){
            return false;
        }
        LogUtil.e("WebViewInterceptUtil", "shouldOverrideUrlLoading: 不支持的http ，" + " url：" + url);
        Map<String,String> props = new HashMap<>();
        String page;
        // The context's class name identifies the page; with no context, a fixed fallback name is
        // recorded instead.
        if(context != null){
            page = context.getClass().getName();
        }else {
            page = "XesWebViewActivity";
        }
        props.put("page",page);
        props.put("msg","http拦截");
        props.put("content","不允许加载http");
        props.put("url",url);
        TrackAgent.getInstance().track("httpInterceptor", props);
        return true;
    }

}
