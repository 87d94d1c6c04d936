package com.elbevio.cloudlearning.bcmpt.utils;

import android.content.Context;
import android.text.TextUtils;

import com.elbevio.cloudlearning.bcmpt.bean.CourseBean;
import com.garrora.xes.app.common.utils.GsonUtil;

/**
 * The class and course a task was opened from (the class-learn dispatcher sets them before it opens a task), kept in
 * the learner's preferences file so the answer pages can read them back. Empty strings while none is set.
 */
public class ClassCourseInfoUtil {
    private static final String KEY_CLASS = "class_info";
    private static final String KEY_COURSE = "course_info";

    private static volatile ClassCourseInfoUtil instance;

    /** The class bean as the dispatcher hands it (kept as given; only its JSON is stored). */
    private Object classBean;
    private CourseBean courseBean;

    private ClassCourseInfoUtil() {
    }

    public static ClassCourseInfoUtil getInstance() {
        if (instance == null) {
            synchronized (ClassCourseInfoUtil.class) {
                if (instance == null) {
                    instance = new ClassCourseInfoUtil();
                }
            }
        }
        return instance;
    }

    /** Keeps both in memory and in the preferences file spName (a null one is removed there). */
    public void setClassCourseInfo(Context context, String spName, Object classBean, CourseBean courseBean) {
        this.classBean = classBean;
        this.courseBean = courseBean;
        if (context != null && !TextUtils.isEmpty(spName)) {
            CommonUtils.setMySP(context, spName, KEY_CLASS, classBean == null ? null : GsonUtil.gson().toJson(classBean));
            CommonUtils.setMySP(context, spName, KEY_COURSE, courseBean == null ? null : GsonUtil.gson().toJson(courseBean));
        }
    }

    public String getCourse_courseid() {
        return courseBean == null || courseBean.getId() == null ? "" : courseBean.getId();
    }

    public String getCourse_courselevelid() {
        return courseBean == null || courseBean.getLevelId() == null ? "" : courseBean.getLevelId();
    }
}
