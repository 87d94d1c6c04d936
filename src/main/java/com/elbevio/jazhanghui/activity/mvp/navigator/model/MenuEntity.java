/*
 * Menu item pairing a display name with an int icon value, both set at construction.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.model;

public class MenuEntity {

    public String menuName;

    public int menuIcon;

    public MenuEntity(String menuName, int menuIcon) {
        this.menuName = menuName;
        this.menuIcon = menuIcon;
    }
}
