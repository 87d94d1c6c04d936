/*
 * Packs text into Base64 strings and unpacks them, in two separate pairs: compress and decompress
 * use a zip archive holding one entry, and gzip and ungzip use a plain gzip stream. Each direction
 * moves data through in-memory byte streams and the Android Base64 codec with DEFAULT flags. Every
 * method returns null when its input is null or when an IOException is caught and printed. Output
 * from one pair can only be read by the matching method of the same pair.
 */
package com.tormetra.lele.lib_base.business.utility;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * 一些压缩工具类
 */
public class GzipUtility {

    // base64 解码后解压 zip
    public static String decompress(String zipStr) {
        // A null input gives null here, but an empty string still goes through decoding.
        if (zipStr == null) {
            return null;
        }
        byte[] bytes = Base64.decode(zipStr, Base64.DEFAULT);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
        ZipInputStream zipIn = new ZipInputStream(bis);
        String string = null;
        try {
            // Only the first entry is read and any later entries are ignored; when there is no
            // entry at all, reads return -1 at once and the result is an empty string.
            zipIn.getNextEntry();
            byte[] buffer = new byte[1024];
            int offset = -1;
            // Copies in chunks of up to 1024 bytes, so 2500 decompressed bytes arrive as 1024,
            // 1024 and 452.
            while ((offset = zipIn.read(buffer)) != -1) {
                bos.write(buffer, 0, offset);
            }
            bos.flush();
            // Turns the bytes into a String with the platform default charset, while compress
            // encodes with UTF-8.
            string = bos.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                zipIn.close();
                bis.close();
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return string;
    }


    /**
     * 字符串压缩为base64 ,.
     */
    public static String compress(String str) {
        // Unlike gzip, an empty string is still compressed into a one-entry archive.
        if (str == null) {
            return null;
        }
        ByteArrayOutputStream bos = null;
        ZipOutputStream zip = null;
        String string = null;
        try {
            bos = new ByteArrayOutputStream();
            zip = new ZipOutputStream(bos);
            // The entry name has no meaning to decompress, which reads whatever entry comes first.
            ZipEntry entry = new ZipEntry("0");
            zip.putNextEntry(entry);
            zip.write(str.getBytes("utf-8"));
            // Closing the entry finishes the deflated data for entry "0" before the buffer is
            // copied out.
            zip.closeEntry();
            byte[] encode = bos.toByteArray();
            // Base64.DEFAULT inserts line breaks into long output; decompress decodes with the
            // same flag, so it accepts them.
            string = Base64.encodeToString(encode, Base64.DEFAULT);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (zip != null) {
                    zip.close();
                }
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return string;
    }


    /**
     * 字符串压缩为base64格式,
     * 实现字符串的压缩
     */
    public static String gzip(String str) {
        // Empty and null inputs both give null, so an empty string cannot round-trip through gzip
        // and ungzip.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        GZIPOutputStream gzip = null;
        String string = null;
        try {
            gzip = new GZIPOutputStream(bos);
            gzip.write(str.getBytes("utf-8"));
            // The gzip stream has to be closed before toByteArray, because closing writes the
            // remaining compressed data and the gzip trailer.
            gzip.close();
            byte[] encode = bos.toByteArray();
            string = Base64.encodeToString(encode, Base64.DEFAULT);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return string;
    }


    /**
     * 字符串解压
     * 实现字符串的解压
     */
    public static String ungzip(String str) {
        // Mirrors gzip: empty or null input gives null instead of an empty string.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        ByteArrayInputStream bis = null;
        ByteArrayOutputStream bos = null;
        GZIPInputStream gzip = null;
        String string = null;
        try {
            // Decoding sits inside the try block, but only IOException is caught there.
            byte[] decode = Base64.decode(str, Base64.DEFAULT);
            bos = new ByteArrayOutputStream();
            bis = new ByteArrayInputStream(decode);
            gzip = new GZIPInputStream(bis);
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = gzip.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            bos.flush();
            // Uses the platform default charset, while gzip encoded with UTF-8.
            string = bos.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (gzip != null) {
                    gzip.close();
                }
                if (bis != null) {
                    bis.close();
                }
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return string;

    }

}
