package com.garrora.xes.xeslogin.model;

/**
 * The body of the complete-information request of a new user.
 */
public class RegisterBean {
}
