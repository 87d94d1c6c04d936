/*
 * Builds and holds one shared OkHttpClient and one Retrofit for the app's network layer.
 * createClient stores the debug flag and the application context, then adds a fixed set of
 * interceptors to the given NetOptions. It adds optional ones based on a stored preference and on
 * the options' encryption setting, sets a host list, and has NetHelper build the client.
 * createRetrofit wraps a client with a base URL. The static getters return whatever the latest
 * create call stored, and null before it runs.
 */
package com.garrora.xes.app.netbusiness;

import android.content.Context;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.net.NetOptions;
import com.garrora.xes.app.netbusiness.interceptor.AppHeadersInterceptor;
import com.garrora.xes.app.netbusiness.interceptor.CommonParamsInterceptor;
import com.garrora.xes.app.netbusiness.interceptor.DecodeInterceptor;
import com.garrora.xes.app.netbusiness.interceptor.EncryptInterceptor;
import com.garrora.xes.app.netbusiness.interceptor.NetResponseErrorInterceptor;
import com.garrora.xes.app.netbusiness.interceptor.SSLErrorInterceptor;
import com.garrora.xes.app.netbusiness.interceptor.SaveServerTimeInterceptor;
import com.garrora.xes.app.netbusiness.interceptor.SentryOkHttpInterceptor;
import com.garrora.xes.app.netbusiness.interceptor.ServerStatusInterceptor;
import com.garrora.xes.app.netbusiness.interceptor.SignInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * 网络公共模块
 */

public class NetBusinessHelper {
    /**
     * Static state written by createClient, so each call overwrites the values from the previous
     * one.
     */
    private static boolean mIsDebug;
    private static Context mContext;

    private static OkHttpClient client;
    private static Retrofit retrofit;
    private static API api;
    public static long gap;

    public static OkHttpClient createClient(Context context, NetOptions options, boolean isDebug) {
        mIsDebug = isDebug;
        // The application context is kept, not the passed one, so this static field does not hold
        // on to a shorter-lived context.
        mContext = context.getApplicationContext();
        // Interceptors are registered in the order written, first-group and last-group calls
        // separately.
        options.setDebug(isDebug)
                .addInterceptor(new ServerStatusInterceptor())
                .addInterceptor(new AppHeadersInterceptor())
                .addInterceptor(new SaveServerTimeInterceptor())
                .addInterceptor(new CommonParamsInterceptor())
                .addLastInterceptor(new SignInterceptor())
                .addLastInterceptor(new SSLErrorInterceptor())
                .addLastInterceptor(new NetResponseErrorInterceptor());
        // The preference is read once, when the client is built, so changing it later does not
        // affect an existing client.
        if(PreferenceUtil.getBoolFalse("sentry_switch_status")){
            options.addInterceptor(new SentryOkHttpInterceptor());
        }
        // The encrypt and decode interceptors are added together, after all the other last
        // interceptors.
        if(options.isUseEncrypt()){
            options.addLastInterceptor(new EncryptInterceptor())
                    .addLastInterceptor(new DecodeInterceptor());
        }
        options.setHostWhite(new String[]{
                "api.alpha.example",
                "bravo.example",
                "charlie.example",
                "charlie.example",
                "qiniu.com",
                "delta.example",
                "echo.example"
        });
        client = NetHelper.getInstance().createClient(context, options);
        return client;
    }

    public static Retrofit createRetrofit(String baseUrl, OkHttpClient client) {
        // Stored for getRetrofit, which may therefore wrap a different client than the one
        // getOkHttpClient returns.
        retrofit = NetHelper.getInstance().createRetrofit(baseUrl, client);
        return retrofit;
    }

    public static OkHttpClient getOkHttpClient(){
        return client;
    }

    public static Retrofit getRetrofit(){
        return retrofit;
    }

    public static Context getContext() {
        return mContext;
    }

    public static boolean isDebug() {
        return mIsDebug;
    }
}
