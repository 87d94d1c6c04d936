/*
 * Builds the app's shared OkHttp client and Retrofit API when the singleton is first created, and
 * keeps one Retrofit per base URL on top of that client. init assembles the interceptor chain and
 * DNS and registers named domains with RetrofitUrlManager from the current Constant values. It
 * then creates the API from Constant.APP_DOMAIN. Because Constant is read at construction,
 * Constant.changeData or changeEnv has to run before the first getInstance call for the chosen
 * environment to apply. If AppGlobal.application is not set yet, init logs and returns early, and
 * the client and api stay null.
 */
package com.tormetra.lele.lib_base.business.http;

import com.garrora.xol.base.business.http.DESIntercept;
import com.tormetra.lele.lib_base.business.aliyun.AliyunLogManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.net.NetOptions;
import com.garrora.xes.app.net.retrofit_url.RetrofitUrlManager;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class AnyNetWorkManager {
    /**
     * Connect timeout in seconds (TimeUnit is set below); the 30-second value is used for both
     * read and write.
     */
    private final int CONSTANT_SOCKET_TIME_OUT = 10;
    private final int CONSTANT_SOCKET_READ_TIME_OUT = 30;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static AnyNetWorkManager instance;
    private OkHttpClient mOkHttpClient;
    private API api;
    private Map<String, Retrofit> retrofitMap;
    private HeaderInterceptor headerInterceptor;

    public static AnyNetWorkManager getInstance() {
        if (instance == null) {
            synchronized (AnyNetWorkManager.class) {
                if (instance == null) {
                    instance = new AnyNetWorkManager();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getOkhttpClient() {
        return mOkHttpClient;
    }

    public API getApi() {
        return api;
    }

    /**
     * Also public, so every direct construction builds its own client and interceptor chain apart
     * from the singleton.
     */
    public AnyNetWorkManager() {
        retrofitMap = new HashMap<>();
        init();
    }

    private void init() {
        headerInterceptor = new HeaderInterceptor();
        // The tracing interceptor is added third, after the request and header interceptors, so
        // when the chain runs in this order it records requests as those two have shaped them.
        NetOptions netOptions = new NetOptions()
                .setConnectTimeout(CONSTANT_SOCKET_TIME_OUT)
                .setReadTimeout(CONSTANT_SOCKET_READ_TIME_OUT)
                .setWriteTimeout(CONSTANT_SOCKET_READ_TIME_OUT)
                .setTimeUnit(TimeUnit.SECONDS)
                .addInterceptor(new HttpRequestInterceptor())
                .addInterceptor(headerInterceptor)
                .addInterceptor(new AllTrackInterceptor())
                .addInterceptor(new DESIntercept())
                .addInterceptor(new SSLErrorInterceptor())
                .setDns(new OkHttpDns(), true);
        // Constant.ENV must already be set; while it is null neither comparison matches and no log
        // interceptor is added.
        if (Constant.ENV == Constant.Env.DEVELOP || Constant.ENV == Constant.Env.TEST) {
            netOptions.addLastInterceptor(new LogInterceptor());
        }
        // init runs only from the constructor, so this early return leaves mOkHttpClient and api
        // null for the life of the instance.
        if (AppGlobal.application == null) {
            //未进行Application赋值
            AliyunLogManager.logger().
                    addMainModule("AnyNetWorkManager")
                    .addSubModule("init")
                    .addObjContent("网络初始化时 AppGlobal.application = null")
                    .log();
            return;
        }

        OkHttpClient client = NetHelper.getInstance().createClient(AppGlobal.application, netOptions);
        Retrofit retrofit = NetHelper.getInstance().createRetrofit(Constant.APP_DOMAIN, client);
        // The values are taken from Constant now; a later Constant change is not seen unless
        // putDomain is called again, as addDynamicDomain does.
        RetrofitUrlManager.getInstance().putDomain("xes_online_v1_domain_two", Constant.LOGIN);
        RetrofitUrlManager.getInstance().putDomain("xes_online_v1_app_domain", Constant.APP_DOMAIN);
        RetrofitUrlManager.getInstance().putDomain("xes_online_v1_domain_four", Constant.COURSE);
        RetrofitUrlManager.getInstance().putDomain("xes_online_v1_online_message_domain", Constant.MESSAGE_BOX_DOMAIN);
        RetrofitUrlManager.getInstance().putDomain("xes_online_log_sts_token", Constant.LOG_STS_TOKEN);
        RetrofitUrlManager.getInstance().putDomain("xes_online_v1_storage_five", Constant.APP_STORAGE);
        RetrofitUrlManager.getInstance().putDomain("xes_online_v1_enlighten_class_domain", Constant.ENLIGHTEN_CLASS_DOMAIN);

        api = retrofit.create(API.class);
        if (api == null) {
            AliyunLogManager.logger().addMainModule("AnyNetWorkManager")
                    .addSubModule("initEnv")
                    .addObjContent("api created fail")
                    .log();
        }
        // The client is stored even when api creation was logged as failed.
        mOkHttpClient = client;
        AliyunLogManager.logger()
                .addMainModule("AnyNetWorkManager")
                .addSubModule("initEnv")
                .addObjContent("AppDomain:" + Constant.APP_DOMAIN)
                .log();
    }

    public synchronized Retrofit getRetrofit(String baseUrl) {
        if (retrofitMap.containsKey(baseUrl)) {
            return retrofitMap.get(baseUrl);
        } else {
            Retrofit retrofit = NetHelper.getInstance().createRetrofit(baseUrl, mOkHttpClient);
            retrofitMap.put(baseUrl, retrofit);
            return retrofit;
        }
    }

    public void addDynamicDomain(String domainName, String targetUrl) {
        RetrofitUrlManager.getInstance().putDomain(domainName, targetUrl);
    }

    public void request(Flowable flowable, CustomResourceSubscriber subscriber) {
        NetHelper.getInstance().request(flowable, subscriber);
    }

    public void updateRequestHeaders(Map<String, String> headers) {
        // Null or empty maps are ignored rather than clearing the interceptor's headers.
        if (headers == null || headers.size() <= 0) {
            return;
        }
        if (headerInterceptor != null) {
            headerInterceptor.setHeader(headers);
        }
    }

    /**
     * 获取原始请求头
     */
    public Map<String, String> getOriginalHeader() {
        // headerInterceptor is assigned at the top of init, so after construction the empty-map
        // fallback is not reached.
        if (headerInterceptor != null) {
            return headerInterceptor.getHeader();
        }
        return new HashMap<>();
    }


}
