package com.elbevio.cloudlearning.bcmpt.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * What the answer screens share: the commit types last fetched, and the class, course and task the last dispatched task
 * came with.
 */
public class AnswerQuestionHelpUtils {
    public static final List<CommitTypeBean> commitType = new ArrayList<>();
    public static ClassBean jumpClassBean;
    public static CourseBean jumpCourseBean;
    public static BehaviorTaskDataBean jumpTaskBean;
}
