/*
 * Serializable record of one course entry, held as strings for the course, class, level, term and
 * subject ids and the year, ints for isPassed, type and order, and a long startTime. Each getter
 * and setter only reads or writes its own field, with no checks, conversion or shared state.
 */
package com.elbevio.cloudlearning.bcmpt.bean;

import java.io.Serializable;

/** A course level of a class, as the exercise map lists it. */
public class CourseBean implements Serializable {
    private String id;
    private String classId;
    private String levelId;
    private String termId;
    /**
     * isPassed, type and order are plain ints with no range check, and, like startTime, they read
     * 0 until their setters run.
     */
    private int isPassed;
    private int type;
    private int order;
    private long startTime;
    /**
     * year is a String while startTime is a long, and nothing in this class converts one into the
     * other.
     */
    private String year;
    private String subjectId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public int getIsPassed() {
        return isPassed;
    }

    public void setIsPassed(int isPassed) {
        this.isPassed = isPassed;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }
}
