/*
 * Container for one screen synchronization message. It groups a control type, an action and a
 * content type as strings, together with two JSON objects, content and syncData. It only stores
 * and returns these values and does no parsing or checks.
 */
package com.tormetra.lele.interact.interact.previewworksrank.model;

import org.json.JSONObject;

/**
 *同步屏幕数据
 */
public class SyncScreenData {
    private String controlType;
    private String action;
    private String contentType;
    /**
     * Holds the JSONObject reference passed in, so later edits to that object show up here too.
     */
    private JSONObject content;
    private JSONObject syncData;

    /**
     * All five fields start null here and are filled through setters.
     */
    public SyncScreenData(){}

    public SyncScreenData(String controlType, String action, String contentType, JSONObject content, JSONObject syncData) {
        this.controlType = controlType;
        this.action = action;
        this.contentType = contentType;
        this.content = content;
        this.syncData = syncData;
    }

    public String getControlType() {
        return controlType;
    }

    public void setControlType(String controlType) {
        this.controlType = controlType;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public JSONObject getContent() {
        return content;
    }

    public void setContent(JSONObject content) {
        this.content = content;
    }

    public JSONObject getSyncData() {
        return syncData;
    }

    public void setSyncData(JSONObject syncData) {
        this.syncData = syncData;
    }
}
