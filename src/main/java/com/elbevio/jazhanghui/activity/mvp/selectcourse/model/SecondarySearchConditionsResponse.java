/*
 * One subject in a secondary conditions response: its stdSubjectId and subjectName, both read-only
 * strings.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import java.io.Serializable;
import java.util.*;

public class SecondarySearchConditionsResponse implements Serializable {
    private String stdSubjectId;
    private String subjectName;

    public String getStdSubjectId() {
        return stdSubjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

}
