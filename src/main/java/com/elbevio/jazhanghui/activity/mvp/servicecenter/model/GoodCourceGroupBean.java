/*
 * Courses grouped under one subject id and name, with a check flag that starts false.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.model;

import java.io.Serializable;
import java.util.List;

public class GoodCourceGroupBean implements Serializable {
    public String subjectId;
    public String subjectName;
    public boolean check;
    public List<GoodCourceBean> content;
}
