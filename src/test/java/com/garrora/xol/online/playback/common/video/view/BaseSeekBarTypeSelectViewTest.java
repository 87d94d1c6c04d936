/*
 * Shows the seek-bar type panel in an activity, taps its interactions option, and checks that
 * "interact" is posted exactly once on the video_seekbar_type_change bus channel and that the
 * panel ends up hidden. The one-second idle lets the panel's close run before its visibility is
 * read. tearDown destroys the bus, because the observeForever observer is never removed.
 */
package com.garrora.xol.online.playback.common.video.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.online.playback.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseSeekBarTypeSelectViewTest {

    @After
    public void tearDown() {
        LiveDataBus.get().destroy();
    }

    @Test
    public void choosingInteractionsPostsTheTypeAndClosesThePanel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseSeekBarTypeSelectView view = new BaseSeekBarTypeSelectView(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(view);
        activity.setContentView(root);
        List<String> types = new ArrayList<>();
        // observeForever ignores lifecycle, so every value posted on the channel is appended to
        // types.
        LiveDataBus.get().with("video_seekbar_type_change", String.class).observeForever(types::add);

        view.show();
        // Runs the show step before the tap.
        ShadowLooper.idleMainLooper();
        view.findViewById(R.id.tv_seekbar_type_interact).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        assertEquals(List.of("interact"), types);
        assertEquals(View.GONE, view.getVisibility());
    }
}
