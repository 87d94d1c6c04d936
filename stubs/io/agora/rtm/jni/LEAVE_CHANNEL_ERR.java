// Stand-in for Agora RTM's io.agora.rtm.jni.LEAVE_CHANNEL_ERR (SDK not served by any registry): result codes of the native calls.
package io.agora.rtm.jni;

public enum LEAVE_CHANNEL_ERR {
    LEAVE_CHANNEL_ERR_OK(0),
    LEAVE_CHANNEL_ERR_REJECTED(1);

    private final int value;

    LEAVE_CHANNEL_ERR(int value) {
        this.value = value;
    }

    public final int swigValue() {
        return value;
    }
}
