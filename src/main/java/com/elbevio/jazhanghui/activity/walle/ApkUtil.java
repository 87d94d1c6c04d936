/*
 * Finds the signing block in three steps: it locates the ZIP end-of-central-directory record near
 * the file's tail, reads the central directory offset from it, and checks the 24-byte footer (size
 * plus magic) just before that offset. findApkSigningBlock returns the whole block as a
 * little-endian buffer, and findIdValues walks the pairs inside that buffer. Every read goes
 * through read, which fills a buffer from an absolute position and does not move the channel's own
 * position.
 */
package com.elbevio.jazhanghui.activity.walle;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Finds the APK Signing Block (the block of id-value pairs that stands right before the ZIP central directory) and
 * reads its pairs, for PayloadReader.
 */
final class ApkUtil {
    private static final int EOCD_SIG = 0x06054b50;
    /**
     * The fixed part of the ZIP end-of-central-directory record, when its comment is empty.
     */
    private static final int EOCD_MIN_SIZE = 22;
    private static final long MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    private ApkUtil() {
    }

    /** The signing block (little-endian, from its leading size field to its magic) and its offset in the file. */
    static Pair<ByteBuffer, Long> findApkSigningBlock(FileChannel channel) throws IOException, SignatureNotFoundException {
        long centralDirOffset = findCentralDirOffset(channel);
        // The smallest possible block is its 8-byte leading size plus the 24-byte footer, so an
        // offset below 32 cannot have a block before it.
        if (centralDirOffset < 32) {
            throw new SignatureNotFoundException("central directory too close to the start: " + centralDirOffset);
        }
        ByteBuffer footer = read(channel, centralDirOffset - 24, 24);
        long blockSize = footer.getLong(0);
        if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
            throw new SignatureNotFoundException("no APK Signing Block before the central directory");
        }
        // The size field does not count the block's leading 8-byte size field. For example, with
        // blockSize 4096 the total is 4104, and the block starts 4104 bytes before the central
        // directory.
        long total = blockSize + 8;
        long start = centralDirOffset - total;
        // Below 24 the size cannot even hold the footer. A negative start would lie before the
        // file, and anything past Integer.MAX_VALUE cannot fit in one ByteBuffer.
        if (blockSize < 24 || start < 0 || total > Integer.MAX_VALUE) {
            throw new SignatureNotFoundException("bad APK Signing Block size: " + blockSize);
        }
        ByteBuffer block = read(channel, start, (int) total);
        if (block.getLong(0) != blockSize) {
            throw new SignatureNotFoundException("the block's two size fields differ");
        }
        return Pair.of(block, start);
    }

    /** The id-value pairs of a signing block: each value is a slice of the block (its backing array kept). */
    static Map<Integer, ByteBuffer> findIdValues(ByteBuffer block) throws SignatureNotFoundException {
        Map<Integer, ByteBuffer> idValues = new LinkedHashMap<>();
        // The pairs lie between the leading 8-byte size and the 24-byte footer.
        int end = block.capacity() - 24;
        int pos = 8;
        while (pos < end) {
            if (end - pos < 8) {
                throw new SignatureNotFoundException("truncated id-value pair");
            }
            long len = block.getLong(pos);
            // The length covers the 4-byte id plus the value, so it must be at least 4, and it
            // must fit in what remains after its own 8 bytes. For example, with pos 8 and end 100
            // it may be at most 84.
            if (len < 4 || len > end - pos - 8) {
                throw new SignatureNotFoundException("bad id-value pair length: " + len);
            }
            int id = block.getInt(pos + 8);
            // A duplicate leaves the block's own position and limit untouched while sharing its
            // content.
            ByteBuffer value = block.duplicate();
            value.position(pos + 12);
            value.limit(pos + 8 + (int) len);
            // A repeated id replaces the earlier value but keeps that id's first place in the
            // order.
            idValues.put(id, value.slice());
            pos += 8 + (int) len;
        }
        return idValues;
    }

    private static long findCentralDirOffset(FileChannel channel) throws IOException, SignatureNotFoundException {
        long size = channel.size();
        if (size < EOCD_MIN_SIZE) {
            throw new SignatureNotFoundException("not a ZIP file");
        }
        // The record's comment is at most 0xffff bytes long, so the record starts within the last
        // 22 + 65535 bytes.
        int tail = (int) Math.min(size, EOCD_MIN_SIZE + 0xffff);
        ByteBuffer buf = read(channel, size - tail, tail);
        // The scan runs backwards, and a match needs both the signature and a comment length (at
        // offset 20) that reaches exactly to the file's end. A file with no comment matches at i =
        // tail - 22 with length 0.
        for (int i = tail - EOCD_MIN_SIZE; i >= 0; i--) {
            if (buf.getInt(i) == EOCD_SIG && (buf.getShort(i + 20) & 0xffff) == tail - EOCD_MIN_SIZE - i) {
                // The offset is read as an unsigned 32-bit value.
                return buf.getInt(i + 16) & 0xffffffffL;
            }
        }
        throw new SignatureNotFoundException("no end of central directory record");
    }

    private static ByteBuffer read(FileChannel channel, long position, int length) throws IOException {
        // ZIP and signing-block fields are little-endian.
        ByteBuffer buf = ByteBuffer.allocate(length).order(ByteOrder.LITTLE_ENDIAN);
        while (buf.hasRemaining()) {
            // A single read may fill only part of the buffer, so the loop continues from the next
            // absolute position. A negative result means the file ended early.
            if (channel.read(buf, position + buf.position()) < 0) {
                throw new IOException("unexpected end of file");
            }
        }
        // Resetting position and limit lets callers use absolute gets over the whole buffer.
        buf.clear();
        return buf;
    }
}
