package com.garrora.xes.app.common.utils.ecryption;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES for the app's local data. */
public class AES {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /** 16 key bytes and 16 IV bytes, both derived from the password (SHA-256). */
    private static byte[] digest(String password) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
    }

    private static Cipher cipher(int mode, String password) throws Exception {
        byte[] d = digest(password);
        byte[] key = new byte[16];
        byte[] iv = new byte[16];
        System.arraycopy(d, 0, key, 0, 16);
        System.arraycopy(d, 16, iv, 0, 16);
        Cipher c = Cipher.getInstance(TRANSFORMATION);
        c.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return c;
    }

    /** Base64 (no wrap) of the encrypted UTF-8 text; null on failure; "" stays "". */
    public static String encrypt(String plain, String password) {
        if (plain == null || password == null) {
            return null;
        }
        if (plain.isEmpty()) {
            return "";
        }
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, password).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /** The text encrypt made; null when encrypted is not such a text; "" stays "". */
    public static String decrypt(String encrypted, String password) {
        if (encrypted == null || password == null) {
            return null;
        }
        if (encrypted.isEmpty()) {
            return "";
        }
        try {
            byte[] in = Base64.decode(encrypted, Base64.NO_WRAP);
            return new String(cipher(Cipher.DECRYPT_MODE, password).doFinal(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** Encrypts with the password's bytes as the key, the given transformation and IV text. */
    public static byte[] bytesEncryptWithRawPassWord(byte[] data, String password, String transformation, String iv) {
        try {
            Cipher c = Cipher.getInstance(transformation);
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(password.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return c.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }
}
