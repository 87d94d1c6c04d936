/*
 * Holds an outline entry's class name and time text, both private and exposed only through
 * getters.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.model;

import java.io.Serializable;
import java.util.*;

public class OutlineBean implements Serializable {
    private String classname;
    private String time;

    public String getClassname() {
        return classname;
    }

    public String getTime() {
        return time;
    }

}
