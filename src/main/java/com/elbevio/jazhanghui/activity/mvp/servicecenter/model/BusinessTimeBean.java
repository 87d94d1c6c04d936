/*
 * One entry of a centre's businessHoursList: its date text and its week text, both read-only
 * strings.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.model;

import java.io.Serializable;
import java.util.*;

public class BusinessTimeBean implements Serializable {
    private String businessDate;
    private String businessWeek;

    public String getBusinessDate() {
        return businessDate;
    }

    public String getBusinessWeek() {
        return businessWeek;
    }

}
