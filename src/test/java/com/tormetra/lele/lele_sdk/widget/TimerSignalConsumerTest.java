/*
 * Drives a TimerServiceImpl mounted on a bare FrameLayout in two ways: by pushing timer signals
 * through the shared SignalMessageDispatcher, or by handing it a recovered class state. After each
 * push the test drains Robolectric's main looper so the posted work runs, then reads the widget
 * and its mm:ss text. Each test builds its own activity and container and keeps the service in a
 * field so tearDown can release it. tearDown also releases the dispatcher singleton and restores
 * OnlineStart after every test.
 */
package com.tormetra.lele.lele_sdk.widget;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.synenix.signal.dispatcher.SignalModel;
import com.synenix.signal.dispatcher.dispatcher.SignalMessageDispatcher;
import com.tormetra.lele.lele_sdk.R;
import com.google.gson.Gson;
import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.model.ClassStateFunctionInfo;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The teacher's countdown: a "timer" start signal puts the countdown in the class's corner with the time left
 * (end minus start); a start older than the running one is ignored.
 */
@RunWith(RobolectricTestRunner.class)
public class TimerSignalConsumerTest {

    /**
     * Stays null until a test constructs the service, which is why tearDown checks it before
     * releasing.
     */
    private TimerServiceImpl service;

    /** The shown mm:ss is the time left, give or take the few ticks the clock may have run on. */
    private static void assertSecondsLeft(int expected, TextView shown) {
        // Splits the text on ":" and reads minutes and seconds, so "01:30" gives 1 * 60 + 30 = 90;
        // text not in mm:ss form fails here rather than in the assertion.
        String[] mmss = shown.getText().toString().split(":");
        int seconds = Integer.parseInt(mmss[0]) * 60 + Integer.parseInt(mmss[1]);
        // Accepts from expected - 5 up to expected + 1, so an expected 90 passes for 85 through
        // 91; the shown text is the failure message.
        assertTrue(shown.getText().toString(), seconds <= expected + 1 && seconds >= expected - 5);
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.release();
        }
        SignalMessageDispatcher.getInstance().release();
        OnlineStart.restore();
    }

    /**
     * Builds the shape the timer consumer reads: type "timer" on channel "1", and data.body
     * holding action "start" with one countdown carrying id, startTime and endTime in ms; start
     * 1000 and end 91000 span 90000 ms, which is the 90 s asserted below.
     */
    private static SignalModel timer(String id, long start, long end) throws Exception {
        SignalModel model = new SignalModel();
        model.type = "timer";
        model.channel = "1";
        JSONObject item = new JSONObject().put("type", "countdown").put("id", id).put("startTime", start).put("endTime", end);
        model.data = new JSONObject().put("body", new JSONObject().put("action", "start").put("timers", new JSONArray().put(item)));
        return model;
    }

    @Test
    public void aStartSignalShowsTheTimeLeftAndAnOlderStartIsIgnored() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        service = new TimerServiceImpl(container);
        // No widget exists before any signal, so the later assertNotNull proves the signal added
        // it.
        assertNull(container.findViewById(R.id.lele_timer_widget));

        SignalMessageDispatcher.getInstance().requestDispatchMessage(timer("7", 1000, 91000));
        // Drains the main looper so whatever the dispatch posted there has run before the widget
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(container.findViewById(R.id.lele_timer_widget));
        // Lets one second of looper time pass so the countdown has ticked; the tolerance in
        // assertSecondsLeft absorbs that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The countdown text lives in the widget's own layout, whose ids come from the
        // basic_business module's R rather than this module's.
        TextView left = container.findViewById(com.tormetra.lele.basic_business.R.id.tv_timer);
        assertSecondsLeft(90, left);

        // A second start with id "6" and a 30 s span; the display must still read about 90 s, so
        // the running countdown is kept.
        SignalMessageDispatcher.getInstance().requestDispatchMessage(timer("6", 1000, 31000));
        shadowOf(Looper.getMainLooper()).idle();
        left = container.findViewById(com.tormetra.lele.basic_business.R.id.tv_timer);
        assertSecondsLeft(90, left);
    }

    @Test
    public void aRecoveredClassStateRestartsTheRunningTimerWithTheTimeStillLeft() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        service = new TimerServiceImpl(container);
        // The end time is set from SyncTimerManager's time stamp, so now + 30000 leaves 30 s
        // measured on that same clock.
        long now = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
        // The class state a student joining late gets back: one countdown ending in 30 s.
        ClassStateFunctionInfo state = new Gson().fromJson("{\"timer\":{\"timers\":[{\"id\":\"9\",\"type\":\"countdown\","
                + "\"endTime\":" + (now + 30000) + "}]}}", ClassStateFunctionInfo.class);

        // The recovered timer carries only an endTime, so the time left comes from the end time
        // and the current time.
        service.handleRecoveryMessages(state);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        TextView left = container.findViewById(com.tormetra.lele.basic_business.R.id.tv_timer);
        assertSecondsLeft(30, left);
    }

    @Test
    public void aRecoveredClassStateWhoseTimerHasEndedShowsNoTimer() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        service = new TimerServiceImpl(container);
        long now = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
        // The class state a student joining late gets back: a countdown that ended 5 s ago.
        ClassStateFunctionInfo state = new Gson().fromJson("{\"timer\":{\"timers\":[{\"id\":\"9\",\"type\":\"countdown\","
                + "\"endTime\":" + (now - 5000) + "}]}}", ClassStateFunctionInfo.class);

        // With an endTime 5 s in the past there is no time left, and the widget must never be
        // added.
        service.handleRecoveryMessages(state);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertNull(container.findViewById(R.id.lele_timer_widget));
    }
}
