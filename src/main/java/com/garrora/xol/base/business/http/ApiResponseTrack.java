/*
 * Sends the responses of chosen API calls to a remote log service. reportApi is the entry point: a
 * 200 response whose URL matches an entry in reportApiList has its whole body copied and logged as
 * a success. Any response that is not 200 is logged as an error with the serialized request data,
 * whatever its URL. Both kinds of report carry requestAuthApiTimestamp, static state that
 * isReportUrl updates whenever it sees the auth path.
 */
package com.garrora.xol.base.business.http;

import com.google.gson.JsonObject;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.utility.GsonUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

/**
 *  接口返回数据埋点
 */
public class ApiResponseTrack {


    private static final String MAIN_MODULE = "ApiResponseTrack";

    private static final String SUCCESS_REQUEST_API="success_request_api";
    private static final String ERROR_REQUEST_API="error_request_api";

    /**
     * 鉴权接口
     */
    private static final String GET_AUTH = "/classroom/basic/v2/init/auth";

    /**
     * Holds the millisecond time, as text, of the last matched auth request; it stays empty until
     * isReportUrl first sees the auth path, so earlier reports carry an empty value.
     */
    private static String requestAuthApiTimestamp = "";
    /**
     * 需要埋点的api
     */
    private static final ArrayList<String> reportApiList = new ArrayList<>();

    /**
     * 埋点的接口写在这
     */
    static {
        reportApiList.add(GET_AUTH);
    }


    private static void reportSuccessApi(String  responseBody,String url){
        JsonObject  jsonObject= new JsonObject();
        jsonObject.addProperty("url",url);
        jsonObject.addProperty("getAuthApiTimestamp",requestAuthApiTimestamp);
        jsonObject.addProperty("responseBody",responseBody);

        AliyunLogManager.logger().addMainModule(MAIN_MODULE).addSubModule(SUCCESS_REQUEST_API).addContent(jsonObject.toString()).log();

    }

    private static void reportErrorApi(AllTrackNetLog.NetApi netApi ){
        JsonObject  jsonObject= new JsonObject();
        jsonObject.addProperty("getAuthApiTimestamp",requestAuthApiTimestamp);
        jsonObject.addProperty("request",GsonUtils.toJsonWithSerializeNulls(netApi));
        AliyunLogManager.logger().addMainModule(MAIN_MODULE).addSubModule(ERROR_REQUEST_API).addContent(jsonObject.toString()).log();
    }


    /**
     *
     * @param response  响应数据
     * @param netApi  请求数据,有聚焦需求可拿出来做针对性的聚焦，如response Code
     */
    public static void reportApi(Response response, AllTrackNetLog.NetApi netApi){
         // Only the success branch checks the URL list; every response that is not 200 goes to
         // reportErrorApi.
         if (response.code() == 200){
             if (!isReportUrl(netApi.url)){
                 return;
             }
             try {
                 BufferedSource source = response.body().source();
                 // Asks for Long.MAX_VALUE bytes so the source loads the whole body into its
                 // buffer before it is read.
                 source.request(Long.MAX_VALUE); // Buffer the entire body.
                 Buffer buffer = source.getBuffer();
                 // Reading from a clone leaves the buffered bytes unconsumed, so whoever reads the
                 // response next still gets the full body.
                 Buffer clone = buffer.clone();
                 String body = clone.readString(StandardCharsets.UTF_8);
                 //上报数据
                 reportSuccessApi(body,netApi.url);
            } catch (IOException e) {
                e.printStackTrace();
            }
         }else{
             //上报数据
             reportErrorApi(netApi);
         }
    }

    private static boolean isReportUrl(String url){

        for (String u :reportApiList
        ) {
            //记录开始请求鉴权接口的时间
            if (url.contains(GET_AUTH)){
                requestAuthApiTimestamp = System.currentTimeMillis()+"";
            }
            // This is a substring match, so a URL with a host prefix or a query string after a
            // listed path still counts.
            if (url.contains(u)){
                return true;
            }
        }
        return false;
    }






}
