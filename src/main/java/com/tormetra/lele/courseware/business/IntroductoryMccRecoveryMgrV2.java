/*
 * Holds the recovery JSON for an introductory class. The data is seeded lazily on the first
 * getRecoveryData call from the global progress info: an empty object if that class is completed,
 * otherwise the saved progress body. syncData replaces the data, except after updateWhenFinished,
 * which empties it and blocks syncing until updateWhenCoursewareReady reopens it. clear resets
 * both flags, so the next read seeds the data again.
 */
package com.tormetra.lele.courseware.business;

import com.tormetra.lele.courseware.utils.ClassTypeUtil;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.IntroductoryClassProgressInfo;

import org.json.JSONObject;

/**
 * 体验课恢复数据管理V2
 */
public final class IntroductoryMccRecoveryMgrV2 extends AbsRecoveryMgr {

    /**
     * 是否手动完成了课程
     */
    private boolean isFinishedByManual = false;
    /**
     * 是否初始化
     */
    private volatile boolean isInitialized = false;

    @Override
    public void init() {
        super.init();
    }

    /**
     * Seeding replaces whatever recoveryData holds at that moment, including data stored earlier
     * by syncData. If the class is not introductory, the flag stays false and every later read
     * checks again.
     */
    private synchronized void tryFirstInit() {
        if (isInitialized) {
            return;
        }
        if (!ClassTypeUtil.isIntroductoryClass()) {
            return;
        }
        // The flag is set before the progress lookup, so when the progress info is null the data
        // is left as it is and no retry happens.
        isInitialized = true;
        IntroductoryClassProgressInfo introductoryClassProgressInfo = AppGlobal.getInstance().getIntroductoryClassProgressInfo();
        if (introductoryClassProgressInfo != null) {
            if (introductoryClassProgressInfo.isCompleted()) {
                this.recoveryData = new JSONObject();
            } else {
                this.recoveryData = introductoryClassProgressInfo.body;
            }
        }
    }

    /**
     * 同步恢复数据; 手动完成课程后不再同步, data 为空时置为空对象
     *
     * @param data 数据
     */
    @Override
    public void syncData(JSONObject data) {
        if (isFinishedByManual) {
            // 当isFinishedByManual=true, 不再处理后面的同步
            return;
        }
        // A null sync is stored as an empty object, so readers get an empty object rather than
        // null from this path.
        this.recoveryData = data != null ? data : new JSONObject();
    }

    /**
     * 课程完成时调用, 清空恢复数据并停止后续同步
     */
    public void updateWhenFinished() {
        // 1. 修改数据
        this.recoveryData = new JSONObject();
        // 2. 修改类型
        this.isFinishedByManual = true;

    }

    /**
     * 当前课件准备就绪时调用, 恢复同步
     */
    public void updateWhenCoursewareReady() {
        // 本参数只在课程完成时赋为true, 其它时机都赋为false
        this.isFinishedByManual = false;
    }

    @Override
    public JSONObject getRecoveryData() {
        // Seeding has to run before the base read so that the first read sees the progress data.
        tryFirstInit();
        return super.getRecoveryData();
    }

    @Override
    public void clear() {
        super.clear();
        // 还原参数
        isFinishedByManual = false;
        // Resetting this lets the next getRecoveryData seed again from the current progress info.
        isInitialized = false;
    }
}
