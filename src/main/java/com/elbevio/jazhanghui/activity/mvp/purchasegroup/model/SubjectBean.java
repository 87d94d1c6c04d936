package com.elbevio.jazhanghui.activity.mvp.purchasegroup.model;

import java.io.Serializable;

/**
 * A selectable subject option with its id, name and selection flag.
 */
public class SubjectBean implements Serializable {

    public boolean selected;
    public String subject_id;
    public String subject_name;
}
