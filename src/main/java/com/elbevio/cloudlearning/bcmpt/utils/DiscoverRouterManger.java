package com.elbevio.cloudlearning.bcmpt.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Opens a screen of the discover pages (topic videos and the like) that a scheme or a discover card names: the
 * route is the address's path (e.g. "/discover/TopicVideoActivity" of "xxx://host/discover/TopicVideoActivity"),
 * the parameters, a JSON object, go along as string extras. A route the app does not register is left to ARouter
 * (it reports the lost route).
 */
public class DiscoverRouterManger {

    public static final DiscoverRouterManger _instance = new DiscoverRouterManger();

    private DiscoverRouterManger() {
    }

    public void jumpToRouter(Context context, String routeUrl, String routeParam) throws JSONException {
        if (TextUtils.isEmpty(routeUrl)) {
            return;
        }
        String path = routeUrl.startsWith("/") ? routeUrl : Uri.parse(routeUrl).getPath();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Postcard postcard = ARouter.getInstance().build(path);
        if (!TextUtils.isEmpty(routeParam)) {
            JSONObject params = new JSONObject(routeParam);
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                postcard.withString(key, params.optString(key));
            }
        }
        postcard.navigation(context);
    }
}
