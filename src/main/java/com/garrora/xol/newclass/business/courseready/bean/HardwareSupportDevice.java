/*
 * Display data for one supported hardware entry, copied from the server config item, plus an icon
 * resource id.
 */
package com.garrora.xol.newclass.business.courseready.bean;

import com.garrora.xol.base.business.global.ServerConfig;

/**
 * 硬件检测下支持的设备信息
 */
public class HardwareSupportDevice {
    public String hardwareName;
    public String hardwareDesc;
    public String isRecommend;
    public int iconResource;

    public HardwareSupportDevice(ServerConfig.ClassConfig.HardwareSupportItem hardwareSupportItem, int resIconResource) {
        // A null item leaves the three strings null, while the icon is set either way.
        if (hardwareSupportItem != null) {
            this.hardwareName = hardwareSupportItem.hardwareName;
            this.hardwareDesc = hardwareSupportItem.hardwareDesc;
            this.isRecommend = hardwareSupportItem.isRecommendVersion;
        }
        this.iconResource = resIconResource;
    }
}
