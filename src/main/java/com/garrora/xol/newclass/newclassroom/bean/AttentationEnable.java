/*
 * Holds a classroom feature type together with a public, mutable boolean flag named disenable; the
 * constructor takes the type first.
 */
package com.garrora.xol.newclass.newclassroom.bean;

public class AttentationEnable {
    public boolean disenable;
    public EnableType enableType;


    public AttentationEnable(EnableType enableType, boolean disenable) {
        this.disenable = disenable;
        this.enableType = enableType;
    }

    public enum EnableType{
       // 互动
        INTERACT,
        //私聊
        PRIVATE_CHAT,
        //分组
        GROUPING,
        CELL_GRID,
        SWITCH
    }
}
