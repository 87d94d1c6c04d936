package com.ixlatra.pushsdk.model;

/**
 * The phone maker's push channel a notification came through, with the id the push server uses for it.
 */
public enum PushVendor {
    EMUI(2);

    private final int intValue;

    PushVendor(int intValue) {
        this.intValue = intValue;
    }

    public int getIntValue() {
        return intValue;
    }
}
