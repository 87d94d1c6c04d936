package com.garrora.xol.base.business.bridgewebview;

/** Handles one named call that the page's JavaScript makes to the app; answers through function. */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
