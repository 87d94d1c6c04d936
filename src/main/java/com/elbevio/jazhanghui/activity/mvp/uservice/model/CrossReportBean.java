/*
 * Groups a registration time and a message with the list of ClassGroupsBean entries under them.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.model;

import java.io.Serializable;
import java.util.List;

public class CrossReportBean implements Serializable {
    public String registTime;
    public String showMsg;
    public List<ClassGroupsBean>classGroups;
}
