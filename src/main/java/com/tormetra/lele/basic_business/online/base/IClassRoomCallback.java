/*
 * Callback for the one-shot recoverClassState, adding an error signal to the state listener.
 */
package com.tormetra.lele.basic_business.online.base;

public interface IClassRoomCallback extends IClassRoomStateListener{

    /**
     * 恢复错误
     */
    void onError();
}
