/*
 * Receives recovered state, which is null when the response could not be parsed.
 */
package com.garrora.xol.newclass.online.base;

import com.garrora.xol.newclass.online.model.ClassStateMessage;

public interface IClassRoomStateListener {

    void onReceiveNewState(ClassStateMessage newClassState);

}
