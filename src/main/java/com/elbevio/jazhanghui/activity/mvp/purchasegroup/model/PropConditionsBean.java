/*
 * One class or course offering with snake_case fields: subject, grade, term, level, schedule,
 * price and teachers. It serves as a row of ActivityListBean and as an entry of
 * PurcahseRowsBean.prop_conditions.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.model;

import java.io.Serializable;
import java.util.List;

public class PropConditionsBean implements Serializable {

    public String subject_name;
    public int class_type;
    /**
     * Start and end come both as long values and as ..._str strings.
     */
    public long start_time;
    public String class_type_name;
    public String term_id;
    public String start_date;
    public int reg_num;
    public String term_name;
    public String subject_id;
    public String grade_name;
    /**
     * Unlike the string prices in the order beans, price and origin_price are ints here.
     */
    public int price;
    public int origin_price;
    public String class_time_names;
    public String grade_id;
    public String grade_dept_id;
    public String grade_dept_name;
    public String start_time_str;

    public String course_id;
    public String class_level_name;
    public String class_name;
    public String class_level_id;
    public String class_id;
    public String year;
    public String tagId;
    public String tagName;
    public String end_date;
    public int biz_type;
    public long end_time;
    public String end_time_str;
    public List<TeachersBean> teachers;
}
