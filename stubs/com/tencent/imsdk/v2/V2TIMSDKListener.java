// Stand-in for Tencent IM SDK's V2TIMSDKListener (com.tencent.imsdk.v2), which no registry serves.
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onConnectSuccess() {
    }

    public void onConnectFailed(int code, String error) {
    }

    public void onKickedOffline() {
    }

    public void onUserSigExpired() {
    }
}
