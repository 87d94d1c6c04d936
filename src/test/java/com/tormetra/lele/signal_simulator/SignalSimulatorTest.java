package com.tormetra.lele.signal_simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tormetra.lele.signal_simulator.model.ResultModel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The playback's signal simulator: from the page-mapper file and each page's signal file it hands the
 * player's position the signals recorded up to it, on the page that position falls in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignalSimulatorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final SignalSimulator simulator = new SignalSimulator();

    @After
    public void tearDown() {
        simulator.release();
    }

    private void write(String name, String text) throws Exception {
        Files.write(new File(folder.getRoot(), name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static String record(long offset, int v) {
        return "{\"offset\":" + offset + ",\"clientTimestamp\":1,\"data\":{\"msg\":\"{\\\"type\\\":\\\"its\\\",\\\"v\\\":" + v + "}\"}}";
    }

    @Test
    public void playingOnHandsTheSignalsOfThePageUpToThePosition() throws Exception {
        write("mapper.json", "{\"signalPageResource\":["
                + "{\"pageId\":\"p1\",\"itsSignalPath\":\"p1.json\",\"times\":[{\"startOffset\":0,\"endOffset\":1000}]},"
                + "{\"pageId\":\"p2\",\"itsSignalPath\":\"p2.json\",\"times\":[{\"startOffset\":1000,\"endOffset\":2000}]}]}");
        write("p1.json", "[" + record(100, 1) + "]");
        write("p2.json", "[" + record(1200, 2) + "," + record(1800, 3) + "]");

        List<String> pages = new ArrayList<>();
        List<Integer> values = new ArrayList<>();
        simulator.setSignalCallback((key, signals) -> {
            pages.add(key);
            for (ResultModel signal : signals) {
                assertEquals("its", signal.category);
                values.add(signal.signalModel.data.optInt("v"));
            }
        });
        simulator.init(folder.getRoot().getPath(), "mapper.json", null, false, new String[]{"its"});
        for (int i = 0; i < 500 && !simulator.isInitialized(); i++) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(simulator.isInitialized());

        // First position in page 2: its signals from the page's start up to 1500.
        simulator.dispatchSEI(false, 1500);
        // Playing on: only what came after 1500 (the last page stays open past its end).
        simulator.dispatchSEI(false, 2500);

        assertEquals(List.of("p2", "p2"), pages);
        assertEquals(List.of(2, 3), values);
    }
}
