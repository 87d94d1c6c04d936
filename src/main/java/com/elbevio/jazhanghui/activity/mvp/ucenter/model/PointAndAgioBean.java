/*
 * Serializable holder of a student's id, real name, points and agio, each private text behind a
 * getter and setter. Points and agio are kept as strings, so callers must parse them before doing
 * arithmetic. Every getter returns null for a field that was never set.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

import java.io.Serializable;

public class PointAndAgioBean implements Serializable {
    private String stuId;
    private String stuRealName;
    private String stuPoints;
    private String stuAgio;

    public String getStuId() {
        return stuId;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    public String getStuRealName() {
        return stuRealName;
    }

    public void setStuRealName(String stuRealName) {
        this.stuRealName = stuRealName;
    }

    public String getStuPoints() {
        return stuPoints;
    }

    public void setStuPoints(String stuPoints) {
        this.stuPoints = stuPoints;
    }

    public String getStuAgio() {
        return stuAgio;
    }

    public void setStuAgio(String stuAgio) {
        this.stuAgio = stuAgio;
    }
}
