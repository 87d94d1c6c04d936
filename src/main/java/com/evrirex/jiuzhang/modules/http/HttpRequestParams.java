/*
 * Collects per-request HTTP settings: header and body maps, an upload content-type code, an
 * optional JSON string, a timeout and a flag to skip default parameters. The body map is created
 * on first add or first getBodyParams call. createPrivateHttpRequestParams returns a copy holding
 * new HashMaps, so adding entries to the copy leaves this object's maps untouched, while the
 * stored values themselves are shared.
 */
package com.evrirex.jiuzhang.modules.http;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class HttpRequestParams {
    public final static int IMAGE_TYPE = 1;
    public final static int AUDIO_TYPE = 2;
    public final static int VIDEO_TYPE = 3;
    public final static int APPLICATION_TYPE = 4;

    /**
     * Starts at -1 until setWriteAndreadTimeOut is called; copies carry the value over unchanged.
     */
    private int writeAndreadTimeOut = -1;
    private boolean isCloseDefaultParams = false;
    private Map<String, String> headerParams;
    private Map<String, Object> bodyParams;
    private int contentType;
    private String json;

    public HttpRequestParams() {
        headerParams = new HashMap<>();
        StringBuffer stringBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(stringBuffer)) {
            headerParams.put("Cookie", stringBuffer.toString());
        }
    }

    /**
     * The int is stored boxed as an Integer; reusing a key overwrites the earlier value whatever
     * its type.
     */
    public void addBodyParam(String key, int value) {
        if(bodyParams == null){
            bodyParams = new HashMap<>();
        }
        bodyParams.put(key, value);
    }

    public void addBodyParam(String key, String value) {
        if(bodyParams == null){
            bodyParams = new HashMap<>();
        }
        bodyParams.put(key, value);
    }

    public void addBodyParamObj(String key, Object value) {
        if(bodyParams == null){
            bodyParams = new HashMap<>();
        }
        bodyParams.put(key, value);
    }

    public void addHeaderParam(String key, String value) {
        if (headerParams == null) {
            headerParams = new HashMap<>();
        }
        headerParams.put(key, value);
    }

    /**
     * Fields are copied one by one onto a fresh instance, so the header map created by its
     * constructor is replaced by a copy of this object's headers.
     */
    public HttpRequestParams createPrivateHttpRequestParams(){
        HttpRequestParams requestParams = new HttpRequestParams();
        // Each map is copied one level deep: a null map stays null, and the keys and values are
        // the same objects as in the source.
        requestParams.bodyParams = bodyParams == null ? null : new HashMap<>(bodyParams);
        requestParams.headerParams = headerParams == null ? null : new HashMap<>(headerParams);
        requestParams.contentType = contentType;
        requestParams.isCloseDefaultParams = isCloseDefaultParams;
        requestParams.json = json;
        requestParams.writeAndreadTimeOut = writeAndreadTimeOut;
        return requestParams;
    }

    /**
     * The live internal map is returned, so entries a caller adds or removes change this object
     * directly.
     */
    public Map<String, Object> getBodyParams() {
        if(bodyParams == null){
            bodyParams = new HashMap<>();
        }
        return bodyParams;
    }

    /**
     * 拿到当前上传文件的文件类型
     */
    public String getContentType() {
        switch (contentType){
            case IMAGE_TYPE:
                return "image/*";
            case AUDIO_TYPE:
                return "audio/*";
            case VIDEO_TYPE:
                return "video/*";
            default:
                return "application/*";
        }
    }

    /**
     * May be the live internal map, so changes made through it affect this object.
     */
    public Map<String, String> getHeaderParams() {
        return headerParams;
    }

    public String getJson() {
        return json;
    }

    public int getWriteAndreadTimeOut() {
        return writeAndreadTimeOut;
    }

    public boolean isCloseDefaultParams() {
        return isCloseDefaultParams;
    }

    /**
     * 关闭默认参数
     */
    public void setCloseDefaultParams(boolean closeDefaultParams) {
        isCloseDefaultParams = closeDefaultParams;
    }

    /**
     * 设置当前文件的类型
     */
    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setWriteAndreadTimeOut(int writeAndreadTimeOut) {
        this.writeAndreadTimeOut = writeAndreadTimeOut;
    }
}
