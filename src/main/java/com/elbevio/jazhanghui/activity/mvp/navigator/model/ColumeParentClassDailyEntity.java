package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import java.io.Serializable;
import java.util.List;

/**
 * One day of the parents' class column: its title and its entries.
 */
public class ColumeParentClassDailyEntity implements Serializable {
    public String title;
    public List<Journal> list;
}
