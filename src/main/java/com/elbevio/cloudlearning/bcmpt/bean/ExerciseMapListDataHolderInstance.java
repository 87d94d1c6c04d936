/*
 * Eagerly created process-wide singleton with one slot for an ExerciseMapListDataHolder.
 * getExerciseMapListDataHolder returns null until the first set, and each set replaces the
 * previous holder outright.
 */
package com.elbevio.cloudlearning.bcmpt.bean;

/** Holds the exercise map last fetched for the map screens. */
public class ExerciseMapListDataHolderInstance {
    private static final ExerciseMapListDataHolderInstance INSTANCE = new ExerciseMapListDataHolderInstance();
    private ExerciseMapListDataHolder exerciseMapListDataHolder;

    public static ExerciseMapListDataHolderInstance getInstance() {
        return INSTANCE;
    }

    public ExerciseMapListDataHolder getExerciseMapListDataHolder() {
        return exerciseMapListDataHolder;
    }

    public void setExerciseMapListDataHolder(ExerciseMapListDataHolder exerciseMapListDataHolder) {
        this.exerciseMapListDataHolder = exerciseMapListDataHolder;
    }
}
