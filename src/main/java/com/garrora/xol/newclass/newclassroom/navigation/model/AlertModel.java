package com.garrora.xol.newclass.newclassroom.navigation.model;

/**
 * One entry of the device-alert popup: its kind (an AlertType constant; DeviceAlertManager keeps one
 * entry per kind), icon, title, description, and whether the row offers reloading the live engine.
 */
public class AlertModel {
    private final int type;
    private final int icon;
    private final CharSequence title;
    private final CharSequence desc;
    private final boolean showEngineReload;

    public AlertModel(int type, int icon, CharSequence title, CharSequence desc, boolean showEngineReload) {
        this.type = type;
        this.icon = icon;
        this.title = title;
        this.desc = desc;
        this.showEngineReload = showEngineReload;
    }

    public int getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }

    public CharSequence getTitle() {
        return title;
    }

    public CharSequence getDesc() {
        return desc;
    }

    public boolean isShowEngineReload() {
        return showEngineReload;
    }
}
