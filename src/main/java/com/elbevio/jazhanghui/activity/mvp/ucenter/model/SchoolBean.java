/*
 * Serializable school entry: an id (sid), a name (sname) and letters, each a String with a plain
 * getter and setter.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

import java.io.Serializable;
import java.util.*;

public class SchoolBean implements Serializable {
    /**
     * No format is enforced; whatever the caller sets is returned unchanged.
     */
    private String letters;
    private String sid;
    private String sname;

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

}
