/*
 * Checks that the channel reader finds a JSON channel payload stored under one id in the APK
 * Signing Block of the app's own APK. apk builds a minimal ZIP in memory, optionally with a
 * signing block just before an empty central directory. appWithApk writes it to the cache dir and
 * points the application's sourceDir at it, so the reader opens that file.
 */
package com.garrora.xes.app.common.utils.walle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * The install channel read from the app's own APK: the channel block in the APK Signing Block before the central
 * directory; an APK without a signing block has none.
 */
@RunWith(RobolectricTestRunner.class)
public class WalleChannelReaderTest {

    /** A ZIP whose central directory (empty) follows an APK Signing Block holding one id-value pair. */
    private static byte[] apk(int id, String value, boolean withBlock) {
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        file.writeBytes("local entries".getBytes(StandardCharsets.US_ASCII));
        if (withBlock) {
            byte[] v = value.getBytes(StandardCharsets.UTF_8);
            // Each pair is an 8-byte length, a 4-byte id and the value, and the length counts only
            // id and value: a 10-byte value gives a 22-byte buffer with length 14.
            ByteBuffer pair = ByteBuffer.allocate(12 + v.length).order(ByteOrder.LITTLE_ENDIAN);
            pair.putLong(4 + v.length).putInt(id).put(v);
            // The size covers the pair, the trailing size copy (8) and the 16-byte magic but not
            // the leading size field, hence the extra 8 allocated: a 22-byte pair gives size 46 in
            // a 54-byte block.
            long size = pair.capacity() + 8 + 16;
            ByteBuffer block = ByteBuffer.allocate((int) size + 8).order(ByteOrder.LITTLE_ENDIAN);
            block.putLong(size).put(pair.array()).putLong(size).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
            file.writeBytes(block.array());
        }
        // The empty central directory starts right after the block, so the end record that follows
        // sits at this same offset.
        int centralDir = file.size();
        ByteBuffer eocd = ByteBuffer.allocate(22).order(ByteOrder.LITTLE_ENDIAN);
        // 0x06054b50 is the ZIP end-of-central-directory signature; disk numbers, entry counts and
        // directory size are zero, then the directory offset and a zero comment length, 22 bytes
        // in all.
        eocd.putInt(0x06054b50).putShort((short) 0).putShort((short) 0).putShort((short) 0).putShort((short) 0)
                .putInt(0).putInt(centralDir).putShort((short) 0);
        file.writeBytes(eocd.array());
        return file.toByteArray();
    }

    private static Application appWithApk(byte[] bytes) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "base.apk");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        app.getApplicationInfo().sourceDir = file.getAbsolutePath();
        return app;
    }

    @Test
    public void theChannelAndItsInfoComeFromTheSigningBlock() throws Exception {
        Application app = appWithApk(apk(0x71777777, "{\"channel\":\"store_a\",\"campaign\":\"spring\"}", true));
        assertEquals("store_a", WalleChannelReader.getChannel(app));
        assertEquals("spring", WalleChannelReader.getChannelInfoMap(app).get("campaign"));
    }

    @Test
    public void anApkWithoutTheBlockOrWithAnotherIdHasNoChannel() throws Exception {
        assertNull(WalleChannelReader.getChannel(appWithApk(apk(0x71777777, "", false))));
        // The payload is well formed, but under an id other than the first test's it yields no
        // channel.
        assertNull(WalleChannelReader.getChannel(appWithApk(apk(0x7109871a, "{\"channel\":\"x\"}", true))));
    }
}
