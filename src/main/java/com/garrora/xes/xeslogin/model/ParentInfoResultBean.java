package com.garrora.xes.xeslogin.model;

/**
 * The parent contact of a Hong Kong student as it is read: name and email.
 */
public class ParentInfoResultBean {
    public String name;
    public String email;
}
