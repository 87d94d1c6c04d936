/*
 * Plain request holder for a time-type filter: its id, its name and its time strings.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import java.util.List;

public class TimeOtherRequestBean {

    public String timeTypeId;
    public String timeTypeName;
    public List<String> times;

}
