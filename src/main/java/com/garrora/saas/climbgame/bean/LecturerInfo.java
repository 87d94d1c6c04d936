/*
 * Holds one lecturer's accompany status and id, identity, avatar and name, with start and end
 * times kept as strings.
 */
package com.garrora.saas.climbgame.bean;

import java.io.Serializable;

/**
 * des  LecturerInfo
 */
public class LecturerInfo implements Serializable {

    public String accompanyStatus;
    public String accompanyId;
    public String lecturerId;
    public String lecturerAvatar;
    public String lecturerName;
    public String startTime;
    public String endTime;

}
