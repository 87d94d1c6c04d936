/*
 * Adds PerformanceView to an empty FrameLayout in a Robolectric activity. The test reads the
 * thread-count label through the overlay's view binding, then checks that the close button removes
 * the overlay from the page.
 */
package com.garrora.xol.base.business.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.garrora.xol.base.business.databinding.OnlineXolscPerformanceViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The classroom's performance overlay: shows the thread counts and closes itself. */
@RunWith(RobolectricTestRunner.class)
public class PerformanceViewTest {

    @Test
    public void theOverlayShowsTheThreadCountsAndCloseRemovesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout page = new FrameLayout(activity);
        activity.setContentView(page);

        // add is called on the companion. The idle after it runs any main-looper work the overlay
        // queued before the label is read.
        PerformanceView.Companion.add(page);
        shadowOf(Looper.getMainLooper()).idle();

        // The overlay is expected as the page's only child, and the binding is bound to the
        // overlay's first child view.
        PerformanceView overlay = (PerformanceView) page.getChildAt(0);
        OnlineXolscPerformanceViewBinding binding = OnlineXolscPerformanceViewBinding.bind(overlay.getChildAt(0));
        String threads = binding.tvThreadNum.getText().toString();
        // The pattern wants a fixed label followed by two runs of digits separated by a full-width
        // bar. The actual text is passed as the failure message.
        assertTrue(threads, threads.matches("活跃线程数\\|总数:\\d+｜\\d+"));

        binding.tvClose.performClick();
        // Close must take the overlay out of the page, leaving no children.
        assertEquals(0, page.getChildCount());
    }
}
