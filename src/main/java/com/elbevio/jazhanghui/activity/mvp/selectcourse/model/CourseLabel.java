/*
 * A course label made of a type and a text; NewCourseListDataBean writes it with
 * writeSerializable, so it must stay Serializable.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import java.io.Serializable;

public class CourseLabel implements Serializable {

    public String type;
    public String text;
}
