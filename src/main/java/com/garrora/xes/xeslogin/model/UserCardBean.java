package com.garrora.xes.xeslogin.model;

/**
 * A student-card account found by the student-number lookup.
 */
public class UserCardBean {
}
