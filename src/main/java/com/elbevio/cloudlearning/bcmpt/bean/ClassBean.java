package com.elbevio.cloudlearning.bcmpt.bean;

import java.io.Serializable;

/** The class a task was opened from (the dispatcher's classJumpToMap): its id, name and grade type. */
public class ClassBean implements Serializable {
    private String id;
    private String name;
    private int gradeType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGradeType() {
        return gradeType;
    }

    public void setGradeType(int gradeType) {
        this.gradeType = gradeType;
    }
}
