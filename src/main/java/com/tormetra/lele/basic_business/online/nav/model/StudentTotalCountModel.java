package com.tormetra.lele.basic_business.online.nav.model;

/**
 * The student's point counts (the excitation service's getStudentCount answer, read by Gson): the points
 * the student holds now and the points earned over past classes.
 */
public class StudentTotalCountModel {
    public int points;
    public int historyPoints;
}
