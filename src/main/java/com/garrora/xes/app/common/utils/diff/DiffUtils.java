/*
 * Rebuilds a file from an older one and a bsdiff patch, both held fully in memory. The patch opens
 * with a 32-byte header: an 8-byte magic text, then three signed 64-bit numbers read by offtin
 * (control block length, diff block length, new size). Three bzip2 blocks follow: control, diff
 * and extra. bsPatch walks the control triples, adding diff bytes to old bytes and copying extra
 * bytes, until the output reaches the new size, then writes it in one go.
 */
package com.garrora.xes.app.common.utils.diff;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Diff packages: applies a bsdiff ("BSDIFF40") patch to an old file to make the new one.
 */
public class DiffUtils {

    /**
     * Size of the fixed header: 8 magic bytes plus three 8-byte numbers.
     */
    private static final int HEADER = 32;

    /**
     * Writes newPath from oldPath and the patch at patchPath.
     *
     * @throws IOException when a file can't be read or written, or the patch is not a bsdiff patch of this file
     */
    public static void bsPatch(String oldPath, String patchPath, String newPath) throws IOException {
        byte[] old = Files.readAllBytes(new File(oldPath).toPath());
        byte[] patch = Files.readAllBytes(new File(patchPath).toPath());
        if (patch.length < HEADER || !"BSDIFF40".equals(new String(patch, 0, 8, "US-ASCII"))) {
            throw new IOException("not a bsdiff patch");
        }
        long ctrlLen = offtin(patch, 8);
        long diffLen = offtin(patch, 16);
        long newSize = offtin(patch, 24);
        // Rejects negative lengths and blocks that run past the patch end; the extra block takes
        // whatever remains after the control and diff blocks.
        if (ctrlLen < 0 || diffLen < 0 || newSize < 0 || HEADER + ctrlLen + diffLen > patch.length) {
            throw new IOException("corrupt patch header");
        }
        byte[] out = new byte[(int) newSize];
        try (DataInputStream ctrl = new DataInputStream(block(patch, HEADER, ctrlLen));
             DataInputStream diff = new DataInputStream(block(patch, HEADER + ctrlLen, diffLen));
             DataInputStream extra = new DataInputStream(block(patch, HEADER + ctrlLen + diffLen,
                     patch.length - HEADER - ctrlLen - diffLen))) {
            int oldPos = 0;
            int newPos = 0;
            byte[] ctrlBuf = new byte[8];
            // Each control triple is (bytes to add from diff, bytes to copy from extra, step to
            // move in the old file); the third may be negative and move oldPos back.
            while (newPos < newSize) {
                long[] c = new long[3];
                for (int i = 0; i < 3; i++) {
                    ctrl.readFully(ctrlBuf);
                    c[i] = offtin(ctrlBuf, 0);
                }
                if (c[0] < 0 || c[1] < 0 || newPos + c[0] > newSize) {
                    throw new IOException("corrupt patch");
                }
                diff.readFully(out, newPos, (int) c[0]);
                for (int i = 0; i < c[0]; i++) {
                    // Where the old position falls outside the old file, the diff byte is kept
                    // unchanged, as if it were added to zero.
                    if (oldPos + i >= 0 && oldPos + i < old.length) {
                        out[newPos + i] += old[oldPos + i];
                    }
                }
                newPos += (int) c[0];
                oldPos += (int) c[0];
                if (newPos + c[1] > newSize) {
                    throw new IOException("corrupt patch");
                }
                extra.readFully(out, newPos, (int) c[1]);
                newPos += (int) c[1];
                oldPos += (int) c[2];
            }
        }
        try (FileOutputStream fos = new FileOutputStream(newPath)) {
            fos.write(out);
        }
    }

    private static InputStream block(byte[] patch, long offset, long length) throws IOException {
        return new BZip2CompressorInputStream(new ByteArrayInputStream(patch, (int) offset, (int) length));
    }

    /** bsdiff's signed 64-bit little-endian number (sign in the top bit). */
    private static long offtin(byte[] buf, int offset) {
        // The seven low bytes are folded in from the highest down, then the top bit sets the sign:
        // bytes 05 01 00 00 00 00 00 00 give 5 + 1*256 = 261, and the same bytes with a last byte
        // of 80 give -261.
        long y = buf[offset + 7] & 0x7F;
        for (int i = 6; i >= 0; i--) {
            y = y * 256 + (buf[offset + i] & 0xFF);
        }
        if ((buf[offset + 7] & 0x80) != 0) {
            y = -y;
        }
        return y;
    }
}
