/*
 * Joins each pair of bytes little-endian into a short, so {0x34, 0x12} gives 0x1234; an odd
 * trailing byte is ignored.
 */
package com.garrora.xol.base.business.utility;

public class ByteUtils {

    public static short[] toShortArray(byte[] src) {
        int count = src.length / 2;
        short[] dest = new short[count];
        for (int i = 0; i < count; i++) {
            dest[i] = (short)((0xFF & src[i * 2]) | ((0xFF & src[2 * i + 1]) << 8));
        }
        return dest;
    }
}
