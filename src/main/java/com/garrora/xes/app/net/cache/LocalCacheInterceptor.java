/*
 * Serves cached answer text from DiskCacheManager as built HTTP responses. A request with the
 * local-cache header never reaches the network. Any other request proceeds down the chain, and
 * only if that throws an IOException does it get a cached answer, when its key parameters match a
 * stored entry. Both paths build the key the same way: the MD5 of the query-less URL plus the
 * chosen parameters. The user id from ICacheUserId picks the folder.
 */
package com.garrora.xes.app.net.cache;

import com.garrora.xes.app.common.utils.ecryption.MD5Utils;
import com.garrora.xes.app.net.ICacheUserId;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Answers from the cache NetCacheInterceptor fills: at once for a request marked Xes-Local-Cache
 * (504 when nothing is cached), and in place of a failed network call for a request whose answer
 * is cached (Xes-Net-Cache or the whitelist). Cached answers carry "isNetCache": true.
 */
public class LocalCacheInterceptor implements Interceptor {
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
    private final ICacheUserId iCacheUserId;
    /**
     * This is set after construction. While it is null, only the Xes-Net-Cache header makes a
     * failed call eligible for a cached answer.
     */
    private List<String> netCacheWhiteList;

    public LocalCacheInterceptor(ICacheUserId iCacheUserId) {
        this.iCacheUserId = iCacheUserId;
    }

    public void setNetCacheWhiteList(List<String> netCacheWhiteList) {
        this.netCacheWhiteList = netCacheWhiteList;
    }

    private String userId() {
        // With no id provider the empty id is used, which DiskCacheManager stores under its shared
        // "_" folder.
        return iCacheUserId == null ? "" : iCacheUserId.cacheUserId();
    }

    static String key(Request request, JsonObject params) {
        return MD5Utils.encodeMD5(XesCacheUtils.baseUrl(request) + XesCacheUtils.getStrParams(params));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        JsonObject local = XesCacheUtils.getLocalJsonParams(request);
        if (local != null) {
            String cached = DiskCacheManager.getInstance().getCache(userId(), key(request, local));
            // The 504 with an empty body tells the caller the local cache holds nothing for this
            // key, without touching the network.
            if (cached == null) {
                return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(504)
                        .message("no local cache").body(ResponseBody.create(JSON, "")).build();
            }
            return cachedResponse(request, cached);
        }
        try {
            return chain.proceed(request);
        } catch (IOException e) {
            JsonObject params = XesCacheUtils.getJsonParams(request, netCacheWhiteList);
            if (params != null) {
                String cached = DiskCacheManager.getInstance().getCache(userId(), key(request, params));
                if (cached != null) {
                    return cachedResponse(request, cached);
                }
            }
            // With no matching entry, the original exception is rethrown unchanged.
            throw e;
        }
    }

    /**
     * Builds a 200 response with the message "cache", whose body is the stored text typed as UTF-8
     * JSON.
     */
    private static Response cachedResponse(Request request, String body) {
        return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200)
                .message("cache").body(ResponseBody.create(JSON, body)).build();
    }
}
