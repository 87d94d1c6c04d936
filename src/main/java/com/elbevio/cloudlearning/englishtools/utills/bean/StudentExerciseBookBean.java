package com.elbevio.cloudlearning.englishtools.utills.bean;

import java.io.Serializable;

/**
 * The learner's exercise books; ExerciseInfoBean is one exercise as the discover list's holders hand it to their
 * listener.
 */
public class StudentExerciseBookBean implements Serializable {
    public static class ExerciseInfoBean implements Serializable {
    }
}
