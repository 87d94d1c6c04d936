package com.garrora.xol.base.business.global;

/**
 * Only NORMAL is documented; the other two have no stated meaning here.
 */
public enum AttentionType {

    /**
     * 正常
     */
    NORMAL,
    DOWNGRADING,
    ATTENTION;
}
