/*
 * Holds one process-wide count of points still available to grant, created lazily as a singleton.
 * Callers read the count, subtract a grant and write the result back, and each get and set call is
 * logged to both Aliyun and the local debug log.
 */
package com.garrora.xol.online.incentive.base;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.utility.LogUtil;

public class CurrentAvailablePoints {
    /**
     * Starts at 100000 and keeps that value until setPointsValue is first called.
     */
    private  int currentAvailablePoints=100000;//可用积分（所有积分相关操作都要经过此数值）
    private  volatile static CurrentAvailablePoints mInstance = null;
    private CurrentAvailablePoints() {
    }

    public static CurrentAvailablePoints getInstance() {
        if (mInstance == null) {
            synchronized (CurrentAvailablePoints.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from building two instances.
                if (mInstance == null) {
                    mInstance = new CurrentAvailablePoints();
                }
            }
        }
        return mInstance;
    }

    public void setPointsValue(int value){
        AliyunLogManager.logger().addMainModule("CurrentAvailablePoints").addSubModule("new class setPointsValue").addObjContent(value+"").log();
      this.currentAvailablePoints=value;
        LogUtil.d("jifen", () ->  "setPointsValue " + this.currentAvailablePoints);
    }
    public int getCurrentAvailablePoints() {
        AliyunLogManager.logger().addMainModule("CurrentAvailablePoints").addSubModule("new class getCurrentAvailablePoints").addObjContent(this.currentAvailablePoints).log();
        LogUtil.d("jifen", () ->  "getCurrentAvailablePoints " + this.currentAvailablePoints);
        return this.currentAvailablePoints;
    }
}
