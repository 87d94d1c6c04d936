/*
 * Serializable request whose private registId can only be set through its setter, plus a public
 * extension-class refund state.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.model;

import java.io.Serializable;

public class TuifeiApplyRequest implements Serializable {
    
    private String registId;
    /**
     * 0.扩展班或正常班；1.代表延长的扩展班
     */
    public String extendClassRefundState;//是否是扩展班退费

    public void setRegistId(String registId) {
        this.registId = registId;
    }

}
