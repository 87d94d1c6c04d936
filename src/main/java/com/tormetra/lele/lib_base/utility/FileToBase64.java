package com.tormetra.lele.lib_base.utility;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Base64OutputStream;

import com.tormetra.lele.lib_base.business.utility.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public class FileToBase64 {

    private static final String TAG = "FileBase64Encoder";
    private static final int BUFFER_SIZE = 8192; // 8KB buffer size



    /**
     * Returns Base64 with no line breaks, or null for an empty path, a missing path, a directory,
     * or a read error. The result is held in memory at about 4/3 of the file size: 8192 bytes
     * become 10924 characters, and an empty file gives an empty string.
     */
    public static String encodeFileToBase64Opt(String path) {
        if (TextUtils.isEmpty(path)) {
            LogUtil.e(TAG, "encodeFileToBase64: Path is empty.");
            return null;
        }
        File file = new File(path);
        if (!file.exists()) {
            LogUtil.e(TAG, "encodeFileToBase64: File does not exist at path: " + path);
            return null;
        }
        if (!file.isFile()) {
            LogUtil.e(TAG, "encodeFileToBase64: Path is not a file: " + path);
            return null;
        }


        FileInputStream fis = null;
        ByteArrayOutputStream bos = null;
        Base64OutputStream b64os = null; // Use Base64OutputStream for wrapping

        try {
            fis = new FileInputStream(file);
            bos = new ByteArrayOutputStream();
            // Create a Base64OutputStream that wraps the ByteArrayOutputStream
            // No line wrapping
            b64os = new Base64OutputStream(bos, Base64.NO_WRAP);

            // The buffer size does not need to be a multiple of 3, because Base64OutputStream
            // carries leftover bytes over to the next write.
            byte[] buffer = new byte[BUFFER_SIZE];
            int bytesRead;

            // Read file in chunks
            while ((bytesRead = fis.read(buffer)) != -1) {
                // Write the chunk to the Base64 stream, which encodes and writes to bos
                b64os.write(buffer, 0, bytesRead);
            }

            // Only close() writes the final Base64 group and padding; flush() alone leaves them out
            b64os.close();

            // Convert the contents of the ByteArrayOutputStream to a String
            return bos.toString("UTF-8");

        } catch (IOException e) {
            LogUtil.e(TAG, "encodeFileToBase64: Error reading file IOException:" + e);
            return null;
        } finally {
            // Close streams in reverse order
            try {
                // Closing b64os also closes the underlying bos
                if (b64os != null) b64os.close();
                if (bos != null) bos.close();
                // The input file is closed only here, so this finally block releases the file
                // handle on both the success and the error path.
                if (fis != null) fis.close();
            } catch (IOException e) {
                LogUtil.e(TAG, "encodeFileToBase64: Error closing InputStream IOException:" + e);
            }
        }
    }


    /**
     * Loads the whole file into a single array sized by file.length(), so the raw bytes and the
     * encoded copy are in memory together. A missing file raises FileNotFoundException, which is
     * caught, and null is returned.
     */
    @Deprecated
    public static String encodeFileToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        String base64 = null;

        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] bytes = new byte[(int) file.length()];
            in.read(bytes);
            base64 = Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return base64;
    }


    /**
     * The output is Base64 of a gzip stream, so readers must decode the Base64 first and then
     * gunzip. Even an empty file gives a non-empty string, because the gzip header and trailer are
     * always written.
     */
    public static String encodeFileToGzipBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            LogUtil.e(TAG, "encodeFileToGzipBase64: Path is empty.");
            return null;
        }
        File file = new File(path);
        if (!file.exists()) {
            LogUtil.e(TAG, "encodeFileToGzipBase64: File does not exist at path: " + path);
            return null;
        }
        if (!file.isFile()) {
            LogUtil.e(TAG, "encodeFileToGzipBase64: Path is not a file: " + path);
            return null;
        }

        FileInputStream fis = null;
        ByteArrayOutputStream bos = null;
        Base64OutputStream b64os = null;
        GZIPOutputStream gzipos = null; // Add GZIPOutputStream

        try {
            fis = new FileInputStream(file);
            bos = new ByteArrayOutputStream();

            // 1. Create the Base64OutputStream, wrapping the ByteArrayOutputStream
            b64os = new Base64OutputStream(bos, Base64.NO_WRAP);

            // 2. Create the GZIPOutputStream, wrapping the Base64OutputStream
            //    Data written to gzipos will be compressed, then written to b64os (which encodes it),
            //    and finally written to bos.
            gzipos = new GZIPOutputStream(b64os);

            byte[] buffer = new byte[BUFFER_SIZE];
            int bytesRead;

            // 3. Read file in chunks and write to the GZIPOutputStream
            while ((bytesRead = fis.read(buffer)) != -1) {
                gzipos.write(buffer, 0, bytesRead);
            }

            // 4. Must finish the GZIPOutputStream to write all compressed data correctly
            gzipos.finish();
            //    Closing the chain makes the Base64OutputStream write its final group and padding
            gzipos.close();

            // 5. Convert the final Base64 encoded data (which represents the gzipped content) to a String
            return bos.toString("UTF-8");

        } catch (IOException e) {
            LogUtil.e(TAG, "encodeFileToGzipBase64: Error reading/compressing file IOException: " + e);
            return null;
        } finally {
            // 6. Close streams in reverse order of creation/wrapping
            try {
                // Closing gzipos will also finish() it and close b64os and bos.
                if (gzipos != null) gzipos.close();
                if (b64os != null) b64os.close();
                if (bos != null) bos.close();
                if (fis != null) fis.close();
            } catch (IOException e) {
                LogUtil.e(TAG, "encodeFileToGzipBase64: Error closing streams IOException: " + e);
            }
        }
    }
}
