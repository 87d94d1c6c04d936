/*
 * Holds one shared OkHttpClient and a per-URL cache of Retrofit instances behind a single enum
 * constant. initOkHttpWrapper builds the client with body-level logging, a common-header
 * interceptor and a custom DNS; getRetrofit then builds a Retrofit for a base URL on first request
 * and returns the same one afterwards. initOkHttpWrapper has to run before the first getRetrofit,
 * since each Retrofit is built with whatever client the field holds at that moment and is then
 * kept in the cache.
 */
package com.elbevio.cloudlearning.englishtools.utills.base;

import android.content.Context;

import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.httpdns.OkHttpDns;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.net.NetOptions;
import com.garrora.xes.app.net.interceptor.HttpLoggingInterceptor;
import com.elbevio.cloudlearning.bcmpt.net.CommonHeaderIntercept;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public enum EnRetrofit {
    _instance;
    private Map<String, Retrofit> retrofitMap = new HashMap<>();
    private OkHttpClient okHttpClient;

    /**
     * The cache is keyed by the exact URL string, so two spellings of the same host yield separate
     * Retrofit instances.
     */
    public Retrofit getRetrofit(String url) {
        if (retrofitMap.containsKey(url)) {
            return retrofitMap.get(url);
        }
        Retrofit retrofit = NetHelper.getInstance().createRetrofit(url, okHttpClient);
        retrofitMap.put(url, retrofit);
        return retrofit;
    }

    /**
     * OkHttp封装初始化
     */
    public void initOkHttpWrapper(Context context) {
        // 设置okhttp的日志打印拦截器
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor("OkWrapper");
        // 请求/响应行 + 头 + 体
        httpLoggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        // 设置 * 日志的颜色：
        // setColorLevel(Level.OFF)：关闭日志的颜色
        // setColorLevel(Level.INFO)：仅仅只有 Level.INFO（info） 的日志会有颜色
        // setColorLevel(Level.WARNING)：仅仅只有 Level.WARNING（warn） 的日志会有颜色
        // setColorLevel(Level.SEVERE)：仅仅只有 Level.SEVERE（error） 的日志会有颜色
        // setColorLevel(Level.ALL)：所有等级的日志都会有颜色
        httpLoggingInterceptor.setColorLevel(Level.INFO);
        initRetrofit(context, httpLoggingInterceptor);
    }

    /**
     * 初始化
     */
    private void initRetrofit(Context context, Interceptor interceptor) {
        // All three timeouts are 30 * 1000 with the unit set to milliseconds, so 30 seconds each.
        // The logging interceptor is added before the header interceptor.
        NetOptions netOptions = new NetOptions()
                .setConnectTimeout(30 * 1000)
                .setReadTimeout(30 * 1000)
                .setWriteTimeout(30 * 1000)
                .setTimeUnit(TimeUnit.MILLISECONDS)
                .addInterceptor(interceptor)
                .addInterceptor(new CommonHeaderIntercept())
                .setDns(OkHttpDns.getInstance(AppConfigManager.getApplication()));
        this.okHttpClient = NetHelper.getInstance().createClient(context, netOptions);
    }


}
