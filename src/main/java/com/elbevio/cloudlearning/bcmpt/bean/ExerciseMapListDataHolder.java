/*
 * Bundles a list of map entries with the class, course and pre-level status that came with it, so
 * one object carries all four together. Each field is final and set only by the constructor, and
 * any argument may be null because nothing checks.
 */
package com.elbevio.cloudlearning.bcmpt.bean;

import java.util.List;

/** The exercise map of a course as last fetched: its levels, class, course and the pre-level status. */
public class ExerciseMapListDataHolder {
    /**
     * The list is stored as passed, not copied, so later changes a caller makes to that list show
     * through getExercisesMapList.
     */
    private final List<ExercisesMapBean> exercisesMapList;
    private final ClassBean classBean;
    private final CourseBean courseBean;
    private final ExercisesPreLevelStatusBean preLevelStatus;

    public ExerciseMapListDataHolder(List<ExercisesMapBean> exercisesMapList, ClassBean classBean, CourseBean courseBean,
                                     ExercisesPreLevelStatusBean preLevelStatus) {
        this.exercisesMapList = exercisesMapList;
        this.classBean = classBean;
        this.courseBean = courseBean;
        this.preLevelStatus = preLevelStatus;
    }

    public List<ExercisesMapBean> getExercisesMapList() {
        return exercisesMapList;
    }

    public ClassBean getClassBean() {
        return classBean;
    }

    public CourseBean getCourseBean() {
        return courseBean;
    }

    public ExercisesPreLevelStatusBean getPreLevelStatus() {
        return preLevelStatus;
    }
}
