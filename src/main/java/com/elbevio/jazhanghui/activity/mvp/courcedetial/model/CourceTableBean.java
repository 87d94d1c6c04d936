/*
 * Holds one schedule entry's date text, a display order number and a normal-status flag, all
 * read-only through getters.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.model;

import java.io.Serializable;
import java.util.*;

public class CourceTableBean implements Serializable {
    private String date;
    private int displayOrder;
    private boolean statusNormal;

    public String getDate() {
        return date;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public boolean isStatusNormal() {
        return statusNormal;
    }

}
