package com.garrora.xes.xeslogin.model;

/**
 * The body of the name-and-grade change of the user.
 */
public class ChangeUserInfoBean {
}
