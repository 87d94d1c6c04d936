// Stand-in for Agora RTM's io.agora.rtm.jni.LOGOUT_ERR_CODE (SDK not served by any registry): result codes of the native calls.
package io.agora.rtm.jni;

public enum LOGOUT_ERR_CODE {
    LOGOUT_ERR_OK(0),
    LOGOUT_ERR_REJECTED(1);

    private final int value;

    LOGOUT_ERR_CODE(int value) {
        this.value = value;
    }

    public final int swigValue() {
        return value;
    }
}
