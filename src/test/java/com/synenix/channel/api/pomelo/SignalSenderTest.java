package com.synenix.channel.api.pomelo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.synenix.signal.dispatcher.consumer.AbsSignalMessageConsumer;
import com.synenix.signal.dispatcher.dispatcher.SignalMessageDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A pomelo channel's message handed to the signal dispatcher: a body sent as JSON text arrives as an object. */
@RunWith(RobolectricTestRunner.class)
public class SignalSenderTest {
    private final List<String> received = new ArrayList<>();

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
            JSONObject body = data.optJSONObject("body");
            received.add(body == null ? "text " + data.optString("body") : "object " + body.optString("who"));
        }
    };

    @After
    public void tearDown() {
        SignalMessageDispatcher.getInstance().release();
    }

    @Test
    public void aJsonTextBodyIsParsedAndOtherTextIsLeftAsItIs() throws Exception {
        consumer.register();
        SignalSender.dispatchMessage("praise", "tutor", new JSONObject().put("body", "{\"who\":\"ann\"}"));
        SignalSender.dispatchMessage("praise", "tutor", new JSONObject().put("body", "not json"));
        SignalSender.dispatchMessage("praise", "tutor", null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, received.size());
        assertEquals("object ann", received.get(0));
        assertEquals("text not json", received.get(1));
    }
}
