/*
 * Groups the student, page and task identifiers for one daily practice request, all as strings.
 */
package com.garrora.xes.plugin.classgroup.business.dailypractice.bean;

import java.io.Serializable;

public class DailyPracticeParam implements Serializable {
    public String studentId;//学生ID
    public String pageNo;//页码
    public String taskId;//任务Id
}
