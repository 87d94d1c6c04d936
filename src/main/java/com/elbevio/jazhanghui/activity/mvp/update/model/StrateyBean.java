/*
 * Serializable record of a strategy string, an ab_test_id, and the page_list and event_ids string
 * lists.
 */
package com.elbevio.jazhanghui.activity.mvp.update.model;

import java.io.Serializable;
import java.util.List;

public class StrateyBean implements Serializable {

    public String stratey;

    public String ab_test_id;

    public List<String> page_list;

    public List<String> event_ids;

}
