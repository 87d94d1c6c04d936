/*
 * Holds a term id, year and term name, plus a selected flag that starts false and is not part of
 * the doc sample.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.model;

import java.io.Serializable;

public class ReportItem implements Serializable {

    /**
     * rt_term_id : e5244a78-e6ed-40ab-8a1c-8b8094dd863d
     * rt_year : 2018
     * term_name : 下学期
     */

   public String rt_term_id;
    public String rt_year;
    public String term_name;

    public boolean selected = false;

}
