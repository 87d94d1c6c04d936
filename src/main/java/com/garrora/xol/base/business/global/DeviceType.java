package com.garrora.xol.base.business.global;

/**
 * The kind of device the classroom runs on; its name is the terminal sent to the servers.
 */
public enum DeviceType {
    PAD("pad"),
    PHONE("phone");

    private final String name;

    DeviceType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
