/*
 * Serializable ad parameters: a width and height plus position, school id and tab type strings.
 */
package com.elbevio.jazhanghui.activity.mvp.start.model;

import java.io.Serializable;

public class AdParams implements Serializable {

    public int width;
    public int height;
    public String position;
    public String schoolId;
    public String tabType;

}
