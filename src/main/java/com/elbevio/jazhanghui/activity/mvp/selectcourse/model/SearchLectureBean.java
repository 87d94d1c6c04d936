/*
 * One lecture of a search result, read through getters; requestId alone can be set after the bean
 * exists.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import java.io.Serializable;
import java.util.*;

public class SearchLectureBean implements Serializable {
    private String detail_url;
    private String lecture_id;
    private String pic_url;
    /**
     * The only field with a setter, so a caller can stamp a bean with a request id after it is
     * built.
     */
    private String requestId;
    /**
     * Raw HashMap: its keys and values come back untyped, and a reader has to cast them.
     */
    private HashMap strategyInfo;
    private String title;

    public String getDetail_url() {
        return detail_url;
    }

    public String getLecture_id() {
        return lecture_id;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public HashMap getStrategyInfo() {
        return strategyInfo;
    }

    public String getTitle() {
        return title;
    }

}
