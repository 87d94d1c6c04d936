package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import java.io.Serializable;

/**
 * The student's unfinished tasks and timetable; nothing in the tree reads one, so it has no fields.
 */
public class StudyPageScheduleTask implements Serializable {
}
