package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import java.io.Serializable;

/** A grade of the course list's grade request. The app reads none of its content, so it keeps none. */
public class PeiYouGradeItem implements Serializable {
}
