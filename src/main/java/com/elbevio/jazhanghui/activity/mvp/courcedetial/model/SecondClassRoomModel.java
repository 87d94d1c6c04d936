/*
 * Holds one business-type string and answers isSecondClassRoom by comparing it with "1".
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.model;

import com.elbevio.jazhanghui.activity.common.BaseBean;

public class SecondClassRoomModel  extends BaseBean {
    //0普通托管班 1二课教室
    public String claBizType = null;
    public String getClaBizType() {
        return claBizType;
    }
    public void setClaBizType(String claBizType) {
        this.claBizType = claBizType;
    }

    /**
     * 是否是二课教室
     * @return
     */
    public boolean isSecondClassRoom() {
        // Calling equals on the literal keeps this null-safe: a null claBizType returns false
        // instead of throwing.
        return "1".equals(claBizType);
    }
}
