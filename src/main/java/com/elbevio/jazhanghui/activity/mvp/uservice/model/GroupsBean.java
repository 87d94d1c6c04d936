/*
 * Holds a group id, a registration id, a source class id and a list of class id strings, all null
 * until set.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.model;

import java.io.Serializable;
import java.util.List;

public class GroupsBean implements Serializable {
    public String groupId;
    public String registId;//同一组的报名记录ID是相同的
    public String sourceClassId;
    public List<String>classIds;


}
