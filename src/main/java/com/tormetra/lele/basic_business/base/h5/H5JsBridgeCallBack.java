/*
 * Bridge callback contract for H5 pages that adds getJsToAndroid, taking a JS message name and its
 * JSON payload and possibly throwing JSONException.
 */
package com.tormetra.lele.basic_business.base.h5;

import com.tormetra.lele.basic_business.base.webview.base.LeleJsBridgeCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 简介：乐乐H5
 */
public interface H5JsBridgeCallBack extends LeleJsBridgeCallBack {

    void getJsToAndroid(String name, JSONObject jsonObject) throws JSONException;

}
