package com.garrora.xes.xeslogin.model;

/**
 * The body of the name-and-grade change of the user.
 */
public class ChangeUserInfoBean {
    /** The user whose info changes, and the gender chosen (TalAccReq.EditUserInfoReq's codes). Keys chosen. */
    public String uid;
    public String sex;
}
