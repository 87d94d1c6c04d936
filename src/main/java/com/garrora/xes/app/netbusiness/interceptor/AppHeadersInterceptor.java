package com.garrora.xes.app.netbusiness.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.AppUtils;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesSafeSystemUtils;
import com.garrora.xes.app.netbusiness.NetBusinessHelper;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The headers of every app request: token, stu_id, area (city code), gradeId, dv (device), v (app
 * version), client_type and timestamp (server time by NetBusinessHelper.gap); with an accessid
 * also a nonce and the signing algorithm (see SignInterceptor). A header the request already
 * carries is kept; empty values are not sent.
 */
public class AppHeadersInterceptor implements Interceptor {
    public static final String ALGORITHM = "HmacSHA256";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        Context context = NetBusinessHelper.getContext();
        put(request, builder, "token", PreferenceUtil.getStr("token"));
        put(request, builder, "stu_id", PreferenceUtil.getStr("student_id"));
        put(request, builder, "area", PreferenceUtil.getStr("user_city_code"));
        put(request, builder, "gradeId", PreferenceUtil.getStr("user_grade_id"));
        if (context != null) {
            put(request, builder, "dv", XesSafeSystemUtils.xesAppOnlyDv(context, false));
            put(request, builder, "v", AppUtils.getAppVersionName(context));
        }
        put(request, builder, "client_type", AppConfigManager.getClientType());
        put(request, builder, "timestamp", String.valueOf(System.currentTimeMillis() + NetBusinessHelper.gap));
        String accessId = PreferenceUtil.getStr("access_id");
        if (!TextUtils.isEmpty(accessId)) {
            put(request, builder, "accessid", accessId);
            put(request, builder, "nonce", UUID.randomUUID().toString().replace("-", ""));
            put(request, builder, "algorithm", ALGORITHM);
        }
        return chain.proceed(builder.build());
    }

    private static void put(Request request, Request.Builder builder, String name, String value) {
        if (request.header(name) == null && !TextUtils.isEmpty(value)) {
            builder.header(name, value);
        }
    }
}
