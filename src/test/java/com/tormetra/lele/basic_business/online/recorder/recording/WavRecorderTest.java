/*
 * Records from a shadowed microphone through MsRecorder.wav with the default config and a
 * PullTransport that collects volume readings. The microphone fills three blocks with bytes of
 * value 10 and then returns 0. After the recording stops, the file is checked as WAV: the RIFF tag
 * at 0, the data tag at 36, a sample rate of 16000 at offset 24, and a data size at offset 40
 * equal to the file length minus 44. A second stop must not change the file.
 */
package com.tormetra.lele.basic_business.online.recorder.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WavRecorderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // The audio source is static in the shadow, so it is cleared for later tests.
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void aWavRecordingHoldsTheMicrophonesBytesUnderAHeaderThatCountsThem() throws Exception {
        AtomicInteger blocks = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // After three filled blocks the source returns 0, so the recording has no more
                // data to add.
                if (blocks.get() >= 3) {
                    return 0;
                }
                Arrays.fill(data, offset, offset + size, (byte) 10);
                blocks.incrementAndGet();
                return size;
            }
        });
        List<Double> volumes = new ArrayList<>();
        PullTransport transport = new PullTransport.Default().setOnAudioChunkPulledListener(new PullTransport.OnAudioChunkPulledListener() {
            @Override
            public void onAudioChunkPulled(AudioChunk audioChunk) {
            }

            @Override
            public void onVolumebD(double dB) {
                volumes.add(dB);
            }
        });
        File file = tmp.newFile("a.wav");
        Recorder recorder = MsRecorder.wav(file, new AudioRecordConfig.Default(), transport);

        recorder.startRecording();
        long deadline = System.currentTimeMillis() + 10000;
        // Recording runs on another thread; this waits up to 10 s for the three reads before
        // stopping.
        while (blocks.get() < 3 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        recorder.stopRecording();
        // Runs work posted to the main thread during the stop before the file is read.
        ShadowLooper.idleMainLooper();

        byte[] bytes = Files.readAllBytes(file.toPath());
        assertTrue(bytes.length > WavHeader.SIZE);
        assertEquals("RIFF", new String(bytes, 0, 4, "US-ASCII"));
        assertEquals("data", new String(bytes, 36, 4, "US-ASCII"));
        ByteBuffer header = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(16000, header.getInt(24));
        // The header is 44 bytes, and the field at 40 must count every byte after it, which here
        // are all microphone bytes.
        assertEquals(bytes.length - 44, header.getInt(40));
        assertEquals(10, bytes[bytes.length - 1]);
        assertEquals(3, volumes.size());
        // Each pulled block gives one volume reading, and the first is expected to be 20.0 within
        // 1e-9.
        assertEquals(20.0, volumes.get(0), 1e-9);

        long length = file.length();
        // Stopping an already stopped recorder must leave the written file unchanged.
        recorder.stopRecording();
        assertEquals("a second stop leaves the file alone", length, file.length());
    }
}
