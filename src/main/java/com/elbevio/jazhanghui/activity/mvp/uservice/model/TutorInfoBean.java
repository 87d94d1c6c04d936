/*
 * A tutor id and name pair, both strings and null until set.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.model;

import java.io.Serializable;

public class TutorInfoBean implements Serializable{
    public String tutorId;
    public String tutorName;
}
