/*
 * A serializable selectable item holding an id, display name, letter and checked flag, which can
 * also carry two nested lists of the same type under dept and venue. The popups in this package
 * label rows with name, match earlier choices by id, and keep the current selection in
 * checkStatus.
 */
package com.elbevio.jazhanghui.activity.widget.newcourselistpop;

import java.io.Serializable;
import java.util.ArrayList;

public class CheckStatus implements Serializable {
    public String id;
    public String name;
    public String letter;
    /**
     * No accessor exists for this flag; the popups read and write it as a public field, so a
     * change made by one popup is seen by anyone holding the same item.
     */
    public boolean checkStatus;//是否选中
    public ArrayList<CheckStatus> dept;
    public ArrayList<CheckStatus> venue;

    /**
     * id, letter, dept and venue stay null until set; only the second constructor fills id.
     */
    public CheckStatus(String name, boolean checkStatus) {
        this.name = name;
        this.checkStatus = checkStatus;
    }

    public CheckStatus(String name, String id, boolean checkStatus) {
        this.name = name;
        this.id = id;
        this.checkStatus = checkStatus;
    }

    public ArrayList<CheckStatus> getDept() {
        return dept;
    }

    public void setDept(ArrayList<CheckStatus> dept) {
        this.dept = dept;
    }

    public ArrayList<CheckStatus> getVenue() {
        return venue;
    }

    public void setVenue(ArrayList<CheckStatus> venue) {
        this.venue = venue;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    @Override
    public String toString() {
        return "CheckStatus{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", letter='" + letter + '\'' +
                ", checkStatus=" + checkStatus +
                ", dept=" + dept +
                ", venue=" + venue +
                '}';
    }
}
