/*
 * Wraps a list of GroupsBean entries; the list is null until assigned.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.model;

import java.io.Serializable;
import java.util.List;

public class CrossGroupsBean implements Serializable {
    public List<GroupsBean>groups;
}
