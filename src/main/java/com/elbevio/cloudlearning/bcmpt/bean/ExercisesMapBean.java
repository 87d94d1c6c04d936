package com.elbevio.cloudlearning.bcmpt.bean;

import java.io.Serializable;

/** A course level on the exercise map (queryCourseLevelListV103). */
public class ExercisesMapBean implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
