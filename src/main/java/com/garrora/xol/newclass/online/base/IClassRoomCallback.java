package com.garrora.xol.newclass.online.base;

/**
 * The answer to one class-state recovery request (ClassStateRecover.recoverClassState): the state,
 * or onError when the request fails or its answer can't be read.
 */
public interface IClassRoomCallback extends IClassRoomStateListener {

    void onError();
}
