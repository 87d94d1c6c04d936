/*
 * Wraps another IGraffitiNetService and forwards each overridden call to it unchanged, returning
 * whatever it returns. Before forwarding, patch-data requests, page-list requests, room joins and
 * room leaves are written to the log under TAG. When no log was supplied the calls are still
 * forwarded, just without logging.
 */
package com.garrora.online.channel;

import com.garrora.online.graffiti.cache.GraffitiCache;
import com.garrora.online.graffiti.cache.PageRecoverMode;
import com.garrora.online.graffiti.log.IGraffitiLog;

import java.util.List;

public class ProxyNetService implements IGraffitiNetService {
    private static String SSS = "ProxyNetService";
    private static final String TAG = "ProxyNetService";
    /**
     * Target of every forwarded call; it is not checked, so a null delegate fails with a
     * NullPointerException on the first call.
     */
    private final IGraffitiNetService graffitiNetService;
    private final IGraffitiLog graffitiLog;

    public ProxyNetService(IGraffitiNetService graffitiNetService, IGraffitiLog graffitiLog) {
        this.graffitiNetService = graffitiNetService;
        this.graffitiLog = graffitiLog;
    }

    @Override
    public int send(List<String> receivers, String key, long keyMsgId, byte[] content) {
        return graffitiNetService.send(receivers, key, keyMsgId, content);
    }

    @Override
    public int requestGraffitiPatchData(String key, GraffitiCache.PatchData pathData) {
        logI("requestGraffitiPatchData: key:" + key + "cache:" + pathData);
        return graffitiNetService.requestGraffitiPatchData(key, pathData);
    }

    @Override
    public int requestGraffitiDataList(List<PageRecoverMode> pageList) {
        logI("requestGraffitiDataList: pageRecover:" + pageList);
        return graffitiNetService.requestGraffitiDataList(pageList);
    }


    @Override
    public void addReceiveGraffitiData(IGraffitiReceiveListener listener) {
        graffitiNetService.addReceiveGraffitiData(listener);
    }

    @Override
    public void joinRoom(String channel) {
        logI("joinRoom->roomId:" + channel);
        graffitiNetService.joinRoom(channel);
    }

    @Override
    public void leaveRoom(String channel) {
        logI("leaveRoom->roomId:" + channel);
        graffitiNetService.leaveRoom(channel);
    }

    /**
     * Skips logging entirely when the log is null, so the proxy works without one.
     */
    void logI(String message) {
        if (graffitiLog != null) {
            graffitiLog.logI(TAG, message);
        }
    }
}
