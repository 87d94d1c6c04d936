/*
 * Holds the tracker's request method and protocol kinds, and picks the protocol from an address.
 */
package com.garrora.xes.app.trackersdk.net;

public class HttpUtils {
    public enum HTTP_TYPE { GET, POST }

    public enum PROTOCOL_TYPE { HTTP, HTTPS }

    /** HTTPS for an https address, HTTP otherwise. */
    public static PROTOCOL_TYPE protocolOf(String url) {
        return url != null && url.toLowerCase().startsWith("https") ? PROTOCOL_TYPE.HTTPS : PROTOCOL_TYPE.HTTP;
    }
}
