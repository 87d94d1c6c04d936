/*
 * Records where a student sits on the works wall: the group's index in the group list, the row
 * within that group, and the matching student, which is null when the group exists but the student
 * does not.
 */
package com.tormetra.lele.interact.interact.workswall.model;

public class WorksWallUpdateData {
    public int pageIndex; // 作业墙分组页位置
    public int listIndex; // 作业墙列表位置
    public WorksWallGroupData.WorksWallStudent student; // 更新对象

    @Override
    public String toString() {
        return "WorksWallUpdateData{" +
                "pageIndex=" + pageIndex +
                ", listIndex=" + listIndex +
                ", student=" + student +
                '}';
    }
}
