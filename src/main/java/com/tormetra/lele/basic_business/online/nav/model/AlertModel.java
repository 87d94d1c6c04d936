package com.tormetra.lele.basic_business.online.nav.model;

/**
 * One entry of the device-alert bubble: the xol navigation's AlertModel (this package's DeviceAlertManager names it
 * so).
 */
public class AlertModel extends com.garrora.xol.newclass.newclassroom.navigation.model.AlertModel {

    public AlertModel(int type, int icon, CharSequence title, CharSequence desc, boolean showEngineReload) {
        super(type, icon, title, desc, showEngineReload);
    }
}
