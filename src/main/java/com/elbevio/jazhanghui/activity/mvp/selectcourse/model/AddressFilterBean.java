/*
 * Groups FilterItem entries under school beside an id and a name; it is a Serializable holder with
 * no logic.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import java.io.Serializable;
import java.util.List;

public class AddressFilterBean implements Serializable {
    public String id;
    public String name;
    public List<FilterItem> school;
}
