package com.hpplay.sdk.source.api;

/**
 * Stand-in for the HPPlay (Lelink) cast SDK's binding result: whether the app's id and secret were
 * accepted, so that the SDK may search for and cast to receivers.
 */
public interface IBindSdkListener {
    void onBindCallback(boolean success);
}
