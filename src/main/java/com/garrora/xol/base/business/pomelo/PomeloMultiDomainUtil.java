/*
 * Holds the gate host config and three connector host configs in static fields so any code in the
 * process can set and read them. Each getter returns null until its setter has run, or again after
 * clear. The fields are plain statics with no locking.
 */
package com.garrora.xol.base.business.pomelo;

import com.garrora.xol.base.business.global.MultiHostConfigBean;
import com.garrora.xol.base.business.global.PomeloConnectorHostBean;
import com.garrora.xol.base.business.utility.LogUtil;

/**
 * 存储网关与 连接器配置
 */

public class PomeloMultiDomainUtil {

    private static final String TAG = "PomeloMultiDomainUtil";

    /**
     * The gate config is a MultiHostConfigBean.MessageHostConfig, while the three connector
     * configs share the PomeloConnectorHostBean type.
     */
    private static MultiHostConfigBean.MessageHostConfig mPomeloGateHostConfig;
    private static PomeloConnectorHostBean mLecturePomeloHostConfig;
    private static PomeloConnectorHostBean mTutorlPomeloHostConfig;
    private static PomeloConnectorHostBean mTutorSoloPomeloHostConfig;

    public static void setPomeloGateHostConfig(MultiHostConfigBean.MessageHostConfig mHostConfig) {
        // Logs the new gate config each time it is set; the connector setters do not log.
        LogUtil.e(TAG, () -> {
            return "setPomeloGateHostConfig: " + mHostConfig;
        });
        PomeloMultiDomainUtil.mPomeloGateHostConfig = mHostConfig;
    }

    public static MultiHostConfigBean.MessageHostConfig getmPomeloGateHostConfig() {
        return mPomeloGateHostConfig;
    }

    public static void setLecturePomeloHostConfig(PomeloConnectorHostBean mLecturePomeloHostConfig) {
        PomeloMultiDomainUtil.mLecturePomeloHostConfig = mLecturePomeloHostConfig;
    }

    public static PomeloConnectorHostBean getmLecturePomeloHostConfig() {
        return mLecturePomeloHostConfig;
    }

    public static void setmTutorlPomeloHostConfig(PomeloConnectorHostBean mTutorlPomeloHostConfig) {
        PomeloMultiDomainUtil.mTutorlPomeloHostConfig = mTutorlPomeloHostConfig;
    }


    public static PomeloConnectorHostBean getmTutorlPomeloHostConfig() {
        return mTutorlPomeloHostConfig;
    }

    public static void setmTutorSoloPomeloHostConfig(PomeloConnectorHostBean mTutorSoloPomeloHostConfig) {
        PomeloMultiDomainUtil.mTutorSoloPomeloHostConfig = mTutorSoloPomeloHostConfig;
    }

    public static PomeloConnectorHostBean getmTutorSoloPomeloHostConfig(){
        return mTutorSoloPomeloHostConfig;
    }


    /**
     * Resets all four configs to null, after which every getter returns null until set again.
     */
    public static void clear(){
        mPomeloGateHostConfig = null;
        mLecturePomeloHostConfig = null;
        mTutorlPomeloHostConfig = null;
        mTutorSoloPomeloHostConfig = null;
    }
}
