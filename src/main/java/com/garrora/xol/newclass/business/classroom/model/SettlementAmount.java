/*
 * Groups settlement data for a class: one student's own figures with the settled amount and gear,
 * plus per-student results for the class. Every number is held as a String, and every type is
 * Serializable, so the tree is written as one object.
 */
package com.garrora.xol.newclass.business.classroom.model;

import java.io.Serializable;
import java.util.List;

/**
 * 礼包抵扣金额
 */
public class SettlementAmount implements Serializable {

    public PersonalSettlement personalSettlement;
    public List<ClassSettlement> classSettlements;

    /**
     * As a non-static inner class, each instance keeps a reference to its enclosing
     * SettlementAmount, which Java serialization writes along with it.
     */
    public class PersonalSettlement implements Serializable {
        public String pointNum;//  学习点数
        public PersonalSettlementItem rightRate;//  答题正确率
        public PersonalSettlementItem interactionRate;//  课堂参与度
        public PersonalSettlementItem rank;//  班级排名
        public PersonalSettlementItem likeNum;//  点赞次数
        public PersonalSettlementItem winNum;//  得奖次数
        public String medalNum;//  荣誉勋章数
        public String settlementPointNum;//  抵扣金额
        public String settlementGear;//  抵扣档位
    }

    public class ClassSettlement implements Serializable {
        public String stuId;// 用户ID
        public String stuName;// 用户名称
        public String stuAvatar;// 用户头像
        public List<String> badgeList;// 本节课获得的勋章列表
        public String honorTitle;// 本节课的荣誉称号
        public String pointNum;// 本节课获得的点 数
        public String honorTitleCh;//荣誉称号中文
    }

    public class PersonalSettlementItem implements Serializable {
        public String points;
        public String settlement;
        public boolean show; //是否展示
    }

}
