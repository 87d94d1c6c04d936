/*
 * Tests the second classroom's course list screen when the server returns no courses. A handler
 * passed to AppApiServer.use records each request URI in asked and replies with an empty list. The
 * test then opens SecondClassRoomActivity and keeps running the main looper until the empty-state
 * text "暂无课程" is shown. It checks that the first request asked for page 1 of the list, and that
 * tapping "去选课" starts HomeActivity. tearDown puts back the release host read when the test
 * instance was built.
 */
package com.elbevio.jazhanghui.activity.mvp.secondclassroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbevio.jazhanghui.activity.mvp.home.HomeActivity;
import com.garrora.xes.app.AppApiServer;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The second classroom's course list (the scheme dispatcher's second_course_list): with no course it sends the user to choose one on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SecondClassRoomActivityTest {
    /**
     * The server's handler writes to this list while the test thread reads it, so it uses a
     * copy-on-write list that tolerates both at once.
     */
    private final List<String> asked = new CopyOnWriteArrayList<>();
    /**
     * Read once per test instance and restored in tearDown, so whatever value the release host
     * holds after the test does not reach later tests.
     */
    private final String hostBefore = XesApplicationUtil.INSTANCE.getHOST_RELEASE();

    @After
    public void tearDown() {
        XesApplicationUtil.INSTANCE.setHOST_RELEASE(hostBefore);
    }

    /**
     * Walks the view tree depth-first in child order. It returns the first TextView whose text
     * equals the given string exactly and that isShown (it and all its ancestors are visible), or
     * null when none matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void withNoCourseItOffersToChooseOne() {
        // Every request to the app's API server gets this same answer, whatever its path.
        AppApiServer.use(exchange -> {
            asked.add(exchange.getRequestURI().toString());
            // Status "0" with queryCount 0 and an empty queryData is the empty-list case that
            // should lead to the "no course" state.
            byte[] body = "{\"status\":\"0\",\"msg\":\"ok\",\"data\":{\"queryCount\":0,\"queryData\":[]}}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
            // The length is the number of bytes in the body, not the number of characters, because
            // sendResponseHeaders takes a byte count.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = Robolectric.buildActivity(SecondClassRoomActivity.class,
                new Intent(app, SecondClassRoomActivity.class)).setup().get();
        View root = screen.getWindow().getDecorView();

        // Polls for up to 10 s. Each pass sleeps 10 ms of real time so the answer can arrive, then
        // idles the main looper so callbacks posted by the request run and the view updates.
        long end = System.currentTimeMillis() + 10000;
        while (findText(root, "暂无课程") == null && System.currentTimeMillis() < end) {
            SystemClock.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(findText(root, "暂无课程"));
        // The failure message prints every recorded URI. get(0) throws when no request was made at
        // all.
        assertTrue(asked.toString(), asked.get(0).startsWith("/v1/py/seclas/list?") && asked.get(0).contains("page=1"));

        findText(root, "去选课").performClick();
        // getNextStartedActivity returns the intent the click started, and its component must name
        // HomeActivity.
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
