/*
 * Base entry for the preparation list. It stores its type's numeric value so a multi-type adapter
 * can pick a layout. It also holds the shared title, description, name, button text and two icons.
 */
package com.garrora.xol.newclass.business.courseready.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 课前准备页面中检测基类
 */
public class BaseResult implements MultiItemEntity {
    public enum ItemType {
        PERMISSION(0x0000), AVAATOR(0x0001), COURSEWARE(0x0002), NETWORK(0x0003), HARDWARE(0x0004),USERINFO(0x0005),VIDEOWARE(0x0006);

        public int value;

        ItemType(int value) {
            this.value = value;
        }
    }

    public BaseResult(ItemType type) {
        // The type is fixed at construction; nothing else sets itemType.
        itemType = type.value;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String title;
    public String desc;
    /**
     * 检测项的名称,用于课前准备页面中ListView中的标题
     */
    public String name;
    /**
     * 按钮文案
     */
    public String btnText;

    /**
     * PermissionUtil sets the status icon to the plain drawable and the ready icon to its variant
     * with the _c suffix.
     */
    public int statusIconResId;
    public int readyIconResId;

    private int itemType;
}
