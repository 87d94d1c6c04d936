/*
 * A mutable holder for one log entry: its business type, first and second log types, and trace id.
 * The content can be set as a single object through setContent, or built up as key-value pairs
 * through addContentProperty. The two forms are kept separately, and neither one replaces the
 * other.
 */
package com.tormetra.lele.lib_base.business.aliyun.fulllink.base.model;

import android.util.ArrayMap;

import java.util.Map;

public class FullLinkModel {
    private int business_type;//日志的业务类型
    /**
     * Defaults to "1" when never set.
     */
    private String first_log_type = "1";//一级日志类型
    /**
     * In LogConfig.getLogStoreName, this value chooses the logstore for business types 0 and 8.
     */
    private String second_log_type;//二级日志类型
    private String trace_id;//日志的追踪 id
    private Object contentObject;//日志包含的json串
    /**
     * Stays null until the first accepted addContentProperty call, so getContentMap can return
     * null.
     */
    private Map<String, Object> contentMap;//日志包含的key-value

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

    public void setContent(Object content) {
        this.contentObject = content;
    }

    /**
     * A null key or a null value is dropped silently. A repeated key overwrites the earlier value.
     * The map is an Android ArrayMap, created on first use.
     */
    public void addContentProperty(String key, Object content) {
        if (key == null || content == null) {
            return;
        }
        if (contentMap == null) {
            contentMap = new ArrayMap<>();
        }
        contentMap.put(key, content);
    }
}
