/*
 * What DtDetailActivity receives as a Serializable intent extra to open a homework; homeworkId and
 * type build its DtDetailRequest, with type turned to text (2 becomes "2").
 */
package com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.js;

import java.io.Serializable;
import java.util.*;

public class OpenDtDetailData implements Serializable {
    private String homeworkId;
    private int type;
    private String url;
    private String title;

    public String getHomeworkId() {
        return homeworkId;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * A null title shows as an empty screen title.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
