/*
 * Adds one shared set of headers to each OkHttp request. Before every request it refreshes the
 * request time, a new trace id, the device guid and the login token in one mutable map, then
 * copies every entry onto the request. The map is the one given to setHeader, held by reference,
 * so the caller's own entries go out with each request and see the refreshed values.
 */
package com.tormetra.lele.lib_base.business.http;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.XesSafeSystemUtils;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.aliyun.AliyunLogManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.IDGeneratorUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    private static final String ENCRYPT = "true";
    private static final String BODY_ENCRYPT_KEY = "encrypt";
    private static final String TRACE_ID_KEY = "online_trace_id";
    private static final String REQ_TIME_KEY = "requestTime";
    private static final String GUID_KEY = "guid";

    private Map<String, String> header = new HashMap<>();

    public void setHeader(Map<String, String> header) {
        this.header = header;
    }

    /**
     * The map the requests' headers come from (the one last set, with what requests wrote into it).
     */
    public Map<String, String> getHeader() {
        return header;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // A null map turns the interceptor off: the request goes on unchanged.
        if (header == null) {
            return chain.proceed(chain.request());
        }
        Request.Builder builder = chain.request().newBuilder();
        // Refresh and copy run together under the lock; otherwise another thread could overwrite
        // the trace id or token between them, or change the HashMap while it is being iterated.
        synchronized (this) {
            updateRequestHeader();
            for (Map.Entry<String, String> entry : header.entrySet()) {
                // addHeader appends, so a header of the same name already on the request is kept
                // next to this one.
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }

        return chain.proceed(builder.build());
    }


    private void updateRequestHeader() {
        if (header == null) {
            return;
        }

        // Each block catches on its own, so a failure reading the ids still lets the token be set.
        try {
            header.put(REQ_TIME_KEY, System.currentTimeMillis() + "");
            String traceId = IDGeneratorUtil.getUniqueId();
            header.put(TRACE_ID_KEY, traceId);
            header.put(GUID_KEY, AppGlobal.getInstance().getUUID());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String token;
            // The app-level user info wins; the ClUserInfo singleton is asked only when that is
            // absent.
            if (AppGlobal.getInstance().getUserInfo() != null) {
                token = AppGlobal.getInstance().getUserInfo().getToken();
            } else {
                token = getToken();
            }

            // An empty token removes any token put by an earlier request from the map.
            if (!TextUtils.isEmpty(token)) {
                header.put("token", token);
                header.put("tma", XesSafeSystemUtils.getAesStr(OnlineApplication.TERMINAL));
            } else {
                header.remove("token");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取token
     */
    private String getToken() {
        try {
            ClUserInfo userInfo = ClUserInfo.getInstance();
            if (userInfo != null) {
                final String tempToken = userInfo.getToken();
                // the token itself is not written to the log
                LogUtil.d("HeaderInterceptor", "tempToken " + (TextUtils.isEmpty(tempToken) ? "empty" : "present"));
                if (!TextUtils.isEmpty(tempToken)) {
                    return tempToken;
                } else {
                    AliyunLogManager.logger().addMainModule("HeaderInterceptor").addSubModule("getToken").addObjContent("empty").log();
                }
            }
        } catch (Exception | NoClassDefFoundError e) {
            AliyunLogManager.logger().addMainModule("HeaderInterceptor").addSubModule("getToken:Err").addObjContent(e.getMessage()).log();
        }
        LogUtil.d("HeaderInterceptor", "tempToken error ");
        // Every path without a token ends here; the empty string makes the caller remove the token
        // header.
        return "";
    }
}
