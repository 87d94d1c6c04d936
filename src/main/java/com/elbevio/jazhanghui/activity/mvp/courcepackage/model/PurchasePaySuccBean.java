/*
 * Pay-success result holding the group-buy step and schedule. isGroupProgress is true only when
 * take_part_step is exactly "1", and a null step gives false.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import java.io.Serializable;

public class PurchasePaySuccBean implements Serializable {
    public PkgPtDetailInfoBean.TakepartScheduleBean take_part_schedule;
    public String take_part_step;

    public boolean isGroupProgress() {
        //拼团进行中
        return "1".equals(take_part_step);
    }
}
