/*
 * Holds one student's sign-in reply; isSigned is true only when arriveStatus equals "signed", so
 * null counts as unsigned.
 */
package com.tormetra.lele.basic_business.online.signal.model;

import java.io.Serializable;

public class ArriveModel implements Serializable {

    public Integer groupId;
    public Integer stuId;
    public String arriveStatus;
    public String stuName;
    public String avatar;

    public boolean isSigned() {
        return "signed".equals(this.arriveStatus);
    }

}
