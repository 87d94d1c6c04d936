/*
 * Computes a Checksum over a file or stream, and copies a stream to a file. The path overload
 * opens the file and hands the stream to the stream overload, which drains it through a
 * CheckedInputStream so that every read updates the supplied Checksum.
 */
package com.garrora.saas.base.load;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.CheckedInputStream;
import java.util.zip.Checksum;

public class CrcUtils {
    private static final int BUFF_SIZE = 1024 * 1024;
    public static long calChecksum(String filepath, Checksum checksum) {
        FileInputStream fis = null;
        try
        {
            fis = new FileInputStream(filepath);
            return calChecksum(fis, checksum);
        }
        catch (IOException e)
        {
            // Only opening the file can land here, because the stream overload catches its own
            // read errors; the method then returns 0.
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
        return 0;
    }

    public static long calChecksum(InputStream inputStream, Checksum checksum) {
        // Clears earlier state, so a reused Checksum such as a shared CRC32 instance gives the
        // value of this data alone.
        checksum.reset();

        long ret = 0;
        try
        {
            CheckedInputStream cis = new CheckedInputStream(inputStream, checksum);
            byte[] buff = new byte[1024];
            // The bytes are discarded; reading to the end of the stream is what feeds the
            // checksum.
            while (cis.read(buff) != -1) {
            }
            ret = cis.getChecksum().getValue();
            // Closing the CheckedInputStream also closes the stream passed in; after a read error
            // that stream stays open and 0 is returned.
            cis.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Creates parent directories, copies in 1 MB chunks and closes both streams. A failure while
     * copying is rethrown as an unchecked exception.
     */
    public static void write(InputStream inputStream, String filepath) {
        OutputStream outStream = null;
        try {
            File f = new File(filepath);
            // A path with no parent directory makes getParentFile() return null, and the resulting
            // NullPointerException is wrapped like any other failure.
            f.getParentFile().mkdirs();
            byte[] buffer = new byte[BUFF_SIZE];
            outStream = new FileOutputStream(f);
            int readCount;
            while ((readCount = inputStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, readCount);
            }

            outStream.close();
            inputStream.close();
        } catch (Exception e) {
            throw new RuntimeException("Failed to write file: " + filepath, e);
        } finally {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (Exception ignored) {

                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {

                }
            }
        }
    }
}
