/*
 * Plain holder for a seat's points and the last change shown in tips, with public fields that
 * callers set directly. isMuteAudio is a boxed Boolean, so it can be null as well as true or
 * false.
 */
package com.tormetra.lele.basic_business.newclassroom.seat.model;

/**
 * 座位席Point item
 */
public class ItemPoint {

    public String pointFrom = "0";            // 计算point的方法
    public int points;                        // 当前的point值
    public int changePoint = 0;               //加减的分数
    public boolean isMe = false;              //tips是否是自己加减
    public int addPointType = 0;              //加分类型
    public Boolean isMuteAudio;               //是否静音

    @Override
    public String toString() {
        return "ItemPoint{" +
                "pointFrom='" + pointFrom + '\'' +
                ", points=" + points +
                '}';
    }
}
