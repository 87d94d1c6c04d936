// Stand-in for Agora RTM's io.agora.rtm.jni.CHANNEL_MESSAGE_ERR_CODE (SDK not served by any registry): result codes of the native calls.
package io.agora.rtm.jni;

public enum CHANNEL_MESSAGE_ERR_CODE {
    CHANNEL_MESSAGE_ERR_OK(0),
    CHANNEL_MESSAGE_ERR_FAILURE(1);

    private final int value;

    CHANNEL_MESSAGE_ERR_CODE(int value) {
        this.value = value;
    }

    public final int swigValue() {
        return value;
    }
}
