package com.garrora.xes.app.common.utils.ecryption;

import java.io.File;
import java.util.Locale;

/** MD5 digests as upper-case hex (callers lower-case them where they need to). */
public class EncryptUtil {

    public static String encryptMD5ToString(String data) {
        return MD5Utils.encodeMD5(data).toUpperCase(Locale.ROOT);
    }

    /** MD5 of the file at filePath; "" when it cannot be read. */
    public static String encryptMD5File2String(String filePath) {
        String md5 = filePath == null ? null : MD5Utils.encodeFile(new File(filePath));
        return md5 == null ? "" : md5.toUpperCase(Locale.ROOT);
    }
}
