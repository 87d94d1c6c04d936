/* Stand-in for WeCom open SDK's IWWAPIEventHandler: receives the WeCom app's answer to a message. */
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

public interface IWWAPIEventHandler {
    void handleResp(BaseMessage resp);
}
