/*
 * Checks that the full-screen emote service reacts to class signals. The test builds the service
 * over a bare container and sends "LeleEmoji" signals through the shared SignalMessageDispatcher
 * singleton. It then reads the visibility of the overlay that the service adds as the container's
 * first child. Moving the main looper's clock stands in for real time, so the two-second display
 * is checked without waiting. The shared singletons are put back after each test.
 */
package com.tormetra.lele.lele_sdk.fullemotes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.synenix.signal.dispatcher.SignalModel;
import com.synenix.signal.dispatcher.dispatcher.SignalMessageDispatcher;
import com.tormetra.lele.lib_base.business.global.AppGlobal;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The teacher's full-screen emoji: a "LeleEmoji" signal on the class channel shows the emoji over the class
 * (on a low-end device as a still picture for two seconds); only system emojis are shown.
 */
@RunWith(RobolectricTestRunner.class)
public class FullScreenEmotesSignalConsumerTest {

    /**
     * Kept in a field so tearDown can release it even when an assertion fails partway through the
     * test.
     */
    private FullScreenEmotesServiceImpl service;

    @After
    public void tearDown() {
        // Null when the test failed before the service was built.
        if (service != null) {
            service.release();
        }
        // The dispatcher and AppGlobal are singletons, so without this the next test would inherit
        // this test's subscribers and low-end mode.
        SignalMessageDispatcher.getInstance().release();
        AppGlobal.getInstance().setCustomDemotionMode(false);
    }

    /**
     * Builds a signal as it arrives on channel "1", with data of the form
     * {"body":{"emojiType":type,"emojiKey":key}}; for example, emoji("system", "2") nests those
     * two values under body.
     */
    private static SignalModel emoji(String type, String key) throws Exception {
        SignalModel model = new SignalModel();
        model.type = "LeleEmoji";
        model.channel = "1";
        model.data = new JSONObject().put("body", new JSONObject().put("emojiType", type).put("emojiKey", key));
        return model;
    }

    @Test
    public void aSystemEmojiSignalShowsTheEmojiForTwoSecondsOthersAreIgnored() throws Exception {
        // The app's low-end device setting: still pictures instead of animations.
        AppGlobal.getInstance().setCustomDemotionMode(true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        service = new FullScreenEmotesServiceImpl(container);
        // The service's constructor adds its overlay to the container, so child 0 is that overlay,
        // and it starts hidden.
        View overlay = container.getChildAt(0);
        assertEquals(View.GONE, overlay.getVisibility());

        SignalMessageDispatcher.getInstance().requestDispatchMessage(emoji("custom", "1"));
        // Runs the main looper's queued work, so any delivery the dispatcher posted has happened
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // A "custom" emoji leaves the overlay hidden.
        assertEquals(View.GONE, overlay.getVisibility());

        SignalMessageDispatcher.getInstance().requestDispatchMessage(emoji("system", "2"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, overlay.getVisibility());

        // Moves the looper clock by exactly 2000 ms; the overlay must be gone by then, which pins
        // how long the still picture stays up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.GONE, overlay.getVisibility());
    }
}
