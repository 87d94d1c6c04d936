/*
 * Serializable identifiers for one course task: task group and task IDs, slide ID and version, and
 * a practice section. The strings default to empty, and the version defaults to 0.
 */
package com.tormetra.lele.lib_base.business.global;

import java.io.Serializable;

public class CourseTask implements Serializable {
    /**
     * 任务组id
     */
    public String taskGroupId = "";

    /**
     * 任务id
     */
    public String taskId = "";

    /**
     * ppt id
     */
    public String slideId = "";

    /**
     * ppt 版本号
     */
    public int slideVersion;

    /**
     * 练习题区块标识
     */
    public String practiceSection = "";

    /**
     * Prints all five fields, with the strings in quotes and the version as a bare number.
     */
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
