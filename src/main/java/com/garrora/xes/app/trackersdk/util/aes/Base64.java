package com.garrora.xes.app.trackersdk.util.aes;

/** Standard Base64 (RFC 4648, with padding) of bytes to bytes. */
public class Base64 {
    public static byte[] encode(byte[] data) {
        return java.util.Base64.getEncoder().encode(data);
    }

    public static byte[] decode(byte[] data) {
        return java.util.Base64.getMimeDecoder().decode(data);
    }
}
