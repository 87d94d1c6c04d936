/*
 * One selectable filter option with an id, a display name and a selected flag that starts false;
 * CourseFilterBean holds lists of these.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import java.io.Serializable;

public class FilterItemBean implements Serializable {
    public String id;
    public String name;
    public boolean selected = false;
}
