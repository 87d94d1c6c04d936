package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import java.io.Serializable;
import java.util.List;

/**
 * The parents' class column: its days.
 */
public class ColumnParentClassEntity implements Serializable {
    public List<ColumeParentClassDailyEntity> list;
}
