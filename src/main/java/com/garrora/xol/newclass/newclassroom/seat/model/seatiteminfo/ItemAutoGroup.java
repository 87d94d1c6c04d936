/*
 * Auto-grouping data for one student: the group id, name and corner icon, plus the student's
 * position in the group, kept as a string.
 */
package com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo;

/**
 * description: 学生自动分组信息
 */
public class ItemAutoGroup {
    /**
     *  组id
     */
    public int groupId;

    /**
     * 组名称
     */
    public String  groupName;

    /**
     * 组角标
     */
    public String groupIcon;

    /**
     * :pos 当前人在组内的位置
     */
    public String order;

    /**
     * Leaves groupId at 0 and the strings null; SeatItemInfo starts with an instance built this
     * way.
     */
    public ItemAutoGroup() {
    }

    public ItemAutoGroup(int groupId, String groupName, String groupIcon, String order) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupIcon = groupIcon;
        this.order = order;
    }

    @Override
    public String toString() {
        return "ItemAutoGroup{" +
                "groupId=" + groupId +
                ", groupName='" + groupName + '\'' +
                ", groupIcon='" + groupIcon + '\'' +
                ", order='" + order + '\'' +
                '}';
    }
}
