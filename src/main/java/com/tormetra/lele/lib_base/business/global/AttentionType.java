/*
 * Lists three attention states, with NORMAL marking the normal state.
 */
package com.tormetra.lele.lib_base.business.global;

public enum AttentionType {

    /**
     * 正常
     */
    NORMAL,
    DOWNGRADING,
    ATTENTION;
}
