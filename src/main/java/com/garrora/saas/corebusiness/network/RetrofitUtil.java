/*
 * Builds a Retrofit for a given host with fixed network options: encryption on, the HttpDns
 * resolver carrying the caller's listener, cache key and filter settings, SSL option off and a
 * user id supplier. RetrofitUtil is a lazily created singleton, but each getRetrofit call builds a
 * new client and Retrofit.
 */
package com.garrora.saas.corebusiness.network;

import android.text.TextUtils;

import com.garrora.saas.corebusiness.config.CoreBusiness;
import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesSafeSystemUtils;
import com.garrora.xes.app.common.utils.httpdns.OkHttpDns;
import com.garrora.xes.app.net.NetOptions;
import com.garrora.xes.app.netbusiness.NetBusinessHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

public class RetrofitUtil {

    /**
     * Holder class: mInstance is created when getInstance first touches Inner, and class
     * initialization makes that happen once.
     */
    private static class Inner {
        private static final RetrofitUtil mInstance = new RetrofitUtil();
    }

    public static RetrofitUtil getInstance() {
        return RetrofitUtil.Inner.mInstance;
    }

    public Retrofit getRetrofit(String host, OkHttpDns.OkHttpDnsListener listener) {
        NetOptions options = new NetOptions();
        options.setUseEncrypt(true);
        OkHttpDns okHttpDns = OkHttpDns.getInstance(AppConfigManager.getApplication());
        okHttpDns.setOkHttpDnsListener(listener);
        options.setDns(okHttpDns, true);
        List<String> netCacheWhiteList = new ArrayList<>();
        netCacheWhiteList.add("lat");
        netCacheWhiteList.add("lng");
        options.setNetCacheWhiteList(netCacheWhiteList);
        Map<String, Object> netCacheFilter = new HashMap<>();
        netCacheFilter.put("status", "0");
        options.setNetCacheFilter(netCacheFilter);
        options.setSslOpen(false);
        // The supplier reads student_id each time the network library asks for it. It falls back
        // to XesSafeSystemUtils.xesAppOnlyDv when the stored value is null or empty.
        options.setUserId(() -> {
            String studentId = PreferenceUtil.getStr("student_id");
            return TextUtils.isEmpty(studentId) ?
                    XesSafeSystemUtils.xesAppOnlyDv(CoreBusiness.getApplication()) : studentId;
        });
        Retrofit retrofit = NetBusinessHelper.createRetrofit(host,
                NetBusinessHelper.createClient(CoreBusiness.getApplication(),
                        options,
                        CoreBusiness.isDebug()));
        return retrofit;
    }

}
