/*
 * Read-only node of an area tree, filled only by deserialization: a label, a value, and child
 * nodes of the same type.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

import java.io.Serializable;
import java.util.*;

public class Area implements Serializable {
    private ArrayList<Area> children;
    private String label;
    private String value;

    public ArrayList<Area> getChildren() {
        return children;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

}
