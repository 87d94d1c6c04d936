package com.elbevio.jazhanghui.activity.walle;

/** The APK has no APK Signing Block (a v1-only or damaged file), so it holds no payload. */
public class SignatureNotFoundException extends Exception {

    public SignatureNotFoundException(String message) {
        super(message);
    }
}
