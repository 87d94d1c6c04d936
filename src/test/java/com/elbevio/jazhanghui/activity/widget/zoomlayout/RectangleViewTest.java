/*
 * One test of how RectangleView sizes itself inside a wrap_content FrameLayout. It sets 100 by 50,
 * runs the layout and sees width 100. It then sets 200 by 80 on the view that is already laid out
 * and checks that the next layout pass gives 200 by 80.
 */
package com.elbevio.jazhanghui.activity.widget.zoomlayout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The outline takes the size last set, also when it is set again after the view has been laid out.
 */
@RunWith(RobolectricTestRunner.class)
public class RectangleViewTest {

    @Test
    public void aSizeSetAfterTheFirstLayoutIsLaidOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        RectangleView view = new RectangleView(activity);
        view.setRectangleSideRange(100, 50);
        parent.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        activity.setContentView(parent);
        // Runs the queued main-looper tasks, including the layout pass, so getWidth reflects the
        // measured size.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertEquals(100, view.getWidth());

        // This second call happens after layout; the looper run that follows lets any layout pass
        // it requested take place.
        view.setRectangleSideRange(200, 80);
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertEquals(200, view.getWidth());
        assertEquals(80, view.getHeight());
    }
}
