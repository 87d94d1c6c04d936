/*
 * Supplies millisecond delays from small fixed tables, one per calling context, picked by a level
 * index. Each named getter passes its own table to getDelayTime, which reads the entry at that
 * level. An out-of-range level falls back to index 1, and a null table falls back to 1000 ms. The
 * tables are public, static and non-final, so any caller can change them and every later lookup
 * sees the change.
 */
package com.elbevio.jazhanghui.activity.utils;

public class DelayTimeHelper {
    /**
     * Rising table: a higher level gives a longer delay, e.g. level 0 yields 500 ms and level 2
     * yields 2000 ms.
     */
    public static long[] upTimes = {500, 1000, 2000};
    /**
     * Falling table used by getDownDelayTime: level 0 yields 2000 ms and level 2 yields 500 ms.
     */
    public static long[] downTimes = {2000, 1000, 500};
    public static long[] downTimesInPYRegistPresenterLoopRegister = {2000, 700, 300};
    public static long[] downTimesInPYRegistPresenterLoopRegisterOMO = {2000, 1000, 500};
    public static long[] downTimesInPYRegistPresenterLoopRegisterSecondClass = {2000, 500, 200};
    public static long[] downTimesInPYRegistPresenterLoopEachTransfer = {2000, 500, 200};
    public static long[] downTimesInPYComfirmOrderPresenter = {2000, 500, 200};
    public static long[] downTimesInExChangeOrderPersenter = {2000, 500, 200};
    public static long[] downTimesInPurchaseOrderActivity = {2000, 500, 200};
    public static long[] downTimesInClassTransferLogicPresenter = {2000, 500, 200};
    public static long[] downTimesInScholarshipRefundPresenter = {2000, 500, 200};
    public static long[] downTimesInTuifeiPresenter = {2000, 500, 200};
    public static long[] downTimesInImmediatePayHelper = {2000, 500, 200};
    /**
     * Four-entry table, the only one with a level 3, which yields 0 ms; an out-of-range level
     * still falls back to index 1 here, giving 1500 ms.
     */
    public static long[] downFourTimes = {2000,1500,800,0};

    public static long getDownDelayTimeInPYRegistPresenterLoopRegister(int level){
        return getDelayTime(level, downTimesInPYRegistPresenterLoopRegister);
    }

    public static long getDownDelayTimeInPYRegistPresenterLoopRegisterOMO(int level){
        return getDelayTime(level, downTimesInPYRegistPresenterLoopRegisterOMO);
    }

    public static long getDownDelayTimeInPYRegistPresenterLoopRegisterSecondClass(int level){
        return getDelayTime(level, downTimesInPYRegistPresenterLoopRegisterSecondClass);
    }

    public static long getDownDelayTimeInPYRegistPresenterLoopEachTransfer(int level){
        return getDelayTime(level, downTimesInPYRegistPresenterLoopEachTransfer);
    }

    public static long getDownDelayTimeInPYComfirmOrderPresenter(int level){
        return getDelayTime(level, downTimesInPYComfirmOrderPresenter);
    }

    public static long getDownDelayTimeInExChangeOrderPersenter(int level){
        return getDelayTime(level, downTimesInExChangeOrderPersenter);
    }

    public static long getDownDelayTimeInPurchaseOrderActivity(int level){
        return getDelayTime(level, downTimesInPurchaseOrderActivity);
    }

    public static long getDownDelayTimeInClassTransferLogicPresenter(int level){
        return getDelayTime(level, downTimesInClassTransferLogicPresenter);
    }

    public static long getDownDelayTimeInScholarshipRefundPresenter(int level){
        return getDelayTime(level, downTimesInScholarshipRefundPresenter);
    }

    public static long getDownDelayTimeInTuifeiPresenter(int level){
        return getDelayTime(level, downTimesInTuifeiPresenter);
    }

    public static long getDownDelayTimeInImmediatePayHelper(int level){
        return getDelayTime(level, downTimesInImmediatePayHelper);
    }

    public static long getDownDelayTime(int level) {
        return getDelayTime(level, downTimes);
    }

    public static long getDownDelayFourTimeInImmediatePayHelper(int level) {
        return getDelayTime(level, downFourTimes);
    }

    public static long getUpDelayTime(int level) {
        return getDelayTime(level, upTimes);
    }

    /**
     * Any level outside 0..length-1 is replaced by 1, so the table needs at least two entries.
     * Example: level 7 on downTimes reads index 1 and returns 1000; level -1 does the same.
     */
    public static long getDelayTime(int level, long[] timeArray) {
        if (timeArray == null) {
            // A null table yields a fixed 1000 ms whatever the level.
            return 1 * 1000;
        }

        if (level < 0 || level >= timeArray.length) {
            level = 1;
        }

        return timeArray[level];
    }

}
