/*
 * Coupon returned for the live room: its price, its unique code and the subjects it fits.
 */
package com.elbevio.jazhanghui.activity.mvp.live.model;

import com.garrora.xes.app.common.utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class LiveCouponResponseBean implements Serializable {

    /** 学生身份合适的科目 名单，只用于直播间优惠券浮窗展示 */
    public ArrayList<String> fitSubjects;
    /** 金额 */
    public int price;

    /** 用于唯一区别 该优惠券的字段 */
    public String luckyCode;


    /**
     * Joins fitSubjects with "、", adding the separator after every item except the last, so
     * ["A","B","C"] gives "A、B、C". Null or empty gives "".
     */
    public String getSubject() {
        StringBuilder builder = new StringBuilder();
        if (!ListUtils.isEmpty(fitSubjects)) {
            int i = 0;
            for (String fitSubject : fitSubjects) {
                if (i < fitSubjects.size() - 1) {
                    builder.append(fitSubject).append("、");
                } else {
                    builder.append(fitSubject);
                }
                i++;
            }
        }
        return builder.toString();
    }

}
