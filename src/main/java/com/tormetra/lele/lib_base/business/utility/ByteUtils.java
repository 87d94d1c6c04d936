/*
 * Turns a byte array into 16-bit values, two bytes per value, low byte first.
 */
package com.tormetra.lele.lib_base.business.utility;

public class ByteUtils {

    public static short[] toShortArray(byte[] src) {
        int count = src.length / 2;
        short[] dest = new short[count];
        for (int i = 0; i < count; i++) {
            // Bytes 0x34, 0x12 give 0x1234; an odd trailing byte is dropped.
            dest[i] = (short) (src[i * 2] & 0xff | ((src[i * 2 + 1] & 0xff) << 8));
        }
        return dest;
    }

}
