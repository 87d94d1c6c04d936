/*
 * Holds an int success count, the remaining time as text, a list of group keys and a list of
 * CrossReportBean entries.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.model;

import java.io.Serializable;
import java.util.List;

public class CrossReportParentBean implements Serializable {
    public int successCount;//成功
    public String remainingTime;
    public List<String>groupKeys;

    public List<CrossReportBean>kuaBaoData;
}
