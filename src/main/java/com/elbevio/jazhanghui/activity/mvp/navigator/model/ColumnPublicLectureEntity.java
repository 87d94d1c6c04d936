package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import java.io.Serializable;

/**
 * A public lecture of a column; the column keeps the list as it came.
 */
public class ColumnPublicLectureEntity implements Serializable {
}
