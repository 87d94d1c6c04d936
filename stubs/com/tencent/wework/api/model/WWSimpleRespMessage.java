/* Stand-in for WeCom open SDK's WWSimpleRespMessage: the WeCom app's answer (errCode 0 ok, 1 cancel, 2 error). */
package com.tencent.wework.api.model;

import android.content.Intent;

public class WWSimpleRespMessage extends BaseMessage {
    public int errCode;

    @Override
    public void toIntent(Intent intent) {
        intent.putExtra("errCode", errCode);
    }
}
