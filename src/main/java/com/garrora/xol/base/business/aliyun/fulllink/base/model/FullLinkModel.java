/*
 * Holds one full-link log record. The business type plus the first- and second-level types decide
 * where the record is routed, alongside a live id and a trace id. Content can be an arbitrary
 * object set through setContent, a key-value map built through addContentProperty, or both; the
 * two are stored separately.
 */
package com.garrora.xol.base.business.aliyun.fulllink.base.model;

import android.util.ArrayMap;

import java.util.Map;

public class FullLinkModel {
    /**
     * 直播服务ID
     */
    private String liveId;

    /**
     * 实际业务ID
     */
    private int business_type;

    /**
     * 一级分类，默认为1（公共日志）
     */
    private String first_log_type = "1";

    /**
     * 二级分类
     */
    private String second_log_type;

    /**
     * 全链路追踪ID
     */
    private String trace_id;

    /**
     * Replaced whole by setContent, independent of the map.
     */
    private Object contentObject;

    /**
     * Stays null until the first accepted addContentProperty, so getContentMap can return null.
     */
    private Map<String, Object> contentMap;


    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public int getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(int business_type) {
        this.business_type = business_type;
    }

    public String getFirst_log_type() {
        return first_log_type;
    }

    public void setFirst_log_type(String first_log_type) {
        this.first_log_type = first_log_type;
    }

    public String getSecond_log_type() {
        return second_log_type;
    }

    public void setSecond_log_type(String second_log_type) {
        this.second_log_type = second_log_type;
    }

    public String getTrace_id() {
        return trace_id;
    }

    public void setTrace_id(String trace_id) {
        this.trace_id = trace_id;
    }

    public Object getContentObject() {
        return contentObject;
    }

    public Map<String, Object> getContentMap() {
        return contentMap;
    }

    /**
     * 传入的 可以是任意对象
     *
     * @param contentObject
     */
    public void setContent(Object contentObject) {
        this.contentObject = contentObject;
    }

    /**
     * 添加新的属性
     *
     * @param key
     * @param value
     */
    public void addContentProperty(String key, Object value) {
        // A null key or value is dropped silently rather than stored.
        if (key == null || value == null) {
            return;
        }
        if (this.contentMap == null) {
            // Android's ArrayMap, a compact map suited to the few properties a record carries; it
            // is not synchronized.
            this.contentMap = new ArrayMap<>();
        }
        // A repeated key overwrites its earlier value.
        this.contentMap.put(key, value);
    }
}
