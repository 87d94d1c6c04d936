package com.elbevio.cloudlearning.englishtools.utills.bean;

import java.io.Serializable;

/**
 * Where a course package's study opens: the page's route and the resource it opens with.
 */
public class CourseStudyHomeUrlBean implements Serializable {
    private String modelUrl;
    private String resourceId;
    private String resourceName;

    public String getModelUrl() {
        return modelUrl;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }
}
