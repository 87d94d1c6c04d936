/*
 * Serializable request for a subject and grade listing, with business type, extra data, and page
 * and size paging.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import java.io.Serializable;

public class SecondRequestBean implements Serializable {
    public String subject_id;
    public String business_type;
    public String business_name;
    public String grade_id;
    public String grade_name;
    public CourseExtraBean extra;
    public int page;
    public int size;
    public String subject_name;

}
