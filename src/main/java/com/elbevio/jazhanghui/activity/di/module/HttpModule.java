/*
 * Builds the network stack as a chain of Dagger providers. NetOptions carry the timeouts, SSL
 * switch, DNS, log interceptor, retry, user id and cache settings, and they feed the OkHttpClient.
 * The client feeds a Retrofit bound to the current server host, and that Retrofit produces the
 * PeiYouApis interface. Each provider is @Singleton, so a component builds each object once and
 * shares it with what depends on it.
 */
package com.elbevio.jazhanghui.activity.di.module;

import android.text.TextUtils;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.httpdns.OkHttpDns;
import com.garrora.xes.app.net.NetOptions;
import com.garrora.xes.app.netbusiness.NetBusinessHelper;
import com.garrora.xes.app.trackerautosdk.interceptor.VisualizedTrackInterceptor;
import com.elbevio.cloudlearning.bcmpt.net.interceptor.ApmNetLogInterceptor;
import com.elbevio.jazhanghui.activity.common.http.api.PeiYouApis;

import dagger.Provides;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * @category 实例化  （网络部分）
 */
@dagger.Module
public class HttpModule {

    /**
     * 对零散的网路数据进行管理
     */
    @Singleton
    @Provides
    NetOptions provideNetOptions() {
        // SSL stays on for the release build type. Any other build type takes the value of the
        // local preference "webview_ssl_onoff_local" instead.
        boolean isOpen = true;
        if (!TextUtils.equals(XesApplicationUtil.INSTANCE.getBUILD_TYPE(), "release")) {
            isOpen = PreferenceUtil.getBoolTrue("webview_ssl_onoff_local");//调试环境 使用配置的设置的https
        }

        NetOptions netOptions = new NetOptions().
                setConnectTimeout(10).
                setReadTimeout(20).
                setWriteTimeout(20).
                setTimeUnit(TimeUnit.SECONDS).
                setSslOpen(isOpen).
                setUseEncrypt(true).
                setDns(OkHttpDns.getInstance(AppConfigManager.getApplication())).//dns
                addLastInterceptor(new ApmNetLogInterceptor()).//网络日志
                        setRetry(true);
        // The student id is read from preferences whenever this lambda runs, not once when the
        // options are built.
        netOptions.setUserId(() -> {
            return PreferenceUtil.getStr("student_id");
        });


        ArrayList<String> whilteList = new ArrayList<>();
        whilteList.add("lat");
        whilteList.add("lng");
        netOptions.setNetCacheWhiteList(whilteList);

        // The filter map mixes value types: status is the String "0" while page is the Integer 1.
        HashMap<String, Object> map = new HashMap<>();
        map.put("status", "0");
        map.put("page", 1);
        netOptions.setNetCacheFilter(map);

        return netOptions;
    }


    @Singleton
    @Provides
    Retrofit provideRetrofit(OkHttpClient client) {
        // The server host is read when this Retrofit is built, so a later host change does not
        // reach an instance that already exists.
        return NetBusinessHelper.createRetrofit(XesApplicationUtil.getCurrentServerHost(),
                client);
    }


    @Singleton
    @Provides
    OkHttpClient provideOkHttpClient(NetOptions netOptions) {
        try {
            // The interceptor is added to the injected NetOptions before createClient is called,
            // so the built client includes it along with the options' own interceptors.
            netOptions.addInterceptor(new VisualizedTrackInterceptor());
            return NetBusinessHelper.createClient(XesApplicationUtil.application,
                    netOptions, XesApplicationUtil.INSTANCE.getDEBUG());
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from building the client is rethrown with its cause, so injection
            // stops with the original error.
            throw new IllegalStateException("Failed to create OkHttpClient", e);
        }
    }


    @Singleton
    @Provides
    PeiYouApis providePeiYouApi(Retrofit retrofit) {
        return retrofit.create(PeiYouApis.class);
    }
}
