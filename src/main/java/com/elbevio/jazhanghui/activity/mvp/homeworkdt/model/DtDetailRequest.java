package com.elbevio.jazhanghui.activity.mvp.homeworkdt.model;

import java.io.Serializable;
import java.util.*;

/**
 * The questions of one homework (DtDetailActivity asks them): the homework's id and the paper's type,
 * as the page that opens the homework hands them (OpenDtDetailData). Key homeworkId chosen as the
 * field is named.
 */
public class DtDetailRequest implements Serializable {
    private String homeworkId;
    private String type;

    public DtDetailRequest(String homeworkId, String type) {
        this.homeworkId = homeworkId;
        this.type = type;
    }

    public String getHomeworkId() {
        return homeworkId;
    }

    public String getType() {
        return type;
    }

}
