// Stand-in for Agora RTM's io.agora.rtm.jni.JOIN_CHANNEL_ERR (SDK not served by any registry): result codes of the native calls.
package io.agora.rtm.jni;

public enum JOIN_CHANNEL_ERR {
    JOIN_CHANNEL_ERR_OK(0),
    JOIN_CHANNEL_ERR_INVALID_ARGUMENT(1);

    private final int value;

    JOIN_CHANNEL_ERR(int value) {
        this.value = value;
    }

    public final int swigValue() {
        return value;
    }
}
