/*
 * Holds the Pomelo gate host configuration in a static field that any code in the process can set,
 * read or reset to null with clear; each set replaces the previous value and is logged at error
 * level.
 */
package com.synenix.channel.base.business.pomelo;

import com.tormetra.lele.lib_base.business.global.MultiHostConfigBean;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

public class PomeloMultiDomainUtil {

    private static final String TAG = "PomeloMultiDomainUtil";

    private static MultiHostConfigBean.MessageHostConfig mPomeloGateHostConfig;

    public static void setPomeloGateHostConfig(MultiHostConfigBean.MessageHostConfig hostConfig) {
        LogUtil.e(TAG, "setPomeloGateHostConfig: "+hostConfig);
        mPomeloGateHostConfig = hostConfig;
    }

    public static MultiHostConfigBean.MessageHostConfig getPomeloGateHostConfig() {
        return mPomeloGateHostConfig;
    }

    public static void clear() {
       mPomeloGateHostConfig = null;
    }

}
