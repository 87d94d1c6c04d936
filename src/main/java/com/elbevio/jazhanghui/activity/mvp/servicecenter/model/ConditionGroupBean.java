/*
 * Filter options as two lists: grade groups, each with a type id, name and its own ScFilterBean
 * grades, plus a flat list of ScFilterBean subjects.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.model;

import java.io.Serializable;
import java.util.List;

public class ConditionGroupBean implements Serializable {

    public List<GradeGroupsBean> grade_groups;

    public List<ScFilterBean> subjects;

    public static class GradeGroupsBean implements Serializable {
        public String grade_type_id;
        public String grade_type_name;

        public List<ScFilterBean> grades;
    }
}
