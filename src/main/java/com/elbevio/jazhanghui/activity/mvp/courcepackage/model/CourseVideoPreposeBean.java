package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import java.io.Serializable;

/** The answer to the course video preposition request. The app reads none of its content, so it keeps none. */
public class CourseVideoPreposeBean implements Serializable {
}
