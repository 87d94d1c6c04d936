/*
 * Commands a host screen gives a courseware container: load, reload or resize it, signal
 * reconnection, trigger reloadIts or getItsInfo, and set a tap listener.
 */
package com.tormetra.lele.courseware.components.webview.api;

import com.tormetra.lele.lib_base.business.bridgewebview.IWebOnClickListener;

import org.json.JSONObject;

public interface ICourseProxy {

    void loading(String url);

    void resizeCW(JSONObject msg);

    void reloadUrl();

    void reconnect();

    void reloadIts();

    void getItsInfo();

    void setClickListener(IWebOnClickListener listener);
}
