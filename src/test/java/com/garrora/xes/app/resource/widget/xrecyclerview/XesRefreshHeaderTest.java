/*
 * Checks the refresh header's spinner by reading its frame colours. The test records the first
 * frame, switches to refreshing, and advances the main looper 40 ms to see a different frame. It
 * then switches to pulling and checks that the first frame comes back and is still shown after 200
 * more ms.
 */
package com.garrora.xes.app.resource.widget.xrecyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrora.xes.app.resource.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pull-to-refresh header: refreshing plays the spinner's frames; pulling again shows the first frame, still. */
@RunWith(RobolectricTestRunner.class)
public class XesRefreshHeaderTest {
    /** The frame shown, told by its colour (the frames are shapes; the app's skin resources inflate them itself). */
    private static int frame(ImageView image) {
        // Each frame is a GradientDrawable, so its solid colour identifies the frame. The cast
        // throws if the image holds another drawable type.
        return ((GradientDrawable) image.getDrawable()).getColor().getDefaultColor();
    }

    @Test
    public void refreshingPlaysTheFramesAndPullingStopsOnTheFirst() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XesRefreshHeader header = new XesRefreshHeader(activity);
        ImageView image = header.findViewById(R.id.image);
        TextView status = header.findViewById(R.id.tv_status);
        int first = frame(image);

        // The status text asserted next shows that state 2 is refreshing. State 0 below is
        // pulling.
        header.setState(2);
        assertEquals(XesRefreshHeader.REFRESH_HEADER_REFRESHING, status.getText().toString());
        // idleFor moves the main looper's clock forward, running any frame change scheduled within
        // 40 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        assertNotEquals(first, frame(image));

        header.setState(0);
        assertEquals(XesRefreshHeader.REFRESH_HEADER_PULLING, status.getText().toString());
        assertEquals(first, frame(image));
        // No frame change over 200 ms shows the animation has stopped, not just that it was reset
        // to the first frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(first, frame(image));
    }
}
