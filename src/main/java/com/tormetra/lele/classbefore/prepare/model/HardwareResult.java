/*
 * Rates the device by serverPlanBean.deviceType. "A" passes, "B" or "C" fails with a warning, any
 * other value fails without a warning, and a null plan passes.
 */
package com.tormetra.lele.classbefore.prepare.model;

import com.tormetra.lele.lib_base.business.global.ServerPlanBean;

/**
 * <B>描述：</B>硬件检测结果<br>
 */
public class HardwareResult {
    public ServerPlanBean serverPlanBean;
    public boolean isWarnning() {
        return serverPlanBean != null &&
                ("B".equals(serverPlanBean.deviceType) || "C".equals(serverPlanBean.deviceType));
    }

    public boolean isPass() {
        if (serverPlanBean != null) {
            return "A".equals(serverPlanBean.deviceType);
        }
        return true;
    }
}
