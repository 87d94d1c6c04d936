// Stand-in for Agora RTM's io.agora.rtm.jni.LOGIN_ERR_CODE (SDK not served by any registry): result codes of the native calls.
package io.agora.rtm.jni;

public enum LOGIN_ERR_CODE {
    LOGIN_ERR_OK(0),
    LOGIN_ERR_UNKNOWN(1),
    LOGIN_ERR_PEIYOU_FAULTED(2);

    private final int value;

    LOGIN_ERR_CODE(int value) {
        this.value = value;
    }

    public final int swigValue() {
        return value;
    }
}
