package com.garrora.xol.newclass.newclassroom.handup;

import com.tormetra.lele.basic_business.newclassroom.handup.OnlineNetCallBack;

/**
 * The hand-up actions of a seat's hand button: raise or lower the hand (reported to the server),
 * and tell the seats the new state.
 */
public interface HandUpEvent {
    void handUdOrDown(String state, OnlineNetCallBack<String> callBack);

    void sendStateEvent(String state);
}
