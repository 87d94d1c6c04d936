/*
 * Decides hardware pass or warning from the server plan's device type and the global low-device
 * check.
 */
package com.garrora.xol.newclass.business.courseready.bean;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.ServerPlanBean;

/**
 * 课前准备页面中硬件检测信息类
 */
public class HardwareResult {
    public ServerPlanBean serverPlanBean;
    public boolean isWarnning() {
        // Without a plan bean this never warns, even on a low device; with one, it warns for types
        // B or C or a low device.
        return serverPlanBean!=null && ("B".equals(serverPlanBean.deviceType)||"C".equals(serverPlanBean.deviceType)||isLowDevice());
    }

    //是否通过了硬件检测
    public boolean isPass(){

        // With a plan bean, passing needs type A and no low device. Without one, only the
        // low-device check counts, so a null bean is not a failure by itself.
        if(serverPlanBean !=null){
            return "A".equals(serverPlanBean.deviceType)&&!isLowDevice();
        }
        return !isLowDevice();

    }

    public boolean isLowDevice(){
        return AppGlobal.getInstance().checkDLowDevice();
    }
}
