/*
 * Teacher list query; the string filters default to empty rather than null, and pageNo counts from
 * 1.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.model;

import java.io.Serializable;

public class TeacherListRequestBean implements Serializable {
    public String gradeId = "";
    public String subjectId = "";
    public String serviceCenterId = "";
    public int pageNo = 1;
}
