/*
 * Pairs one of two handwriting feature types with a public, mutable boolean flag named disable.
 */
package com.garrora.xol.newclass.newclassroom.bean;

public class HandwritingEnable {
    public boolean disable;
    public EnableType enableType;

    public HandwritingEnable(EnableType enableType, boolean disable) {
        this.disable = disable;
        this.enableType = enableType;
    }

    public enum EnableType{
        //互动
        INTERACT,
        //切换
        SWITCH
    }
}
