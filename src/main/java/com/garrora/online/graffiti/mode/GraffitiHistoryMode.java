/*
 * Carries a trace id, a list of drawing actions and the key parts those actions belong to.
 */
package com.garrora.online.graffiti.mode;

import com.evrirex.lib.graffiti.WXWBAction;

import java.util.List;

public class GraffitiHistoryMode {
    private long traceId;
    private List<WXWBAction> data;

    /**
     * Starts as a fresh instance rather than one from obtain, so the getter returns non-null until
     * a caller sets null.
     */
    private GraffitiDbKeyMode graffitiDbKeyMode = new GraffitiDbKeyMode();

    public long getTraceId() {
        return traceId;
    }

    public void setTraceId(long traceId) {
        this.traceId = traceId;
    }

    public List<WXWBAction> getData() {
        return data;
    }

    public void setData(List<WXWBAction> data) {
        this.data = data;
    }

    public GraffitiDbKeyMode getGraffitiDbKeyMode() {
        return graffitiDbKeyMode;
    }

    public void setGraffitiDbKeyMode(GraffitiDbKeyMode graffitiDbKeyMode) {
        this.graffitiDbKeyMode = graffitiDbKeyMode;
    }
}
