/*
 * Singleton holding recovery data for an introductory class. The first read seeds it from
 * AppGlobal's progress info: an empty object when the class is completed, otherwise the saved
 * body. After that, mccSync replaces it unless a manual finish has locked it, and
 * updateWhenCoursewareReady unlocks it. clear() resets the data and both flags, so the next read
 * seeds again.
 */
package com.tormetra.lele.courseware.business;

import com.tormetra.lele.courseware.utils.ClassTypeUtil;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.IntroductoryClassProgressInfo;

import org.json.JSONObject;

/**
 * 功能说明: 体验课的 MCC
 */
public class IntroductoryMccRecoveryMgr {

    private static class SingletonHolder {
        private static IntroductoryMccRecoveryMgr instance = new IntroductoryMccRecoveryMgr();
    }

    private static final IntroductoryMccRecoveryMgr instance = SingletonHolder.instance;

    public static IntroductoryMccRecoveryMgr getInstance() {
        return instance;
    }

    private JSONObject introductoryRecoveryData;

    // 是否首次初始化首次恢复数据
    private volatile boolean isInitialized = false;

    // 手动结束后, mcc同步不再更新恢复数据, 直到课件重新就绪
    private boolean isFinishedByManual = false;


    /**
     * 首次初始化数据, 如果体验课已完成, 返回空的恢复数据, 否则使用进度信息中的数据
     */
    private synchronized void tryFirstInit() {
        // Outside an introductory class nothing is seeded and the flag stays false, so this check
        // repeats on every read.
        if (isInitialized || !ClassTypeUtil.isIntroductoryClass()) {
            return;
        }
        isInitialized = true;
        IntroductoryClassProgressInfo introductoryClassProgressInfo = AppGlobal.getInstance().getIntroductoryClassProgressInfo();
        // With no progress info the data is left as it is, yet initialization is still marked
        // done.
        if (introductoryClassProgressInfo != null) {
            if (introductoryClassProgressInfo.isCompleted()) {
                introductoryRecoveryData = new JSONObject();
            } else {
                introductoryRecoveryData = introductoryClassProgressInfo.body;
            }
        }


    }


    public void init() {

    }

    public void mccSync(JSONObject recoveryData) {
        if (isFinishedByManual) {
            return;
        }
        introductoryRecoveryData = recoveryData == null ? new JSONObject() : recoveryData;
    }


    /**
     * 手动结束体验课时, 重置恢复数据
     */
    public void updateWhenFinished() {
        introductoryRecoveryData = new JSONObject();
        isFinishedByManual = true;


    }

    public void updateWhenCoursewareReady() {
        isFinishedByManual = false;
    }

    public JSONObject getIntroductoryRecoveryData() {
        // Seeding happens on the first read, not on sync, so data from an earlier mccSync is
        // overwritten when progress info exists.
        tryFirstInit();
        return introductoryRecoveryData;
    }


    public void clear() {
        introductoryRecoveryData = null;
        isFinishedByManual = false;
        isInitialized = false;
    }

}
