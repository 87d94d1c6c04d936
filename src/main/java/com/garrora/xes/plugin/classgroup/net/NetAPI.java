/*
 * Lazily builds one shared Retrofit instance and caches the API and EvaluationApis proxies made
 * from it. The first call of either getter fixes the client options and base URL, and every later
 * call reuses them.
 */
package com.garrora.xes.plugin.classgroup.net;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.httpdns.OkHttpDns;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.message.session.helper.EvaluationApis;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.net.NetOptions;
import com.garrora.xes.app.netbusiness.NetBusinessHelper;
import com.garrora.xes.plugin.classgroup.net.bean.BaseUrlModel;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class NetAPI {
    private static Retrofit retrofit;
    /**
     * These public fields stay null until the matching getter runs, so read them through getApi or
     * getEvaluationApis.
     */
    public static API api;
    public static EvaluationApis evaluationApis;

    /**
     * Built only on the first call. Changes to the stored server list or to the preference flag
     * after that have no effect on the returned instance.
     */
    private static Retrofit createRetrofit() {
        if (retrofit == null) {

            NetOptions netOptions = new NetOptions()
                    .setConnectTimeout(10)
                    .setUseEncrypt(true)
                    .setReadTimeout(60)
                    .setWriteTimeout(60)
                    .setTimeUnit(TimeUnit.SECONDS)
                    .setDns(OkHttpDns.getInstance(AppConfigManager.getApplication()));

            // The flag defaults to false when unset, and createClient receives its negation.
            boolean isFormal = PreferenceUtil.getBoolFalse("webview_ssl_onoff_local");
            String serversJson = PreferenceUtil.getStr("current_servers");
            // Gson returns null for a null or empty string, and the baseUrl fallback below handles
            // that case.
            BaseUrlModel baseUrlModel = GsonUtil.gson().fromJson(serversJson, BaseUrlModel.class);
            OkHttpClient client = NetBusinessHelper.createClient(NimHelper.getmContext(), netOptions, !isFormal);
            // Falls back to NetConfig.BASE_URL, which stays null unless NetConfig.init ran first
            // with a known mode.
            String baseUrl = baseUrlModel != null && !TextUtils.isEmpty(baseUrlModel.url) ? baseUrlModel.url : NetConfig.BASE_URL;
            retrofit = NetHelper.getInstance().createRetrofit(baseUrl, client);
        }
        return retrofit;
    }

    public static API getApi() {
        if (api == null) {
            api = createRetrofit().create(API.class);
        }
        return api;
    }

    public static EvaluationApis getEvaluationApis() {
        if (evaluationApis == null) {
            evaluationApis = createRetrofit().create(EvaluationApis.class);
        }
        return evaluationApis;
    }
}
