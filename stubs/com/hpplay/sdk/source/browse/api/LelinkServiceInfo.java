package com.hpplay.sdk.source.browse.api;

import java.util.Objects;

/**
 * Stand-in for the HPPlay (Lelink) cast SDK's description of a cast receiver found on the network:
 * its name, its address and the ways it can be cast to (types: their names, such as TYPE_LELINK,
 * comma separated). Two infos describe the same receiver when name and address agree.
 */
public class LelinkServiceInfo {
    /** The SDK's own cast protocol, which mirroring needs. */
    public static final String TYPE_LELINK = "Lelink";
    /** Casting through DLNA. */
    public static final String TYPE_DLNA = "DLNA";

    private String name;
    private String ip;
    private String types;

    public LelinkServiceInfo() {
    }

    public LelinkServiceInfo(String name, String ip, String types) {
        this.name = name;
        this.ip = ip;
        this.types = types;
    }

    public String getName() {
        return name;
    }

    public String getIp() {
        return ip;
    }

    public String getTypes() {
        return types;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LelinkServiceInfo)) {
            return false;
        }
        LelinkServiceInfo other = (LelinkServiceInfo) o;
        return Objects.equals(name, other.name) && Objects.equals(ip, other.ip);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, ip);
    }
}
