// Stand-in for Tencent IM SDK's V2TIMCallback (com.tencent.imsdk.v2), which no registry serves.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
