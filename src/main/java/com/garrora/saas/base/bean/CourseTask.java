/*
 * Serializable pointer to the current course node. String ids start empty, and toString prints all
 * five fields for logging.
 */
package com.garrora.saas.base.bean;

import java.io.Serializable;

/**
 * 当前课程节点
 */
public class CourseTask implements Serializable {



    //当前所在的节点
    public String taskGroupId = "";
    public String taskId = "";
    public String slideId = "";
    /**
     * Stays 0 until set. It has no empty-string default like the ids.
     */
    public int slideVersion;
    public String practiceSection = "";


    @Override
    public String toString() {
        return "CourseTask{" +
                "taskGroupId='" + taskGroupId + '\'' +
                ", taskId='" + taskId + '\'' +
                ", slideId='" + slideId + '\'' +
                ", slideVersion=" + slideVersion +
                ", practiceSection='" + practiceSection + '\'' +
                '}';
    }
}
