/*
 * Caches JSON responses to disk as they come back from the network, keyed per user. The
 * interceptor runs the request first and then inspects the response. It caches only when
 * XesCacheUtils yields request parameters for the whitelist and the body passes the optional field
 * filter. Each entry is stored under MD5(url-without-query + params). Whitelist and filter are
 * mutable fields set through setters and read on every call. The response is always handed on
 * unchanged.
 */
package com.garrora.xes.app.net.cache;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.ecryption.MD5Utils;
import com.garrora.xes.app.net.ICacheUserId;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class NetCacheInterceptor implements Interceptor {
    private List<String> netCacheWhiteList;
    private Map<String, Object> netCacheFilter;
    private final ICacheUserId iCacheUserId;

    public NetCacheInterceptor(ICacheUserId iCacheUserId) {
        this.iCacheUserId = iCacheUserId;
    }

    /**
     * 网络拦截器
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = null;
        boolean proceeded = false;
        try {
            JsonObject jsonObject = XesCacheUtils.getJsonParams(request, netCacheWhiteList);
            boolean shouldCache = false;
            if (jsonObject!=null) {
                String params = XesCacheUtils.getStrParams(jsonObject);
                Request.Builder builder = request.newBuilder();
                // The marker header is stripped so it never reaches the server.
                builder.removeHeader("Xes-Net-Cache");
                request = builder.build();
                // Set before proceeding so the catch block can tell a failed network call from a
                // failure in the caching logic.
                proceeded = true;
                response = chain.proceed(request);
                ResponseBody responseBody = response.body();
                BufferedSource source = responseBody.source();
                Charset charset = responseBody.contentType() == null ? Charset.forName("UTF-8") : responseBody.contentType().charset(Charset.forName("UTF-8"));
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                // Reading a clone leaves the original buffer intact, so the caller can still
                // consume the response body.
                Buffer buffer = source.buffer().clone();
                String body = buffer.readString(charset);
                JsonObject bodyJson = new Gson().fromJson(body, JsonObject.class);
                // With no filter configured, every JSON response from a matched request is cached.
                if(netCacheFilter==null || netCacheFilter.size()<=0){
                    shouldCache = true;
                }else {
                    Iterator<String> iterator = netCacheFilter.keySet().iterator();
                    List<String> success= new ArrayList<>();
                    while (iterator.hasNext()){
                        String key = iterator.next();
                        if(bodyJson.has(key)){
                            success.add(key);
                        }
                    }
                    // 响应中存在的过滤字段都需与配置值一致才缓存
                    shouldCache = true;
                    // Filter keys missing from the body are ignored. Each key present must match.
                    // For example, filter {code:0} with body code 0 gives "0".equals("0") and the
                    // response is cached, while code 1 blocks caching.
                    for(String succ:success){
                        String netCacheValue = netCacheFilter.get(succ).toString();
                        JsonPrimitive jsonelement = bodyJson.get(succ).getAsJsonPrimitive();
                        // Numbers go through getAsInt, so 2.7 compares as "2". A JSON null or
                        // object throws from getAsJsonPrimitive and lands in the catch, leaving
                        // the response uncached.
                        if(!netCacheValue.equals((jsonelement.isString()?jsonelement.getAsString():jsonelement.isNumber()?jsonelement.getAsInt()+"":jsonelement.isBoolean()?jsonelement.getAsBoolean()+"":null))){
                            shouldCache = false;
                            break;
                        }
                    }
                }
                if(shouldCache){
                    String url = request.url().url().toString();
                    if(url.contains("?")){
                        url=url.split("\\?")[0];
                    }
                    // Only the stored copy gets isNetCache=true. The live response is untouched.
                    bodyJson.addProperty("isNetCache",true);
                    LogUtil.i("XesNetCache","开始缓存数据key："+url+params);
                    LogUtil.i("XesNetCache","开始缓存数据value："+bodyJson.toString());
                    DiskCacheManager.getInstance().putCache(iCacheUserId.cacheUserId(), MD5Utils.encodeMD5(url+params),bodyJson.toString());
                }
            }
        }catch (Exception e){
            // If proceed itself threw, the IOException is rethrown rather than calling proceed a
            // second time. Errors that occur before proceed or during parsing are only logged.
            if (proceeded && response == null && e instanceof IOException) {
                throw (IOException) e;
            }
            e.printStackTrace();
        }
        // If caching was skipped or failed before proceeding, the request is sent here. Otherwise
        // the already-received response is returned.
        return response == null ? chain.proceed(request) : response;
    }

    public void setNetCacheWhiteList(List<String> netCacheWhiteList) {
        this.netCacheWhiteList = netCacheWhiteList;
    }

    public void setNetCacheFilter(Map<String, Object> netCacheFilter) {
        this.netCacheFilter = netCacheFilter;
    }
}
