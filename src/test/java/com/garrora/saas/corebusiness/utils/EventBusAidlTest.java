/*
 * Registers a subscriber on the default EventBus, sends a login success through EventBusAidl, and
 * checks that one event arrives with the given message and type.
 */
package com.garrora.saas.corebusiness.utils;

import static org.junit.Assert.assertEquals;

import com.garrora.saas.corebusiness.eventbus.login.EventLoginSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A sign-in is announced to the screens listening on the event bus, with its login type. */
@RunWith(RobolectricTestRunner.class)
public class EventBusAidlTest {

    public static class LoginListener {
        final List<EventLoginSuccess> received = new ArrayList<>();

        @Subscribe
        public void onLogin(EventLoginSuccess event) {
            received.add(event);
        }
    }

    @Test
    public void loginSuccess_reachesTheListeners() {
        LoginListener listener = new LoginListener();
        EventBus.getDefault().register(listener);
        try {
            // EventBus's default posting mode delivers on the posting thread, so the event has
            // arrived before this call returns.
            EventBusAidl.sendEventLoginSuccess("signed in", 2);
        } finally {
            // Unregistering in finally keeps the shared default bus from holding the listener
            // after the test.
            EventBus.getDefault().unregister(listener);
        }

        assertEquals(1, listener.received.size());
        assertEquals("signed in", listener.received.get(0).msg);
        // The type field is boxed, so it is compared with an Integer.
        assertEquals(Integer.valueOf(2), listener.received.get(0).type);
    }
}
