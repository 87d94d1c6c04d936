/*
 * Turns an upload time and a salt into a fixed-length hexadecimal upload id.
 */
package com.garrora.xes.app.trackersdk.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class TraceUtil {
    /** The MD5 (lower-case hex) of the upload time followed by the salt. */
    public static String createUploadId(long upTime, String salt) {
        // A null salt counts as no salt, so the text is then just the time in decimal digits.
        String text = upTime + (salt == null ? "" : salt);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking to 0..255 makes each byte exactly two hex digits, so the id is 32
                // characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Without MD5 on the platform, the unhashed text is returned as the id.
            return text;
        }
    }
}
