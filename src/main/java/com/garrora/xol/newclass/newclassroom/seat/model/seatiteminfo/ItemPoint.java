package com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo;

/**
 * 类描述  seat item card 点数
 */
public class ItemPoint {
    /**
     * Defaults: pointFrom "0", all counters 0, and isMe false.
     */
    public String pointFrom = "0";// 积分来源 对应“from”字段 从状态机src 判断是从联调加还是从mc加
    public int points;//老师给所有学生
    public int changePoint = 0; //mc加
    public boolean isMe = false;
    public int addPointType = 0;

    protected ItemPoint() {
    }

    @Override
    public String toString() {
        return "ItemPoint{" +
                "pointFrom='" + pointFrom + '\'' +
                ", points=" + points +
                '}';
    }
}
