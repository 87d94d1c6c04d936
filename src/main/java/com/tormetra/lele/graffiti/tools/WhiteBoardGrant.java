/*
 * Holds one process-wide pair of flags that gate drawing. The grant flag and the history-sync flag
 * are set on their own, and isEnableDraw is true only while both are set, so either flag can block
 * the pen.
 */
package com.tormetra.lele.graffiti.tools;

/**
 * 白板画笔使用。
 *
 */
public class WhiteBoardGrant {

    private boolean isInGrantState;
    //历史画笔数据同步是否完成
    private boolean isHistoryDataSyncCompleted = false;

    /**
     * Volatile so the double-checked lazy creation in getInstance gives other threads a fully
     * built instance.
     */
    private static volatile WhiteBoardGrant sInstance;

    public static WhiteBoardGrant getInstance() {
        if (sInstance == null) {
            synchronized (WhiteBoardGrant.class) {
                if (sInstance == null) {
                    sInstance = new WhiteBoardGrant();
                }
            }
        }
        return sInstance;
    }

    public void setInGrantState(boolean isInGrantState) {
        this.isInGrantState = isInGrantState;
    }

    public void setHistoryDataSyncCompleted(boolean historyDataSyncCompleted) {
        isHistoryDataSyncCompleted = historyDataSyncCompleted;
    }

    //是否可以使用画笔
    public boolean isEnableDraw() {
        return isInGrantState && isHistoryDataSyncCompleted;
    }
}
