/*
 * Holds the display fields of one course card, all kept as strings, price included; KEY_DATA is a
 * fixed key string whose text equals the class name.
 */
package com.garrora.xes.app.message.session.model;

import java.io.Serializable;

/**
 * 课程卡片
 */
public class CourseCard implements Serializable {
    public static final long serialVersionUID = 42L;

    public static final String KEY_DATA = "CourseCard";

    public String courseId;

    public String className;

    public String classDate;

    public String teacher;

    public String tutor;

    public String location;

    public String price;

    public String tagId;

    public String tagName;

    public String claBizType;

    public String classCapacityLabel;

    public String classCapacityLabelName;
    public String classCapacityTypeName;
    public String classId;
    public String classType;
}
