/*
 * Event that carries a player status code, a nullable Long current time and a message. All three
 * are sent under one fixed name passed to EventBase.
 */
package com.garrora.saas.corebusiness.eventbus.webview;

import com.garrora.saas.corebusiness.eventbus.base.EventBase;

/**
 * @Description: webview的播放器
 */
public class EventWebViewVideoPlayer extends EventBase {
    public int code;
    public Long currentTime;
    public String message;

    public EventWebViewVideoPlayer(int code, Long currentTime, String message) {
        super("WebView播放器");
        this.code = code;
        this.currentTime = currentTime;
        this.message = message;
    }
}
