package com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.js;

import java.io.Serializable;
import java.util.*;

public class OpenDtDetailData implements Serializable {
    private String homeworkId;
    private int type;
    private String url;

    public String getHomeworkId() {
        return homeworkId;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

}
