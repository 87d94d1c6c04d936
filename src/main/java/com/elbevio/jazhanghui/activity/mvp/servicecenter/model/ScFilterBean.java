/*
 * One selectable filter option with grade-type fields; isSelected defaults to false.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.model;

import java.io.Serializable;

public class ScFilterBean implements Serializable {
    public String id;
    public String name;
    public String grade_type_id;
    public String grade_type_name;
    public boolean isSelected;
}
