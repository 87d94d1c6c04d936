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
