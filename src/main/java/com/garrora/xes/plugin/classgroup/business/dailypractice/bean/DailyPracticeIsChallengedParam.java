/*
 * Carries the student and task identifiers for one query, both as strings.
 */
package com.garrora.xes.plugin.classgroup.business.dailypractice.bean;

import java.io.Serializable;

public class DailyPracticeIsChallengedParam implements Serializable {

    public String studentId;//学生ID
    public String taskId;//任务ID
}
