/*
 * Route path strings for this module, each of the form "/ClassLearn/<Name>". Activity paths come
 * first, then one service path. Every value is a fixed literal, so callers that look up a screen
 * or service must use these exact strings.
 */
package com.elbevio.cloudlearning.classlearn.constant;

public class ClassLearnRoutePathConstant {
    /**
     * ACTIVITY
     */
    public final static String ACTIVITY_CLASSLEARN_DETAIL = "/ClassLearn/ClassLearnDetail";
    public final static String ACTIVITY_CLASS_RESOURCE = "/ClassLearn/ClassResource";
    public final static String ACTIVITY_CLASSLEARN_DISPATCHER = "/ClassLearn/ClassLearnDispatcherActivity";
    public final static String ACTIVITY_CLASSLEARN_DETAIL_PHONE = "/ClassLearn/ClassLearnDetailPhone";
    public final static String ACTIVITY_CLASSLEARN_DETAIL_PAD = "/ClassLearn/ClassLearnDetailPad";
    /**
     * The constant name is spelled TEACHE, but the path segment is "doubleTeacherPlayback" with a
     * lower-case first letter. Copy the value as it stands and do not rebuild it from the name.
     */
    public final static String ACTIVITY_DOUBLE_TEACHE_PLAYBACK = "/ClassLearn/doubleTeacherPlayback";
    public final static String ACTIVITY_CLASS_NOTE_DETAIL="/ClassLearn/ClassNoteDetailActivity";
    /**
     * One path covers both the study report and the resource screen, as its value shows.
     */
    public final static String ACTIVITY_CLASSLEARN_STUDY_REPORT_AND_RESOURCE = "/ClassLearn/StudyReportAndResourceActivity";
    public final static String ACTIVITY_COURSE_RESOURCE = "/ClassLearn/CourseResourceActivity";
    public final static String ACTIVITY_COURSE_RESOURCE_CHILD = "/ClassLearn/CourseResourceChildActivity";
    public final static String ACTIVITY_CLASSLEARN_VIDEOANSWER = "/ClassLearn/VideoAnswer";
    public final static String ACTIVITY_CLASSLEARN_WORK_LIST = "/ClassLearn/ClassLearnWorkListActivity";


    /**
     * SERVICE
     */
    public final static String SERVICE_CLASSLEARN_SUBJECT = "/ClassLearn/ClassLearnSubjectInitImpl";

}
