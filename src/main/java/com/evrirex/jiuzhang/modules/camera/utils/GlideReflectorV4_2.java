/*
 * Loads an image into an ImageView through Glide found by reflection: Glide.with, the request
 * manager's load, and RequestBuilder.into. The three lookups run once at class initialization and
 * are cached in static fields that every later load reuses.
 */
package com.evrirex.jiuzhang.modules.camera.utils;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import java.lang.reflect.Method;

public class GlideReflectorV4_2 {
    private static final String TAG = "GlideReflectorV4_2";
    private static Method cachedWithMethod;
    private static Method cachedLoadMethod;
    private static Method cachedIntoMethod;

    static {
        // If any lookup throws, the error is logged and the fields not yet assigned stay null.
        try {
            Class<?> glideClass = Class.forName("com.bumptech.glide.Glide");
            cachedWithMethod = glideClass.getMethod("with", Context.class);
            // The request manager type comes from the return type of with, so load is looked up on
            // that class.
            Class<?> requestManagerClass = cachedWithMethod.getReturnType();
            cachedLoadMethod = requestManagerClass.getMethod("load", Object.class);
            Class<?> requestBuilderClass = Class.forName("com.bumptech.glide.RequestBuilder");
            cachedIntoMethod = requestBuilderClass.getMethod("into", ImageView.class);
        } catch (Exception e) {
            Log.e("GlideReflector", "初始化反射缓存失败", e);
        }
    }

    public static void loadImageWithReflection(Context context, Object url, ImageView imageView) {
        // Chains with(context).load(url).into(imageView), passing null as the receiver because
        // with is static. Any exception, including one from a cached method left null by failed
        // initialization, is caught and logged, so the caller never sees it.
        try {
            // 直接调用缓存的方法
            Object requestManager = cachedWithMethod.invoke(null, context);
            Object requestBuilder = cachedLoadMethod.invoke(requestManager, url);
            cachedIntoMethod.invoke(requestBuilder, imageView);
        } catch (Exception e) {
            Log.d(TAG, "Error " + e.getMessage());
        }
    }
}
