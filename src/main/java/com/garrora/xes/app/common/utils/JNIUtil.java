package com.garrora.xes.app.common.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

/**
 * Keys the app keeps in its native library. The library is not part of this source tree: getRsaKey is its
 * native method, answered by the stand-in stubs/native/jniutil.c, which has no key to give (null).
 * The key of the app's local storage (getAesKey) is made once per install from a secure random
 * source and kept in the app's private storage, so what is stored can be read back. hmac needs no
 * kept key: it signs with the key it is given.
 */
public class JNIUtil {
    private static final String SP_NAME = "xes_local_key";
    private static final String KEY = "aes";
    private static volatile String aesKey;

    public static String getAesKey() {
        if (aesKey == null) {
            synchronized (JNIUtil.class) {
                if (aesKey == null) {
                    Application app = AppConfigManager.getApplication();
                    SharedPreferences sp = app.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
                    String key = sp.getString(KEY, null);
                    if (key == null) {
                        byte[] b = new byte[24];
                        new SecureRandom().nextBytes(b);
                        key = android.util.Base64.encodeToString(b, android.util.Base64.NO_WRAP);
                        sp.edit().putString(KEY, key).commit();
                    }
                    aesKey = key;
                }
            }
        }
        return aesKey;
    }

    /** The server's RSA public key (native). */
    public static String getRsaKey() {
        return Native.getRsaKey();
    }

    /** The native library, loaded when a key is first asked for (what only stores locally needs no library). */
    private static final class Native {
        static {
            // Library name chosen (the tree names none): the class's own.
            System.loadLibrary("jniutil");
        }

        static native String getRsaKey();
    }

    /** HMAC-SHA256 of data with key, lower-case hex; "" when key or data is missing. */
    public static String hmac(String key, String data) {
        if (key == null || key.isEmpty() || data == null) {
            return "";
        }
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(key.getBytes(java.nio.charset.StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] out = mac.doFinal(data.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : out) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
