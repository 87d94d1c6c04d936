/*
 * Reports API results to the log manager using the request record built by AllTrackInterceptor. A
 * 200 response on a listed path reports its full body text; any other status reports the
 * serialised request record. Both reports carry the time of the last auth request seen, which
 * isReportUrl updates as a side effect.
 */
package com.tormetra.lele.lib_base.business.http;

import com.google.gson.JsonObject;
import com.tormetra.lele.lib_base.business.aliyun.AliyunLogManager;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import okhttp3.Response;

import okio.BufferedSource;

/**
 * 接口请求返回统一上报埋点
 */
public class ApiResponseTrack {

    //需要上报返回内容的接口
    private static final ArrayList<String> reportApiList = new ArrayList<>();

    //获取 auth 地址
    private static final String GET_AUTH = "/classroom/basic/v2/init/auth";

    static {
        //添加上报接口
        reportApiList.add(GET_AUTH);

        // The extra paths are added only if logging is on when the class loads; the list is built
        // once, so turning logs on later does not add them.
        if (LogUtil.isOpenLog()) {
            reportApiList.add("/classroom/basic/v1/network/le/quality/testing/inClass"); // Ping
            reportApiList.add("/storage/multiple/cloud/sts/v2/get"); //临时授权
        }
    }

    private static final String ERROR_REQUEST_API = "error_request_api";
    private static final String SUCCESS_REQUEST_API = "success_request_api";
    private static final String MAIN_MODULE = "【接口请求】";

    //获取Auth的时间
    private static String requestAuthApiTimestamp = "";

    /**
     * 成功返回上报日志
     */
    private static void reportSuccessApi(String response, String requestInfo) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("url", requestInfo);
        jsonObject.addProperty("getAuthApiTimestamp", requestAuthApiTimestamp);
        jsonObject.addProperty("responseBody", response);
        AliyunLogManager.logger().addMainModule(MAIN_MODULE)
                .addSubModule(SUCCESS_REQUEST_API)
                .addContent(jsonObject.toString())
                .log();
    }

    /**
     * 失败返回上报日志
     */
    private static void reportErrorApi(AllTrackNetLog.NetApi request) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("getAuthApiTimestamp", requestAuthApiTimestamp);
        jsonObject.addProperty("request", GsonUtils.toJsonWithSerializeNulls(request));
        AliyunLogManager.logger().addMainModule(MAIN_MODULE)
                .addSubModule(ERROR_REQUEST_API)
                .addContent(jsonObject.toString())
                .log();
    }

    /**
     * 接口返回上报：200 时上报指定接口的返回内容，其余状态上报请求信息
     */
    public static void reportApi(Response response, AllTrackNetLog.NetApi request) {
        // Only exactly 200 counts as success here; 201, 204 and every other code go to the error
        // report.
        if (response.code() == 200) {
            if (isReportUrl(request.url)) {
                try {
                    //获取返回内容
                    BufferedSource source = response.body().source();
                    // Pulls the whole body into the source buffer and reads a clone, so the caller
                    // receiving the response can still read the body.
                    source.request(Long.MAX_VALUE);
                    String responseBody = source.getBuffer().clone().readString(StandardCharsets.UTF_8);
                    reportSuccessApi(responseBody, request.url);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            reportErrorApi(request);
        }
    }

    private static boolean isReportUrl(String url) {
        for (String filterData : reportApiList) {
            // This check does not depend on filterData, so for an auth URL the timestamp is
            // refreshed on the first pass; matching is a substring test, so the host and query
            // string do not matter.
            if (url.contains(GET_AUTH)) {
                //更新Auth获取时间
                requestAuthApiTimestamp = System.currentTimeMillis() + "";
            }
            if (url.contains(filterData)) {
                return true;
            }
        }
        return false;
    }

}
