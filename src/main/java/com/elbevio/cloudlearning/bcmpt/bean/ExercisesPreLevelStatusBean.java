package com.elbevio.cloudlearning.bcmpt.bean;

import java.io.Serializable;

/** Whether the level before a course level is done (queryPrepareCourseLevelStatus). */
public class ExercisesPreLevelStatusBean implements Serializable {
}
