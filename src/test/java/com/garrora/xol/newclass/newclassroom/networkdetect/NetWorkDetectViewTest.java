/*
 * Checks the network check's timeouts on looper time alone. A NetWorkDetectView is built with no
 * page answer, its listener records each report as data@delay, and the main looper is advanced 5 s
 * and then 60 s more.
 */
package com.garrora.xol.newclass.newclassroom.networkdetect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garrora.xol.newclass.newclassroom.networkdetect.view.NetWorkDetectView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The network check: with no answer from its page it reports an empty result after 5 s and again after 25 s more, then stops. */
@RunWith(RobolectricTestRunner.class)
public class NetWorkDetectViewTest {

    @Test
    public void withNoAnswerItReportsEmptyAfterFiveAndThirtySeconds() {
        NetWorkDetectView view = new NetWorkDetectView(RuntimeEnvironment.getApplication());
        List<String> reports = new ArrayList<>();
        view.setNetWorkDetectActionListener((data, delay) -> reports.add(data + "@" + delay));

        // After exactly 5 s there is one report, with null data and delay 5000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of("null@5000"), reports);
        // 60 s reaches past the second report 25 s later, so any third report would also appear in
        // the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(List.of("null@5000", "null@25000"), reports);
    }
}
