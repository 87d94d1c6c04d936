/*
 * Decodes a Base64 string, gunzips the bytes and returns them as UTF-8 text, or null if any step
 * fails.
 */
package com.garrora.xol.newclass.online.utility;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public class Base64GzipUtil {

    /**
     * 解压缩一个gzip压缩的base64字符串
     *
     * @param target Gzip压缩过并用Base64编码了的字符串
     * @return 通过gzip解压的字符串
     */
    public static String uncompress(String target) {
        GZIPInputStream ungzip = null;
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();
            // Base64.DEFAULT also accepts input that contains line breaks; input that is not valid
            // Base64 throws here and ends in the null return below.
            byte[] bytes = Base64.decode(target, Base64.DEFAULT);
            ByteArrayInputStream in = new ByteArrayInputStream(bytes);
            ungzip = new GZIPInputStream(in);
            byte[] buffer = new byte[256];
            int n;
            // read returns -1 only at the end of the gzip stream, so the loop copies up to 256
            // bytes per pass until the whole payload is inflated.
            while ((n = ungzip.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (ungzip != null)
                    ungzip.close();
                if (out != null)
                    out.close();
            } catch (IOException io) {
                io.printStackTrace();
            }
        }
    }
}
