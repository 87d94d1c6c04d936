/*
 * Serves WebView image requests (Tencent X5 interface types) from files fetched through Glide, so
 * repeat loads can come from Glide's cache. isImageResource selects requests by URL extension, and
 * cacheResourceRequest downloads the file and wraps it in a response. The response's MIME type
 * comes from the same extension lookup.
 */
package com.garrora.xes.app.resource.widget.webview.jsbridge;

import android.content.Context;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.bumptech.glide.Glide;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class WebResourceCacheManager {
    /**
     * 缓存图片资源请求
     */
    public static WebResourceResponse cacheResourceRequest(Context context, WebResourceRequest request) {
        String url = request.getUrl().toString(); //获取webView请求的url
        //WebResourceResponse的构造函数需要用户指定mimetype和encoding
        String mimeType = getMimeTypeFromUrl(url);

        WebResourceResponse webResourceResponse ;
        File cacheFile;
        try {
            // Blocks the calling thread until Glide yields the file; a failed download arrives as
            // ExecutionException and is caught below.
            cacheFile = Glide.with(context).download(url).submit().get();
            // mimeType is null when the URL has no extension the platform table knows; encoding is
            // fixed at UTF-8 for every resource.
            webResourceResponse = new WebResourceResponse(mimeType, "UTF-8", new FileInputStream(cacheFile));
            Map<String, String> headers = new HashMap<>();
            headers.put("access-control-allow-origin", "*");//解决跨域问题
            webResourceResponse.setResponseHeaders(headers);
            Log.d("[WebResourceCacheManager]", "cacheResourceRequest: " + url);
            return webResourceResponse;
        } catch (InterruptedException | ExecutionException | IOException e) {
            e.printStackTrace();
        }
        // Reached only when the download or the file opening fails, so callers get null instead of
        // a response.
        return null;
    }

    /**
     * 判断当前请求的url是否是图片资源
     */
    public static boolean isImageResource(WebResourceRequest request) {
        String url = request.getUrl().toString();
        String ext = MimeTypeMap.getFileExtensionFromUrl(url);//这里根据文件后缀名来判断是否是图片资源
        return "ico".equals(ext) || "bmp".equals(ext) ||
                "gif".equals(ext) || "jpeg".equals(ext) ||
                "jpg".equals(ext) || "png".equals(ext) ||
                "svg".equals(ext) || "webp".equals(ext) || (url.contains("slt_") && url.contains("png"));
    }

    /**
     * 获取url中资源的mimetype
     */
    private static String getMimeTypeFromUrl(String url) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(url);
        // A URL ending in a.jpg gives jpg and then image/jpeg; an unknown or absent extension
        // gives null.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
    }
}
