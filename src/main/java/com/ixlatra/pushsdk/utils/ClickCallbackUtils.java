package com.ixlatra.pushsdk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.ixlatra.pushsdk.model.ClickCallbackData;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Reports notification clicks to the push server: the click is posted as JSON to the address the notification
 * carried.
 */
public class ClickCallbackUtils {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Null when the address is empty or not an http(s) address.
     */
    public static ClickCallbackData.SingleClick buildSingleClick(Context context, String url, int vendor) {
        if (TextUtils.isEmpty(url) || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return null;
        }
        DeviceInfo.init(context);
        ClickCallbackData.SingleClick click = new ClickCallbackData.SingleClick();
        click.url = url;
        click.vendor = vendor;
        click.pkg = DeviceInfo.pkg;
        click.os = DeviceInfo.os;
        click.dev = DeviceInfo.dev;
        click.ts = System.currentTimeMillis();
        return click;
    }

    public static void clickCallback(ClickCallbackData.SingleClick click, Callback callback) {
        Request request = new Request.Builder()
                .url(click.url)
                .post(RequestBody.create(JSON, GsonUtils.GsonString(click)))
                .build();
        OkHttpClientUtils.getOkHttpClient().newCall(request).enqueue(callback);
    }
}
