package com.garrora.xes.xeslogin.model;

/**
 * A grade of the grade list.
 */
public class GradeBean {
}
