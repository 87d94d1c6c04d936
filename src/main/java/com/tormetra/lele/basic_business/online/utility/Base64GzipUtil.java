/*
 * Decodes Base64 text, gunzips the bytes and returns them as a UTF-8 string.
 */
package com.tormetra.lele.basic_business.online.utility;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.zip.GZIPInputStream;

public class Base64GzipUtil {

    public static String uncompress(String base64GzipOutline) {

        //判断参数值，如果字符串为null或长度为0则直接返回
        if (base64GzipOutline == null || base64GzipOutline.length() == 0) {
            // Null and empty input come back unchanged, so empty input yields an empty string
            // rather than null.
            return base64GzipOutline;
        }

        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ByteArrayInputStream in = new ByteArrayInputStream(Base64.getDecoder().decode(base64GzipOutline));
            try (GZIPInputStream gzipInputStream = new GZIPInputStream(in)) {

                byte[] bytes = new byte[256];
                int len;
                // read returns -1 at end of stream; data is copied in chunks of up to 256 bytes.
                while ((len = gzipInputStream.read(bytes)) >= 0) {
                    out.write(bytes, 0, len);
                }
                return out.toString("UTF-8");
            }
        } catch (Exception e) {
            // Any Base64, gzip or charset failure gives null, so callers get null both for null
            // input and for bad input.
            return null;
        }
    }


}
