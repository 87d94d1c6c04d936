/*
 * Listener taking an its value as a String; ClassStateRecover keeps these in a list that onRelease
 * clears.
 */
package com.tormetra.lele.basic_business.online.base;

public interface IClassRoomItsListener {
    /**
     * 获取到itsInfo
     */
    void onReceiveNewState(String its);
}
