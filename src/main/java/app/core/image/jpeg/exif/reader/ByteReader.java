package app.core.image.jpeg.exif.reader;

/**
 * Reads the numbers of a JPEG's EXIF header from its bytes.
 */
public final class ByteReader {
    /** The first three bytes of every JPEG file (start-of-image marker and the next marker's 0xFF). */
    public static final byte[] JPEG_HEADER = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF};

    private ByteReader() {
    }

    /**
     * The unsigned value of length bytes (1..4) at offset, big-endian unless littleEndian. Bytes past the end of
     * the data read as 0.
     */
    public static int readValue(byte[] data, int offset, int length, boolean littleEndian) {
        int value = 0;
        for (int i = 0; i < length; i++) {
            int index = littleEndian ? offset + length - 1 - i : offset + i;
            int b = index >= 0 && index < data.length ? data[index] & 0xFF : 0;
            value = (value << 8) | b;
        }
        return value;
    }
}
