package com.garrora.xes.app.common.utils.ecryption;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.interfaces.RSAKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with the server's public key (Base64 X.509): what the app sends is encrypted with it (phone numbers,
 * addresses, account names), and what the server signed with its private key is read back with it. Data longer than
 * one RSA block goes block by block; the results are Base64 text. A key or text that can't be used gives null.
 */
public class RSA {
    private static final String TAG = "RSA";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    /** PKCS#1 v1.5 padding takes 11 bytes of each block. */
    private static final int PADDING_BYTES = 11;

    private static String rsaPublicKey;

    public static void setRsaPublicKey(String publicKey) {
        rsaPublicKey = publicKey;
    }

    /** Encrypts with the key set by setRsaPublicKey. */
    public static String encryptByPublic(String data) {
        return encryptByPublic(data, rsaPublicKey);
    }

    public static String encryptByPublic(String data, String publicKey) {
        if (data == null || TextUtils.isEmpty(publicKey)) {
            return null;
        }
        try {
            Key key = publicKey(publicKey);
            byte[] out = run(Cipher.ENCRYPT_MODE, key, data.getBytes(StandardCharsets.UTF_8), blockBytes(key) - PADDING_BYTES);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            Log.e(TAG, "encryptByPublic: " + e.getMessage());
            return null;
        }
    }

    /** Reads Base64 text the server encrypted with its private key. */
    public static String decryptByPublic(String data, String publicKey) {
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(publicKey)) {
            return null;
        }
        try {
            Key key = publicKey(publicKey);
            byte[] out = run(Cipher.DECRYPT_MODE, key, Base64.decode(data, Base64.NO_WRAP), blockBytes(key));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.e(TAG, "decryptByPublic: " + e.getMessage());
            return null;
        }
    }

    private static Key publicKey(String base64) throws Exception {
        byte[] encoded = Base64.decode(base64, Base64.NO_WRAP);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
    }

    private static int blockBytes(Key key) {
        return ((RSAKey) key).getModulus().bitLength() / 8;
    }

    private static byte[] run(int mode, Key key, byte[] input, int chunk) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < input.length; offset += chunk) {
            out.write(cipher.doFinal(input, offset, Math.min(chunk, input.length - offset)));
        }
        return out.toByteArray();
    }
}
