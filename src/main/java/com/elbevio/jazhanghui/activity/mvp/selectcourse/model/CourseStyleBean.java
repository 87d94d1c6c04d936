/*
 * Wraps the list of course styles, each a CourseStyleItemBean.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import java.io.Serializable;
import java.util.List;

public class CourseStyleBean implements Serializable {
    public List<CourseStyleItemBean> list;
}
