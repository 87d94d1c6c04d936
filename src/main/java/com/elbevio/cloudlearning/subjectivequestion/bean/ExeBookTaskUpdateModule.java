package com.elbevio.cloudlearning.subjectivequestion.bean;

/**
 * The exercise-book task update the English middle page sends: the book, the lesson and the learner.
 */
public class ExeBookTaskUpdateModule {
    public String eId;
    public String lId;
    public String studentId;
}
