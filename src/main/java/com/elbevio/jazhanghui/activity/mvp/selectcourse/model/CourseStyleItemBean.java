/*
 * One course style: a business type code, its display name and a selected flag that starts false.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import java.io.Serializable;

public class CourseStyleItemBean implements Serializable {
    public String business_type;
    public String business_name;
    public boolean selected = false;
}
