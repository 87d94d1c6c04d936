/*
 * Mutable holder for one count of open microphones, starting at 1.
 */
package com.tormetra.lele.lele_sdk.layer.tools.operate.speak.mode;

public class AreasMicState {
    //A区打开的Mic数量
    public int openMicNum = 1;
}
