package com.elbevio.cloudlearning.bcmpt.bean;

import java.io.Serializable;

/** A course level on the exercise map (queryCourseLevelListV103). */
public class ExercisesMapBean implements Serializable {
}
