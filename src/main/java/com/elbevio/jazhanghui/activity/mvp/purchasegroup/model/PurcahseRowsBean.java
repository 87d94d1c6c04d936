/*
 * One group-buy activity within a PurchaseListBean page: its name, id, time span, state and the
 * course offerings that qualify.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.model;

import java.io.Serializable;
import java.util.List;

public class PurcahseRowsBean implements Serializable {

    public String start_time;
    public String activity_name;
    public String activity_id;
    /**
     * Qualifying offerings; course_ids lists their ids separately.
     */
    public List<PropConditionsBean> prop_conditions;

    public String end_time;
    public int goods_type;
    public int class_type;
    public int course_count;
    public String enrolment_count;
    public int off_type;
    public List<String> course_ids;
    public int state;
    public String tagName;
    public String tagId;
    public String amount;
}
