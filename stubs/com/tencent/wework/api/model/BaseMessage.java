/* Stand-in for WeCom open SDK's BaseMessage: a message to or from the WeCom app. */
package com.tencent.wework.api.model;

import android.content.Intent;

public abstract class BaseMessage {
    /** Puts the message's fields into the intent handed to the WeCom app. */
    public abstract void toIntent(Intent intent);
}
