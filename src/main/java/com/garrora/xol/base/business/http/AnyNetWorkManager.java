package com.garrora.xol.base.business.http;

import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.net.NetOptions;
import com.garrora.xes.app.net.retrofit_url.RetrofitUrlManager;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.MultiHostConfigBean;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The classroom's HTTP client: one OkHttp client (common headers, encrypted bodies, HTTP DNS) and
 * the API, whose methods pick their host by Domain-Name (see API); the hosts come from Constant
 * for the environment and can be replaced at run time (addDynamicDomain).
 */
public class AnyNetWorkManager {
    private static final int CONSTANT_SOCKET_TIME_OUT = 10;
    private static final int CONSTANT_SOCKET_READ_TIME_OUT = 30;

    private static volatile AnyNetWorkManager instance;
    private OkHttpClient mOkHttpClient;
    private API api;
    private HeaderInterceptor headerInterceptor;
    private final MultiDomainRetryInterceptor multiDomainRetryInterceptor = new MultiDomainRetryInterceptor();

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

    private AnyNetWorkManager() {
        init();
    }

    public OkHttpClient getOkhttpClient() {
        return mOkHttpClient;
    }

    public API getApi() {
        return api;
    }

    private void init() {
        headerInterceptor = new HeaderInterceptor();
        NetOptions netOptions = new NetOptions()
                .setConnectTimeout(CONSTANT_SOCKET_TIME_OUT)
                .setReadTimeout(CONSTANT_SOCKET_READ_TIME_OUT)
                .setWriteTimeout(CONSTANT_SOCKET_READ_TIME_OUT)
                .setTimeUnit(TimeUnit.SECONDS)
                .addInterceptor(headerInterceptor)
                .addInterceptor(new DESIntercept())
                .setDns(new OkHttpDns(), true)
                .addLastInterceptor(multiDomainRetryInterceptor);
        if (AppGlobal.application == null) {
            // The client needs the application: without it there is no network.
            AliyunLogManager.logger().addMainModule("AnyNetWorkManager").addSubModule("init")
                    .addObjContent("网络初始化时 AppGlobal.application = null").log();
            return;
        }
        OkHttpClient client = NetHelper.getInstance().createClient(AppGlobal.application, netOptions);
        Retrofit retrofit = NetHelper.getInstance().createRetrofit(Constant.APP_DOMAIN, client);
        RetrofitUrlManager.getInstance().putDomain(API.LOGIN, Constant.LOGIN);
        RetrofitUrlManager.getInstance().putDomain(API.LIST, Constant.LIST);
        RetrofitUrlManager.getInstance().putDomain(API.LIST_V2, Constant.LIST_V2);
        RetrofitUrlManager.getInstance().putDomain(API.APP_DOMAIN, Constant.APP_DOMAIN);
        RetrofitUrlManager.getInstance().putDomain(API.CLASS_DOMAIN, Constant.COURSE);
        RetrofitUrlManager.getInstance().putDomain(API.ONLINE_STORAGE_MATERIALS, Constant.APP_STORAGE);
        RetrofitUrlManager.getInstance().putDomain(API.AI_DOMAIN, Constant.AI_DOMAIN);
        RetrofitUrlManager.getInstance().putDomain(API.LOG_STS_TOKEN_DOMAIN, Constant.LOG_STS_TOKEN);
        RetrofitUrlManager.getInstance().putDomain(API.MESSAGE_BOX_DOMAIN, Constant.MESSAGE_BOX_DOMAIN);
        api = retrofit.create(API.class);
        mOkHttpClient = client;
        AliyunLogManager.logger().addMainModule("AnyNetWorkManager").addSubModule("initEnv")
                .addObjContent("AppDomain:" + Constant.APP_DOMAIN).log();
    }

    /** Points a Domain-Name at another host from now on. */
    public void addDynamicDomain(String domainName, String targetUrl) {
        RetrofitUrlManager.getInstance().putDomain(domainName, targetUrl);
    }

    /** The classroom API's hosts from the server: a request its primary host can't take goes to the secondary hosts. */
    public void setMultiDomainRetryInterceptor(MultiHostConfigBean.ApiHostConfig hostConfig) {
        multiDomainRetryInterceptor.setHostConfig(hostConfig);
    }

    public void request(Flowable flowable, CustomResourceSubscriber subscriber) {
        NetHelper.getInstance().request(flowable, subscriber);
    }

    /** Replaces the common request headers (class, user, device). */
    public void updateRequestHeaders(Map<String, String> headers) {
        if (headers == null || headers.isEmpty() || headerInterceptor == null) {
            return;
        }
        headerInterceptor.setHeader(headers);
    }
}
