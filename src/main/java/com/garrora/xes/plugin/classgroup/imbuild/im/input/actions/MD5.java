/*
 * Computes MD5 digests and returns them as hex text, via HexDump.toHex, for a string, a byte array
 * or a file on disk. getStringMD5 encodes the text as UTF-8 and passes the bytes to getMD5.
 * getStreamMD5 feeds the file into one digest in 4096-byte chunks, so the whole file is never held
 * in memory. The first two wrap any failure in a RuntimeException; the file variant prints the
 * error and returns null instead.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.input.actions;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class MD5 {
    /**
     * @param content 明文
     * @return 加密后的16进制字符串
     */
    public static String getStringMD5(String content) {
        // Blank or whitespace-only input, such as "  ", yields null rather than the digest of
        // those characters.
        if (content == null || content.trim().length() < 1) {
            return null;
        }
        String md5 = null;
        try {
            byte[] data = content.getBytes("UTF-8");
            // 加密后的格式
            md5 = getMD5(data);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
        return md5;
    }

    /**
     * @param data 需要加密的数据
     * @return 加密后的 16进制字符串
     */
    public static String getMD5(byte[] data) {
        StringBuilder sb = new StringBuilder();
        try {
            MessageDigest messageDigest = java.security.MessageDigest.getInstance("MD5");
            // 加密计算
            byte[] md5 = messageDigest.digest(data);
            // 转16进制
            sb.append(HexDump.toHex(md5));
        } catch (Exception ex) {
            throw new RuntimeException(ex.getMessage(), ex);
        }
        return sb.toString();
    }

    public static String getStreamMD5(String url) {
        String md5 = null;
        byte[] buffer = new byte[4096];
        MessageDigest messageDigest;
        BufferedInputStream stream = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            stream = new BufferedInputStream(new FileInputStream(url));
            int total;
            // read returns -1 at end of stream, which ends the loop; update takes only the first
            // total bytes because the last chunk can be shorter than the buffer.
            while ((total = stream.read(buffer)) > 0)
                messageDigest.update(buffer, 0, total);
            stream.close();
            md5 = HexDump.toHex(messageDigest.digest());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stream != null)
                    stream.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return md5;
    }
}
