/*
 * Singleton that builds the app's OkHttp clients and Retrofit instances from a NetOptions and runs
 * RxJava requests with the work on the IO scheduler and the results on the Android main thread.
 * createClient must run first, because it stores the application context, merges the configured
 * host list into dnsUrlList and creates okHttpDnsClient once. The request overload that takes a
 * BaseNetSubscriber wraps it in DnsSubscriber, which reads dnsUrlList and okHttpDnsClient back
 * from this singleton to resend a failed request. The other overloads wrap the subscriber in one
 * of the cache subscribers, and the OkClient methods bypass Retrofit and enqueue raw calls.
 */
package com.garrora.xes.app.net;

import android.content.Context;

import com.garrora.xes.app.common.utils.ListUtils;

import com.garrora.xes.app.net.adapter.RxJava2CallAdapterFactory;
import com.garrora.xes.app.net.cache.LocalCacheInterceptor;
import com.garrora.xes.app.net.cache.LocalCacheSubscriber;
import com.garrora.xes.app.net.cache.NetCacheInterceptor;
import com.garrora.xes.app.net.cache.NetCacheSubscriber;
import com.garrora.xes.app.net.converter.XesConverterFactory;
import com.garrora.xes.app.net.httpdns.BaseNetSubscriber;
import com.garrora.xes.app.net.httpdns.DnsSubscriber;

import com.garrora.xes.app.net.interceptor.ParamsInterceptor;
import com.garrora.xes.app.net.retrofit_url.RetrofitUrlManager;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

public final class NetHelper {

    public static final String TAG = "-network-";

    /**
     * Copied from the options on each createClient call, so the last call wins.
     */
    private boolean isDebug;
    /**
     * Hosts that DnsSubscriber may resend through okHttpDnsClient; grows across createClient calls
     * and is never cleared.
     */
    private List<String> dnsUrlList;
    /**
     * Static and null until createClient has run; it holds the application context, not the
     * caller's context.
     */
    private static Context mContext;
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static NetHelper instance = new NetHelper();
    /**
     * Error handler used only by request(Flowable, Consumer); until setThrowableConsumer replaces
     * it, errors are only printed.
     */
    private Consumer<Throwable> throwableConsumer;
    /**
     * Static and set by the first createClient call whose options have a Dns; later calls never
     * replace it, even with different options.
     */
    private static OkHttpClient okHttpDnsClient;

    private NetHelper() {
        this.throwableConsumer = throwable -> throwable.printStackTrace();
        dnsUrlList = new ArrayList<>();
    }

    /**
     * 单例
     *
     * @return NetHelper
     */
    public static NetHelper getInstance() {
        return instance;
    }

    /**
     * 全局上下文对象
     *
     * @return Context
     */
    public static Context getContext() {
        return mContext;
    }


    public OkHttpClient getOkHttpDnsClient() {
        return okHttpDnsClient;
    }

    /**
     * 构建自定义okhttpclient
     *
     * @param context Application对象
     * @param options 网络配置项
     * @return OkHttpClient
     */
    public OkHttpClient createClient(Context context, NetOptions options) {
        // Calling getApplicationContext keeps the static field from holding an Activity.
        mContext = context.getApplicationContext();
        //是否是debug
        isDebug = options.isDebug();

        //取出配置列表中的dns列表，添加到dns列表
        List<String> list = options.getDnsUrls();
        if (!ListUtils.isEmpty(list)) {
            // removeAll drops entries already registered, so calling again with the same URLs adds
            // no duplicates; note it modifies the options' own list. Example: with stored [a, b],
            // an incoming [b, c] leaves the list as [a, b, c].
            list.removeAll(dnsUrlList);
            dnsUrlList.addAll(list);
        }

        OkHttpClient.Builder builder = getBuilder(options);
        //优先使用dns解析
        if (options.getDns() != null && options.isDnsFirst()) {
            builder.dns(options.getDns());
        }
        OkHttpClient result = builder.build();

        //创建使用dns解析的client
        if (okHttpDnsClient == null && options.getDns() != null) {
            // A fresh builder gives the fallback client its own interceptor instances, separate
            // from the client being returned.
            builder = getBuilder(options);
            builder.dns(options.getDns());
            okHttpDnsClient = builder.build();
        }

        return result;
    }

