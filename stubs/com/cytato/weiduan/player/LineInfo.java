/*
 * Stand-in for the live pull-stream player SDK (com.cytato.weiduan, not served by any registry): one pull line
 * of a live stream, as the callers build it (url, line id, supplier code).
 */
package com.cytato.weiduan.player;

public class LineInfo {
    private final String url;
    private final String lineId;
    private final String supplierCode;

    public LineInfo(String url, String lineId, String supplierCode) {
        this.url = url;
        this.lineId = lineId;
        this.supplierCode = supplierCode;
    }

    public String getUrl() {
        return url;
    }

    public String getLineId() {
        return lineId;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    @Override
    public String toString() {
        return "LineInfo{url='" + url + "', lineId='" + lineId + "', supplierCode='" + supplierCode + "'}";
    }
}
