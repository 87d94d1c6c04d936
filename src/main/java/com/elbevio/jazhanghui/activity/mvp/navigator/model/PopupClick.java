/*
 * Plain holder of a popup id and a click type string.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.model;

public class PopupClick {
    public String popupId;
    public String clickType;

}
