/*
 * Holds four queue and result counts, each as a string, so sums or comparisons need parsing first.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.model;

import java.io.Serializable;

public class QueryKeyResultBean implements Serializable {
    public String queueLeft;//队列剩余
    public String successCount;//抢课成功
    public String unfinishedCount;//还没有抢课成功
    public String failureCount;//抢课失败
}
