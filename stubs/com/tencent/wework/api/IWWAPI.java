/*
 * Stand-in for WeCom (WXWork) open SDK's com.tencent.wework.api.IWWAPI: the link to the WeCom app
 * on the device. Only the members the app calls.
 */
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

public interface IWWAPI {
    boolean registerApp(String schema);

    boolean isWWAppInstalled();

    boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler);
}
