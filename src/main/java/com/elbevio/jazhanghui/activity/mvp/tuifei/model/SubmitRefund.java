/*
 * Serializable refund submission: the chosen reason's id and name, a phone code, and a list of
 * ClassInfo entries, one per registration being refunded. All fields are public and are set
 * through the constructor. ClassInfo pairs a registId with a mainApply flag, promotion id, name,
 * type and type name, and an extension-class refund state.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.model;

import java.io.Serializable;
import java.util.List;

public class SubmitRefund implements Serializable {

    public String reasonId;
    public String reasonName;
    public String phoneCode;
    public List<ClassInfo> registList;

    /**
     * Stores the given references as they are; the list is not copied, so later changes to it show
     * through.
     */
    public SubmitRefund(String reasonId, String reasonName, String phoneCode, List<ClassInfo> registList) {
        this.reasonId = reasonId;
        this.reasonName = reasonName;
        this.phoneCode = phoneCode;
        this.registList = registList;
    }

    /**
     * One registration entry. Every value comes through the seven-argument constructor, and no
     * field has a default.
     */
    public static class ClassInfo implements Serializable {
        public String registId;
        public boolean mainApply;
        public String promotionId;
        public String promotionName;
        public String promotionType;
        public String promotionTypeName;
        public String extendClassRefundState;
        public ClassInfo(String registId, boolean mainApply, String promotionId, String promotionName, String promotionType, String promotionTypeName, String extendClassRefundState) {
            this.registId = registId;
            this.mainApply = mainApply;
            this.promotionId = promotionId;
            this.promotionName = promotionName;
            this.promotionType = promotionType;
            this.promotionTypeName = promotionTypeName;
            this.extendClassRefundState = extendClassRefundState;
        }
    }
}
