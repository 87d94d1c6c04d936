/*
 * Plain holder for one group entry, with an id, a name, an icon string and an order string, filled
 * through public fields or the four-argument constructor.
 */
package com.tormetra.lele.lib_base.model;

public class ItemAutoGroup {

    public int groupId;
    public String groupName;
    public String groupIcon;
    public String order;

    /**
     * Leaves groupId at 0 and the three strings null until they are assigned.
     */
    public ItemAutoGroup() {
    }

    public ItemAutoGroup(int groupId, String groupName, String groupIcon, String order) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupIcon = groupIcon;
        this.order = order;
    }

    /**
     * Strings are printed inside single quotes, so a null shows as 'null'.
     */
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
