package com.garrora.xol.base.business.bridgewebview;

/** The answer to one bridge call between the page's JavaScript and the app. */
public interface CallBackFunction {
    void onCallBack(String data);
}
