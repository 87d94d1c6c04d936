/*
 * Checks the signal dispatcher singleton with a consumer registered for one type on one channel,
 * which records each arrival as "type/channel/who". Signals are handed to requestDispatchMessage
 * and reach the consumer only once the main looper is idled. The tests cover type-and-channel
 * matching, a filter that drops recovered signals, holding signals while the dispatcher is not
 * ready, and an on-off-on readiness toggle that must not deliver twice.
 */
package com.synenix.signal.dispatcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.synenix.signal.dispatcher.consumer.AbsSignalMessageConsumer;
import com.synenix.signal.dispatcher.dispatcher.SignalMessageDispatcher;
import com.synenix.signal.dispatcher.filter.ISignalMessageFilter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignalDispatchTest {
    /**
     * Filled by the consumer in arrival order; JUnit makes a new test instance per test, so each
     * test starts with an empty list.
     */
    private final List<String> received = new ArrayList<>();

    /**
     * Accepts only type "praise" on channel "tutor"; a signal must match both to be recorded.
     */
    private final AbsSignalMessageConsumer consumer = new AbsSignalMessageConsumer() {
        @Override
        public String[] configConsumedSignalType() {
            return new String[]{"praise"};
        }

        @Override
        public String[] configSignalChannels() {
            return new String[]{"tutor"};
        }

        @Override
        public void consumeMessage(JSONObject data, String type, String channel) {
            received.add(type + "/" + channel + "/" + data.optString("who"));
        }
    };

    /**
     * Puts a "who" value in the data so the recorded string shows which of several signals
     * arrived.
     */
    private static SignalModel signal(String type, String channel, String who) throws Exception {
        SignalModel model = new SignalModel();
        model.type = type;
        model.channel = channel;
        model.data = new JSONObject().put("who", who);
        return model;
    }

    @After
    public void tearDown() {
        // Releases the singleton so the consumer registration and the filter configured in one
        // test do not carry over to the next.
        SignalMessageDispatcher.getInstance().release();
    }

    @Test
    public void signalReachesTheRegisteredConsumerOnItsChannelOnly() throws Exception {
        consumer.register();
        SignalMessageDispatcher dispatcher = SignalMessageDispatcher.getInstance();

        dispatcher.requestDispatchMessage(signal("praise", "tutor", "ann"));
        dispatcher.requestDispatchMessage(signal("praise", "lecturer", "bob"));
        dispatcher.requestDispatchMessage(signal("quiz", "tutor", "cid"));
        // Delivery runs on the main looper, so the queued work must be idled before asserting.
        shadowOf(Looper.getMainLooper()).idle();

        // Of the three signals only "ann" matches both: "bob" has the wrong channel and "cid" the
        // wrong type.
        assertEquals(1, received.size());
        assertEquals("praise/tutor/ann", received.get(0));
    }

    @Test
    public void filteredSignalsAreDroppedAndHeldSignalsArriveWhenReady() throws Exception {
        consumer.register();
        SignalMessageDispatcher dispatcher = SignalMessageDispatcher.getInstance();
        // Returns true for recovered signals, and the test expects those to be dropped.
        ISignalMessageFilter recovered = (model, params) -> model.isFromRecover;
        dispatcher.config(recovered);

        SignalModel old = signal("praise", "tutor", "old");
        old.isFromRecover = true;
        dispatcher.requestDispatchMessage(old);
        // Readiness goes off only after the recovered signal is sent, so "held" is queued while
        // "old" is kept out by the filter alone.
        dispatcher.setReadyToDispatchStatus(false);
        dispatcher.requestDispatchMessage(signal("praise", "tutor", "held"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, received.size());

        // Turning readiness back on releases the queued signal, and exactly one arrival is
        // expected.
        dispatcher.setReadyToDispatchStatus(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertEquals("praise/tutor/held", received.get(0));
    }

    @Test
    public void heldSignalArrivesOnceWhenReadinessTogglesOnOffOn() throws Exception {
        consumer.register();
        SignalMessageDispatcher dispatcher = SignalMessageDispatcher.getInstance();
        dispatcher.setReadyToDispatchStatus(false);
        dispatcher.requestDispatchMessage(signal("praise", "tutor", "held"));

        dispatcher.setReadyToDispatchStatus(true);
        shadowOf(Looper.getMainLooper()).idle();
        // The second off-on cycle must not deliver the already delivered signal again.
        dispatcher.setReadyToDispatchStatus(false);
        shadowOf(Looper.getMainLooper()).idle();
        dispatcher.setReadyToDispatchStatus(true);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        assertEquals("praise/tutor/held", received.get(0));
    }
}