    /**
     * 构建OkHttpClient.Builder，仅内部使用
     *
     * @param options 配置项
     * @return OkHttpClient.Builder
     */
    private OkHttpClient.Builder getBuilder(NetOptions options) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        //设置hostname校验
        final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        // A host must first pass the platform's default check; then, if a white list is set, the
        // host must contain one of its entries as a substring. Example: with the list
        // [example.com], api.example.com passes, while a certificate-valid other.org is rejected.
        // An empty or null list accepts every host that passes the default check.
        builder.hostnameVerifier((hostname, session) -> {
            if (!defaultVerifier.verify(hostname, session)) {
                return false;
            }
            List<String> hostWhite = options.getHostWhite();
            if (hostWhite == null || hostWhite.size() == 0) {
                return true;
            }
            for (String host : hostWhite) {
                if (hostname.contains(host)) {
                    return true;
                }
            }
            return false;
        });
        //eventListener
        if (options.getEventListenerFactory() != null) {
            builder.eventListenerFactory(options.getEventListenerFactory());
        }
        //动态url管理
        RetrofitUrlManager.getInstance().with(builder);

        //添加拦截器
        LocalCacheInterceptor localCacheInterceptor = new LocalCacheInterceptor(options.getCacheUserId());
        localCacheInterceptor.setNetCacheWhiteList(options.getNetCacheWhiteList());
        builder.addInterceptor(localCacheInterceptor);
        NetCacheInterceptor cacheInterceptor = new NetCacheInterceptor(options.getCacheUserId());
        cacheInterceptor.setNetCacheWhiteList(options.getNetCacheWhiteList());
        cacheInterceptor.setNetCacheFilter(options.getNetCacheFilter());
        builder.addInterceptor(cacheInterceptor);

        List<Interceptor> interceptors = options.getInterceptors();
        if (interceptors != null && !interceptors.isEmpty()) {
            for (Interceptor customInterceptor : interceptors) {
                builder.addInterceptor(customInterceptor);
            }
        }
        //添加公共参数拦截器
        builder.addInterceptor(new ParamsInterceptor(options.getCommonParams()));


        //添加最后的拦截器
        List<Interceptor> lastInterceptors = options.getLastInterceptors();
        if (lastInterceptors != null && !lastInterceptors.isEmpty()) {
            for (Interceptor customInterceptor : lastInterceptors) {
                builder.addInterceptor(customInterceptor);
            }
        }

        // All three timeouts share one TimeUnit from the options.
        builder.connectTimeout(options.getConnectTimeout(), options.getTimeUnit());
        builder.readTimeout(options.getReadTimeout(), options.getTimeUnit());
        builder.writeTimeout(options.getWriteTimeout(), options.getTimeUnit());
        builder.retryOnConnectionFailure(options.isRetry());

