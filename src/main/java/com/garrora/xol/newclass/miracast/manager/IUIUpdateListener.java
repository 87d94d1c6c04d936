package com.garrora.xol.newclass.miracast.manager;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

/**
 * What the cast panel shows as the cast SDK reports: the receivers found (or that the search
 * failed), a receiver connected or disconnected, the network changed, the SDK bound or refused.
 */
public interface IUIUpdateListener {
    void onUpdateDevicesSuss(List<LelinkServiceInfo> list);

    void onUpdateDevicesFail();

    void onConnect(LelinkServiceInfo info);

    void onDisconnect(LelinkServiceInfo info);

    void onNetChanged();

    void onBindSuccess();

    void onBindFailed();
}
