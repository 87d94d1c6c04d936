/*
 * A value holder that pairs a feature kind from EnableType with a disabled flag, both set together
 * in the constructor.
 */
package com.tormetra.lele.lele_sdk.layer.system.navigation.model;

public class AttentationEnable {

    //false可用 true不可用
    public boolean disenable;
    public EnableType enableType;

    public AttentationEnable(EnableType enableType, boolean disenable) {
        this.disenable = disenable;
        this.enableType = enableType;
    }

    public enum EnableType{
        INTERACT, PRIVATE_CHAT, GROUPING, SWITCH
    }
}
