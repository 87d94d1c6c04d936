/*
 * Common display fields for one check row, plus a numeric item type that the multi-item adapter
 * reads through getItemType to tell row kinds apart.
 */
package com.tormetra.lele.classbefore.prepare.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * <B>描述：</B>该类封装上课标准中每一条检测的公共属性<br>
 */
public class BaseResult implements MultiItemEntity {

    public int statusIconResId;
    public int readyIconResId;

    public String name;
    public String title;

    public String desc;

    public String btnText;

    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    public enum ItemType {
        PERMISSION(0),AVAATOR(1),COURSEWARE(2),NETWORK(3),HARDWARE(4),USERINFO(5),LATE(6);

        public int value;

        ItemType(int value) {
            this.value = value;
        }

    }

    /**
     * Stores only the enum's int value, so getItemType returns 0 to 6 in declaration order; for
     * example, NETWORK gives 3.
     */
    public BaseResult(ItemType type) {
        this.itemType = type.value;
    }
}
