/*
 * Computes checksums of files or streams with any java.util.zip Checksum, and copies a stream to a
 * file path. The path overload opens the file and hands it to the stream overload, which drains
 * the stream through a CheckedInputStream. Both checksum methods report an I/O failure by printing
 * it and returning 0, while write rethrows failures as unchecked exceptions.
 */
package com.tormetra.lele.basic_business.newclassroom.courseware.load2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CheckedInputStream;
import java.util.zip.Checksum;

/**
 * crc 工具
 */
public class CrcUtils {

    /**
     * A 1 MiB copy buffer used by write; the one array is reused for every read.
     */
    private static final int BUFF_SIZE = 1024*1024;

    /**
     * Opens the file at path, delegates to the stream overload and closes the file in finally. A
     * missing or unreadable file yields 0.
     */
    public static long calChecksum(String path, Checksum checksum){
        long crc32 = 0;
        FileInputStream in = null;
        try {
            in = new FileInputStream(path);
            crc32 = calChecksum(in, checksum);
        } catch (IOException e) {
            e.printStackTrace();
        } finally{
            if(in != null){
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return crc32;
    }


    /**
     * Reads the stream to its end and returns the checksum value, or 0 if reading throws.
     */
    public static long calChecksum(InputStream inputStream, Checksum checksum){
        // Reset first so that bytes from an earlier use of the same Checksum object do not leak
        // into this result.
        checksum.reset();
        long crc32 = 0;
        try {
            CheckedInputStream cin = new CheckedInputStream(inputStream, checksum);
            byte[] b = new byte[1024];
            // The loop body is empty because CheckedInputStream feeds every byte it reads into the
            // checksum.
            while (cin.read(b) != -1) {
            }
            crc32 = cin.getChecksum().getValue();
            // Closing the checked stream also closes the caller's stream. This only happens when
            // reading succeeded.
            cin.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return crc32;

    }

    /**
     * Copies the whole stream to toPath, creating parent directories first; a failure is rethrown
     * as an unchecked exception and both streams end up closed.
     */
    public static void write(InputStream inputStream, String toPath) {
        FileOutputStream fos = null;
        try {
            File toFile = new File(toPath);
            // Creates any missing parent directories so that the FileOutputStream can open the
            // target.
            toFile.getParentFile().mkdirs();
            byte[] buffer = new byte[BUFF_SIZE];
            int len = 0;
            fos = new FileOutputStream(toFile);
            while ((len = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }

            fos.close();
            inputStream.close();
        } catch (Exception e) {
            throw new RuntimeException("Failed to write file: " + toPath, e);
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            }catch (Exception e){}
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            }catch (Exception e){}
        }

    }
}
