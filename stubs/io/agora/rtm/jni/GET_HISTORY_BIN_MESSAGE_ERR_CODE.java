// Stand-in for Agora RTM's io.agora.rtm.jni.GET_HISTORY_BIN_MESSAGE_ERR_CODE (SDK not served by any registry): result codes of the native calls.
package io.agora.rtm.jni;

public enum GET_HISTORY_BIN_MESSAGE_ERR_CODE {
    GET_HISTORY_BIN_MESSAGE_ERR_OK(0),
    GET_HISTORY_BIN_MESSAGE_ERR_FAILURE(1);

    private final int value;

    GET_HISTORY_BIN_MESSAGE_ERR_CODE(int value) {
        this.value = value;
    }

    public final int swigValue() {
        return value;
    }
}
