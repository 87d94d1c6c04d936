package com.garrora.xol.newclass.online.base;

/**
 * Receives the first entry of the recovered class state's itsInfo list.
 */
public interface IClassRoomItsListener {

    void onReceiveNewState(String its);
}
