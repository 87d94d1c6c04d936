package com.garrora.xol.base.business.utility;

import java.util.Random;
import java.util.UUID;

/**
 * Ids for requests and traces.
 */
public class IDGeneratorUtil {

    /** A new random id: 32 hex digits. */
    public static String getUniqueId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A random number of exactly length digits (no leading zero), as a file-name part. */
    public static String getFixLengthRandom(int length) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(i == 0 ? 1 + random.nextInt(9) : random.nextInt(10));
        }
        return sb.toString();
    }
}
