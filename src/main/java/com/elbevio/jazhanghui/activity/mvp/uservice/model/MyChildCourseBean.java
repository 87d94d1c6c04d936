/*
 * Wraps one list of ClassItemsBean entries, null until set.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.model;

import java.io.Serializable;
import java.util.List;

public class MyChildCourseBean implements Serializable {
    public List<ClassItemsBean>classParamList;
}
