package com.garrora.saas.smallteacher.bean;

/**
 * No explicit values; reordering constants changes each ordinal().
 */
public enum SmallTeacherTargetType {
    /**
     * 去录制
     */
    RECORD,
    /**
     * 去做作业 账户结算
     */
    SETTLE_ACCOUNT,
    /**
     * 再看一次
     */
    VIEW_AGAIN,
}
