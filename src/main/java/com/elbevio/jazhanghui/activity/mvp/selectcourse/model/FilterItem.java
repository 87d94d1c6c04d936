/*
 * Selectable filter option kept in five public fields; isSelect starts false on every new item.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import java.io.Serializable;
import java.util.*;

public class FilterItem implements Serializable {
    public String id;
    public boolean isSelect;
    public String letter;
    public String name;
    public String tea_emp_no;

}
