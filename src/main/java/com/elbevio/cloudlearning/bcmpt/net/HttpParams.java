/*
 * Holds one request's URL, headers, form fields, file parts and a raw string, JSON or file body,
 * filled through chained setters that return this. Form fields and file parts start as empty maps.
 * headers stays null until headers() supplies a map, which is then used and changed directly.
 */
package com.elbevio.cloudlearning.bcmpt.net;

import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * desc: Http请求参数的封装类
 */

public class HttpParams {

    private String url;

    private Map<String, String> headers;

    private Map<String, File> fileMap;

    private Map<String, String> stringParams;

    private String stringBody;

    private String jsonBody;

    private File fileBody;

    public HttpParams() {
        fileMap = new HashMap<>();
        stringParams = new HashMap<>();
    }

    public HttpParams headers(Map<String, String> map) {
        headers = map;
        return this;
    }

    /**
     * headers() must have been called first. The same holds for addHeaders and addHostHeader.
     */
    public HttpParams addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public HttpParams addHeaders(Map<String, String> map) {
        headers.putAll(map);
        return this;
    }

    public HttpParams url(String url) {
        this.url = url;
        return this;
    }

    /**
     * 判断下是否是指定的类型
     *
     * @param url
     * @return
     */
    private boolean getIsHttpDns(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Returns true only when the URL contains one of two fixed address prefixes. An empty or
        // null URL gives false.
        if (url.contains("https://auth.host-one.example/sign-in/")
                || url.contains("https://learn.host-two.example/")) {
            return true;
        }
        return false;
    }

    private void addHostHeader(String host) {
        addHeader("Host", host);
    }

    public HttpParams putAll(Map<String, String> map) {
        // Entries replace existing keys of the same name. Values are stored as given, without the
        // empty-value handling that put applies.
        stringParams.putAll(map);
        return this;
    }

    public HttpParams put(String key, String value) {
        // A null or empty value is stored as "", so the key is kept with a non-null value.
        if (TextUtils.isEmpty(value)) value = "";
        stringParams.put(key, value);
        return this;
    }

    public HttpParams put(String key, File file) {
        fileMap.put(key, file);
        return this;
    }

    public HttpParams stringBody(String stringBody) {
        this.stringBody = stringBody;
        return this;
    }

    public HttpParams jsonBody(String jsonBody) {
        this.jsonBody = jsonBody;
        return this;
    }

    public HttpParams fileBody(File fileBody) {
        this.fileBody = fileBody;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, File> getFileMap() {
        return fileMap;
    }

    public Map<String, String> getStringParams() {
        return stringParams;
    }

    public String getStringBody() {
        return stringBody;
    }

    public String getJsonBody() {
        return jsonBody;
    }

    public File getFileBody() {
        return fileBody;
    }
}
