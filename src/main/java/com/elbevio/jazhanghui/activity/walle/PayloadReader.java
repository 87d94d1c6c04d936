/*
 * Reads id-keyed byte payloads stored in an APK's signing block. getAll opens the file read-only,
 * locates the signing block through ApkUtil and parses it into an id-to-buffer map, closing the
 * channel and file afterwards. get picks one id's buffer and copies its bytes out, and getString
 * decodes that copy as UTF-8. An unreadable file, a missing signing block or an unknown id all
 * come back as null rather than as an exception.
 */
package com.elbevio.jazhanghui.activity.walle;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

public final class PayloadReader {
    private PayloadReader() {
    }

    public static String getString(File apk, int id) {
        byte[] rawBytes = get(apk, id);
        if (rawBytes == null) {
            return null;
        }
        String str = null;
        try {
            str = new String(rawBytes, "UTF-8");
            return str;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return str;
        }
    }

    /**
     * Each call reopens and reparses the whole APK, because nothing here caches the map.
     */
    public static byte[] get(File apk, int id) {
        Map<Integer, ByteBuffer> allId = getAll(apk);
        if (allId == null) {
            return null;
        }
        ByteBuffer localByteBuffer = allId.get(Integer.valueOf(id));
        if (localByteBuffer == null) {
            return null;
        }
        return getBytes(localByteBuffer);
    }

    /**
     * Copies only the bytes between position and limit, shifted by arrayOffset, so a slice returns
     * just its own bytes; e.g. arrayOffset 10, position 2, limit 6 copies array[12..16), four
     * bytes. This needs a heap buffer, because array() throws when there is no accessible backing
     * array.
     */
    private static byte[] getBytes(ByteBuffer buffer) {
        byte[] array = buffer.array();
        int offset = buffer.arrayOffset();
        int position = buffer.position();
        return Arrays.copyOfRange(array, offset + position, offset + buffer.limit());
    }

    // Reads all id/value pairs from the APK signing block; null if the file can't be read or has no signing block.
    private static Map<Integer, ByteBuffer> getAll(File apk) {
        Map<Integer, ByteBuffer> idValues = null;
        RandomAccessFile randomAccessFile = null;
        FileChannel fileChannel = null;
        try {
            randomAccessFile = new RandomAccessFile(apk, "r");
            fileChannel = randomAccessFile.getChannel();
            idValues = ApkUtil.findIdValues(ApkUtil.findApkSigningBlock(fileChannel).getFirst());
        } catch (IOException ignore) {
        } catch (SignatureNotFoundException ignore) {
        } finally {
            // Each close has its own catch, so a failure closing the channel still lets the file
            // be closed.
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException ignore) {
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException ignore) {
                }
            }
        }
        return idValues;
    }
}
