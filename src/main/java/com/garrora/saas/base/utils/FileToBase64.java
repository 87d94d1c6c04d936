/*
 * Reads a file from a path and returns its bytes as one single-line Base64 string, either directly
 * or after gzip compression, or null on failure. The two streaming methods first run the same
 * checks: empty path, missing path, and a path that is not a regular file. They then chain streams
 * so data flows file → 8 KB buffer → (gzip) → Base64 encoder → in-memory byte array. That array is
 * read only after the encoder has been closed. The deprecated method instead reads the whole file
 * into one array sized from the file length and encodes it in a single call.
 */
package com.garrora.saas.base.utils;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Base64OutputStream;

import com.garrora.xes.xesapm.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public class FileToBase64 {
    private static final String TAG = "FileBase64Encoder";
    /**
     * Size of each read from the file. The encoders keep their own state between writes, so this
     * value affects speed, not the encoded output.
     */
    private static final int BUFFER_SIZE = 8 * 1024; // 8KB buffer size

    /**
     * 给定文件路径，使用流式读取并使用BASE64 android.util.Base64.NO_WRAP标志对文件内容进行编码。
     * 这种方法内存效率高，适用于大文件。
     *
     * @param filePath 要编码的文件的路径。
     * @return Base64编码的字符串，如果发生错误则返回 null。
     */
    public static String encodeFileToBase64Opt(String filePath) {
        // These checks run before any stream is opened, so the early returns have nothing to
        // close.
        if (TextUtils.isEmpty(filePath)) {
            LogUtil.e(TAG, "encodeFileToBase64: Path is empty.");
            return null;
        }

        File file = new File(filePath);
        FileInputStream fis = null;
        ByteArrayOutputStream baos = null;
        Base64OutputStream b64os = null; // Use Base64OutputStream for streaming encode

        if (!file.exists()) {
            LogUtil.e(TAG, "encodeFileToBase64: File does not exist at path: " + filePath);
            return null;
        }
        if (!file.isFile()) {
            LogUtil.e(TAG, "encodeFileToBase64: Path is not a file: " + filePath);
            return null;
        }


        try {
            fis = new FileInputStream(file);
            // Collects the encoded text. An n-byte file gives 4 × ceil(n / 3) characters; for
            // example, 10 bytes give 16 characters ending in "==". The whole result therefore
            // lives in memory even though the file is read in chunks.
            baos = new ByteArrayOutputStream();
            // Base64.NO_WRAP ensures the output is a single line without wrapping characters.
            b64os = new Base64OutputStream(baos, Base64.NO_WRAP);

            byte[] buffer = new byte[BUFFER_SIZE];
            int bytesRead;

            // 从输入流读取到缓冲区，然后写入Base64输出流
            while ((bytesRead = fis.read(buffer)) != -1) {
                // Only the first bytesRead bytes are passed on, because the last read usually
                // fills the buffer only partly. Any 1 or 2 leftover bytes are written, with
                // padding, when the encoder is closed, which is why the array is read only after
                // that close.
                b64os.write(buffer, 0, bytesRead);
            }

            // 所有数据都已写入b64os，close确保任何剩余数据和填充都被处理
            b64os.close();

            // 从baos获取编码后的字节并转换为String
            return baos.toString("UTF-8");

        } catch (IOException e) {
            // Any read or encode failure yields null, and a partly built result is discarded.
            LogUtil.e(TAG, "encodeFileToBase64: Error reading file IOException:" + e);
            return null;
        } finally {
            // 务必关闭所有I/O资源
            try {
                // Runs on both the success and failure paths and closes the streams outermost
                // first. A failure here is only logged and does not change the value already
                // chosen for return.
                if (b64os != null) {
                    b64os.close();
                }
                if (baos != null) {
                    baos.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                LogUtil.e(TAG, "encodeFileToBase64: Error closing InputStream IOException:" + e);
            }
        }
    }

    //简单测试可以使用，太大了会OOM
    @Deprecated
    public static String encodeFileToBase64(String path) {
        // Unlike the streaming methods, this does not check that the path exists or is a file. A
        // missing file makes the FileInputStream constructor throw FileNotFoundException, an
        // IOException, which is caught and gives null.
        if (TextUtils.isEmpty(path)) return null;
        File avatar = new File(path);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(avatar);
            byte[] buffer = new byte[(int) avatar.length()];
            fis.read(buffer);
            return Base64.encodeToString(buffer, Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an exception, since the try block returns on success.
        return null;
    }


    /**
     * 使用gzip压缩，然后base64 android.util.Base64.NO_WRAP标志对给定文件路径的文件内容进行编码。
     * 文件以流的方式读取，编码结果保存在内存中。
     *
     * 注意：这个方法只返回 Base64 编码的字符串，不会保存任何临时文件。
     * 步骤：原内容 → GZIP压缩 → Base64编码
     *
     * @param filePath 要编码的文件的路径。
     * @return Base64编码的压缩字符串，如果发生错误则返回 null。
     */
    public static String encodeFileToGzipBase64(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            LogUtil.e(TAG, "encodeFileToGzipBase64: Path is empty.");
            return null;
        }

        File file = new File(filePath);
        FileInputStream fis = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        Base64OutputStream b64os = null;
        GZIPOutputStream gzipOs = null;

        if (!file.exists()) {
            LogUtil.e(TAG, "encodeFileToGzipBase64: File does not exist at path: " + filePath);
            return null;
        }
        if (!file.isFile()) {
            LogUtil.e(TAG, "encodeFileToGzipBase64: Path is not a file: " + filePath);
            return null;
        }


        try {
            fis = new FileInputStream(file);
            byteArrayOutputStream = new ByteArrayOutputStream();
            // Base64.DEFAULT is 0, so these flags amount to NO_WRAP alone and the output is one
            // line, as in encodeFileToBase64Opt.
            b64os = new Base64OutputStream(byteArrayOutputStream, Base64.NO_WRAP | Base64.DEFAULT);
            // Gzip sits outermost, so bytes are compressed first, and the compressed bytes, gzip
            // header and trailer included, are what get Base64-encoded. Reading the result back
            // needs a Base64 decode followed by gunzip.
            gzipOs = new GZIPOutputStream(b64os);

            byte[] buffer = new byte[BUFFER_SIZE];
            int bytesRead;

            while ((bytesRead = fis.read(buffer)) != -1) {
                gzipOs.write(buffer, 0, bytesRead);
            }

            // 确保所有数据都被压缩并写入Base64流
            gzipOs.finish();
            // finish writes the gzip trailer. close then closes the Base64 stream beneath it, so
            // its final padded group reaches the byte array before that array is read below.
            gzipOs.close();


            // Base64 output is ASCII, so decoding it as UTF-8 gives the same characters.
            return byteArrayOutputStream.toString("UTF-8");

        } catch (IOException e) {
            LogUtil.e(TAG, "encodeFileToGzipBase64: Error reading/compressing file IOException: " + e);
            return null;
        } finally {
            try {
                if (gzipOs != null) {
                    gzipOs.close();
                }
                if (b64os != null) {
                    b64os.close();
                }
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                LogUtil.e(TAG, "encodeFileToGzipBase64: Error closing streams IOException: " + e);
            }
        }
    }

}
