package com.garrora.xol.newclass.newclassroom.network;

/**
 * Told by {@link NetworkReceiver} of a connectivity broadcast.
 */
public interface ReceiverCallback {
    void onChange();
}
