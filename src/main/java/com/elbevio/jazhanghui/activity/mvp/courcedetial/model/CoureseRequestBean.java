/*
 * Carries a course id and token with four string flags, each set to "1" until a caller overwrites
 * it.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.model;

import java.io.Serializable;

public class CoureseRequestBean implements Serializable {
    public String id;
    public String token;
    public String isShowStudent = "1";
    public String isShowTeacher = "1";
    public String isCoordinate = "1";
    public String isSatisfied = "1";
}
