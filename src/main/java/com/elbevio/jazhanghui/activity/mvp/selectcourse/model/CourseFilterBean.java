/*
 * Carries the option lists for a course filter, tagged by business_type. Class types, terms,
 * levels, class times and both teacher kinds are flat FilterItemBean lists; class_addresses holds
 * the AddressFirstBean tree.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import java.io.Serializable;
import java.util.List;

public class CourseFilterBean implements Serializable {
    public String business_type;
    public List<FilterItemBean> class_types;
    public List<FilterItemBean> terms;
    public List<FilterItemBean> levels;
    public List<FilterItemBean> class_times;
    public List<AddressFirstBean> class_addresses;
    public List<FilterItemBean> teachers;
    public List<FilterItemBean> tutor_teachers;
}
