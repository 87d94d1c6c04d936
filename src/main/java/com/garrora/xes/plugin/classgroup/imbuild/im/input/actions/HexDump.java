package com.garrora.xes.plugin.classgroup.imbuild.im.input.actions;

/**
 * Bytes as text in hexadecimal.
 */
public class HexDump {

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    /** Each byte as two lower-case hex digits, in order ({0x0f, 0xa0} is "0fa0"). */
    public static String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[i * 2] = DIGITS[(bytes[i] >> 4) & 0x0f];
            out[i * 2 + 1] = DIGITS[bytes[i] & 0x0f];
        }
        return new String(out);
    }
}
