/*
 * Serializable holder for one accompanying student's id, name, avatar, learning status and action
 * states; learnStatus starts with a preset text until something assigns it.
 */
package com.garrora.xol.online.playback.common.model;

import java.io.Serializable;

/**
 * 陪听学生
 */
public class AccompanyStudent implements Serializable {

    public String stuId;
    public String avatar;
    public String stuName;
    public String learnStatus = "暂未观看";

    /**
     * Sets only the name and avatar; stuId and states stay null.
     */
    public AccompanyStudent(String stuName, String avatar) {
        this.stuName = stuName;
        this.avatar = avatar;
    }

    public ActionStates states;
    private static class ActionStates implements Serializable {
        public String handsUp;
    }
}
