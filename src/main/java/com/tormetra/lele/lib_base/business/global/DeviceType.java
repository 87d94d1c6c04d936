package com.tormetra.lele.lib_base.business.global;

/**
 * The kind of device the class runs on; it decides the layouts and the terminal name reported to the server.
 */
public enum DeviceType {
    PHONE("phone"),
    PAD("pad");

    private final String name;

    DeviceType(String name) {
        this.name = name;
    }

    /** The terminal name: "phone" or "pad". */
    public String getName() {
        return name;
    }
}
