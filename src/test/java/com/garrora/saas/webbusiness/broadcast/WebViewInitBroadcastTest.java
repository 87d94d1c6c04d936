package com.garrora.saas.webbusiness.broadcast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.garrora.saas.corebusiness.eventbus.login.EventLoginSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** An event sent to the web view's process by broadcast is posted on that process's event bus. */
@RunWith(RobolectricTestRunner.class)
public class WebViewInitBroadcastTest {

    public static class LoginListener {
        final List<EventLoginSuccess> received = new ArrayList<>();

        @Subscribe
        public void onLogin(EventLoginSuccess event) {
            received.add(event);
        }
    }

    @Test
    public void broadcastEvent_isPostedOnTheEventBus() {
        Application app = RuntimeEnvironment.getApplication();
        LoginListener listener = new LoginListener();
        EventBus.getDefault().register(listener);
        try {
            // As EventBusAidl sends it: the event in the "event" extra of an intent for this receiver.
            Intent intent = new Intent(app, WebViewInitBroadcast.class);
            intent.putExtra("event", new EventLoginSuccess("signed in", 1));
            app.sendBroadcast(intent);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            EventBus.getDefault().unregister(listener);
        }

        assertEquals(1, listener.received.size());
        assertEquals(Integer.valueOf(1), listener.received.get(0).type);
    }
}
