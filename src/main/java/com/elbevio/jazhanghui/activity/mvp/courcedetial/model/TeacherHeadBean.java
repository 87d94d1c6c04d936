/*
 * A teacher's avatar entry: name, id and picture url are fixed at construction, while public flags
 * for teacher video, tutor video and tutor role are set directly by callers.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.model;

import java.io.Serializable;
import java.util.*;

public class TeacherHeadBean implements Serializable {
    private String name;
    private String teacher_id;
    private String url;
    public String has_teacher_video;
    public String has_tutor_videol;
    public boolean isTutor;

    public TeacherHeadBean() {
    }

    /**
     * Arguments come as name, url, id, unlike the field order.
     */
    public TeacherHeadBean(String name, String url, String teacher_id) {
        this.name = name;
        this.url = url;
        this.teacher_id = teacher_id;
    }

    public String getName() {
        return name;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public String getUrl() {
        return url;
    }

}
