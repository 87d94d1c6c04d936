/*
 * Builds bsdiff-format patches in memory and applies them with DiffUtils.bsPatch through temporary
 * files. patch writes the "BSDIFF40" magic, a header of three 8-byte little-endian numbers, then
 * the three bzip2-compressed blocks. put encodes the numbers and bz compresses each block. One
 * test checks the rebuilt file. The other checks that a file with no patch header makes bsPatch
 * throw IOException.
 */
package com.garrora.xes.app.common.utils.diff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorOutputStream;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Applying a bsdiff patch: copied-with-difference bytes, inserted bytes, and a file that is no patch. */
public class DiffUtilsTest {

    @Test
    public void patchAddsDiffBytesToOldAndInsertsExtraBytes() throws Exception {
        byte[] old = "hello world".getBytes(StandardCharsets.US_ASCII);
        byte[] target = "hellO world!!".getBytes(StandardCharsets.US_ASCII);
        // one control entry: 11 bytes old+diff, 2 extra bytes, no seek
        byte[] diff = new byte[11];
        // Diff bytes are added to old bytes, so each one is target minus old. Only index 4
        // differs: 'O' minus 'o' = 79 - 111 = -32. The rest are 0.
        for (int i = 0; i < 11; i++) {
            diff[i] = (byte) (target[i] - old[i]);
        }
        byte[] ctrl = new byte[24];
        put(ctrl, 0, 11);
        // 11 + 2 = 13 output bytes, which must equal the new size passed in the header,
        // target.length.
        put(ctrl, 8, 2);
        put(ctrl, 16, 0);
        byte[] patch = patch(ctrl, diff, "!!".getBytes(StandardCharsets.US_ASCII), target.length);

        File dir = Files.createTempDirectory("diff").toFile();
        File oldFile = write(new File(dir, "old"), old);
        File patchFile = write(new File(dir, "p"), patch);
        File out = new File(dir, "new");
        DiffUtils.bsPatch(oldFile.getPath(), patchFile.getPath(), out.getPath());

        assertEquals("hellO world!!", new String(Files.readAllBytes(out.toPath()), StandardCharsets.US_ASCII));
    }

    @Test
    public void aFileThatIsNoPatchIsRefused() throws Exception {
        File dir = Files.createTempDirectory("diff").toFile();
        File oldFile = write(new File(dir, "old"), new byte[]{1, 2, 3});
        File patchFile = write(new File(dir, "p"), "PK not a patch at all, just some bytes".getBytes(StandardCharsets.US_ASCII));
        try {
            DiffUtils.bsPatch(oldFile.getPath(), patchFile.getPath(), new File(dir, "new").getPath());
            fail("no patch accepted");
        } catch (IOException expected) {
            // refused
        }
    }

    private static byte[] patch(byte[] ctrl, byte[] diff, byte[] extra, long newSize) throws IOException {
        byte[] c = bz(ctrl);
        byte[] d = bz(diff);
        byte[] e = bz(extra);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("BSDIFF40".getBytes(StandardCharsets.US_ASCII));
        byte[] header = new byte[24];
        // The compressed lengths of the control and diff blocks tell a reader where each block
        // starts, and the extra block takes the rest. The third field is the size of the new file.
        put(header, 0, c.length);
        put(header, 8, d.length);
        put(header, 16, newSize);
        out.write(header);
        out.write(c);
        out.write(d);
        out.write(e);
        return out.toByteArray();
    }

    private static byte[] bz(byte[] data) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Closing the stream finishes the bzip2 data. Reading bos before the close would miss the
        // end of the stream.
        try (BZip2CompressorOutputStream bz = new BZip2CompressorOutputStream(bos)) {
            bz.write(data);
        }
        return bos.toByteArray();
    }

    /**
     * Writes low byte first, so 11 gives 0B followed by seven zero bytes. Only non-negative values
     * are passed here.
     */
    private static void put(byte[] buf, int off, long v) {
        for (int i = 0; i < 8; i++) {
            buf[off + i] = (byte) (v >>> (8 * i));
        }
    }

    private static File write(File f, byte[] bytes) throws IOException {
        Files.write(f.toPath(), bytes);
        return f;
    }
}
