package com.garrora.xol.newclass.newclassroom.handup;

import com.tormetra.lele.basic_business.newclassroom.handup.OnlineNetCallBack;

/**
 * What the hand-up view asks of its view model (HandUpBaseView, HandUpVewModel): report a hand
 * raised or lowered, and pass the state on to the seats.
 */
public interface HandUpEvent {

    /**
     * Reports the state ("up" or "down") to the server; the callback gets the answer with the state.
     */
    void handUdOrDown(String state, OnlineNetCallBack<String> callBack);

    /**
     * Passes the state on to the seats.
     */
    void sendStateEvent(String state);
}