        return builder;
    }

    /**
     * 生成Retrofit对象
     *
     * @param baseUrl Retrofit对象的baseUrl
     * @param client  okhttpclient对象
     * @return Retrofit
     */
    public Retrofit createRetrofit(String baseUrl, OkHttpClient client) {
        // Each call builds a new Retrofit on the given client, using the project's RxJava2 call
        // adapter and converter factory.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(XesConverterFactory.create())
                .build();
    }

    /**
     * 生成Retrofit对象
     *
     * @param context 上下文对象
     * @param baseUrl 公共的baseUrl
     * @param options 网络请求的配置项
     * @return Retrofit
     */
    public Retrofit createRetrofit(Context context, String baseUrl, NetOptions options) {
        // Each call builds a new client and so runs createClient's side effects again: it replaces
        // the context, can add hosts, and may set the fallback client.
        OkHttpClient client = createClient(context, options);
        return createRetrofit(baseUrl, client);
    }

    /**
     * 设置默认的异常处理器
     *
     * @param throwableConsumer 异常处理器
     */
    public void setThrowableConsumer(Consumer<Throwable> throwableConsumer) {
        this.throwableConsumer = throwableConsumer;
    }

    /**
     * 请求网络
     *
     * @param flowable 请求对象
     * @param next     返回值处理器
     * @param <T>      T
     * @return Disposable
     */
    public <T> Disposable request(final Flowable<T> flowable, Consumer<T> next) {
        // Errors go to the shared throwableConsumer, not to the caller, so a later
        // setThrowableConsumer call changes how errors from new requests are handled.
        return flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next, throwableConsumer);
    }

    /**
     * 请求网络
     *
     * @param flowable   请求对象
     * @param subscriber 返回值处理器
     * @param <T>        T
     * @return Disposable
     */
    public <T> Disposable request(final Flowable<T> flowable, ResourceSubscriber<T> subscriber) {
        return flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new NetCacheSubscriber<>(flowable, subscriber));
    }

    /**
     * 请求网络
     *
     * @param flowable     请求对象
     * @param subscriber   返回值处理器
     * @param delayedMills 延时时间(毫秒)
     * @param <T>          T
     * @return Disposable
     */
    public <T> Disposable request(final Flowable<T> flowable, ResourceSubscriber<T> subscriber, long delayedMills) {
        // RxJava's delay holds back the emitted items, not the subscription, so the network call
        // starts right away and only its result arrives delayedMills later; by default errors are
        // not delayed.
        return flowable.delay(delayedMills, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new NetCacheSubscriber<>(flowable, subscriber));
    }

    /**
     * 延时请求网络
     *
     * @param flowable     请求对象
     * @param subscriber   返回值处理器
     * @param delayedMills 延时时间(毫秒)
     * @param listener     DelayListener
     * @param <T>          T
     * @return Disposable
     */
    public <T> Disposable request(Flowable<T> flowable, ResourceSubscriber<T> subscriber,
            long delayedMills, DelayListener listener) {
        // Waits with a timer before subscribing, so unlike the overload above, the request itself
        // starts late. delay runs on RxJava's computation scheduler, so onRequestStart is called
        // on that thread and not on the main thread. The returned Disposable cancels only the
        // timer; once it fires, the inner request runs unless cancelled through its subscriber.
        return Flowable.just(delayedMills)
                .delay(delayedMills, TimeUnit.MILLISECONDS).subscribe(
                        new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                if (listener != null) {
                                    listener.onRequestStart();
                                }
                                request(flowable, subscriber);
                            }
                        });
    }


    /**
     * 获取本地数据
     *
     * @param flowable   请求对象
     * @param subscriber 返回值处理器
     * @param <T>        T
     * @return Disposable
     */
    public <T> Disposable requestLocal(final Flowable<T> flowable, ResourceSubscriber<T> subscriber) {
        // Same threading as the network overloads, but it wraps the subscriber in
        // LocalCacheSubscriber instead of NetCacheSubscriber.
        return flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LocalCacheSubscriber<>(subscriber));
    }


    public <T> Disposable request(Flowable<T> flowable, BaseNetSubscriber subscriber) {
        // DnsSubscriber lets connection failures be resent through okHttpDnsClient before they
        // reach the subscriber.
        return flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DnsSubscriber(subscriber));
    }


    public boolean isDebug() {
        return isDebug;
    }

    public List<String> getDnsUrlList() {
        return dnsUrlList;
    }


    /**
     * post请求 使用okhttpClient
     *
     * @param client      OkHttpClient
     * @param scheme      协议
     * @param host        主机
     * @param encodedPath 已编码的路径
     * @param headers     请求头
     * @param json        请求参数json
     * @param callback    回调
     */
    public void requestPostJsonByOkClient(OkHttpClient client, String scheme, String host,
            String encodedPath, Map<String, String> headers,
            String json, Callback callback) {
        String mediaTypeString = "application/json; charset=UTF-8";
        // The body is sent as JSON in UTF-8; headers must be non-null because the map is iterated.
        RequestBody body = RequestBody.create(MediaType.parse(mediaTypeString), json);
        HttpUrl httpUrl = new HttpUrl.Builder().scheme(scheme)
                .host(host).encodedPath(encodedPath).build();
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // header() replaces any earlier value under the same name, so each header name appears
            // at most once.
            builder.header(entry.getKey(), entry.getValue());
        }
        builder.url(httpUrl).post(body).build();

        Call call = client.newCall(builder.build());
        // enqueue runs asynchronously, and OkHttp calls the callback on its dispatcher thread, not
        // on the main thread.
        call.enqueue(callback);
    }

    /**
     * get 请求
     *
     * @param client      OkhttpClient
     * @param scheme      协议
     * @param host        主机
     * @param encodedPath 已编码的路径
     * @param headers     请求头
     * @param params      请求参数
     * @param callback    回调
     */
    public void requestGetByOkClient(OkHttpClient client, String scheme,
            String host, String encodedPath, Map<String, String> headers,
            Map<String, String> params, Callback callback) {

        HttpUrl.Builder builder1 = new HttpUrl.Builder();
        builder1.scheme(scheme).host(host).encodedPath(encodedPath);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // addQueryParameter percent-encodes each key and value, while encodedPath is taken as
            // already encoded; params must be non-null.
            builder1.addQueryParameter(entry.getKey(), entry.getValue());
        }
        HttpUrl httpUrl = builder1.build();
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        builder.url(httpUrl).build();
        Call call = client.newCall(builder.build());
        call.enqueue(callback);
    }


    /**
     * Lets callers learn when the delayed request actually begins.
     */
    public interface DelayListener {

        /**
         * 延时开始了
         */
        void onRequestStart();
    }

}
