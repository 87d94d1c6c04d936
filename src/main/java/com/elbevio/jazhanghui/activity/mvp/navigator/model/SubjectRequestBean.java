/*
 * Request payload of two public strings, both null until assigned; the Javadoc shows their JSON
 * form.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import java.io.Serializable;

public class SubjectRequestBean implements Serializable {
    /**
     * "area_code":"110100",
     * "grade_id":"1"
     */
    public String area_code;
    public String grade_id;
}
