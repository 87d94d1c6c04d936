package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import java.io.Serializable;

/**
 * One entry of the parents' class column; the list sets the day's title above the first entry of a
 * day and a divider below the last one.
 */
public class Journal implements Serializable {
    public String showTitle;
    public boolean showLine;
}
