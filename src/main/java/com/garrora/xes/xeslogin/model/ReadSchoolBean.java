package com.garrora.xes.xeslogin.model;

/**
 * The school the user attends (getReadingSchool).
 */
public class ReadSchoolBean {
}
