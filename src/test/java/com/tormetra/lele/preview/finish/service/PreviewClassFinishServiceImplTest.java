/*
 * Checks that completing the preview class view fills the container with the finish page, whose
 * title is the countdown text and whose review button is not shown.
 */
package com.tormetra.lele.preview.finish.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.basic_business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The preview class's end: the finish page comes up titled with the time left to the live class, without the review button. */
@RunWith(RobolectricTestRunner.class)
public class PreviewClassFinishServiceImplTest {

    @Test
    public void theEndOfThePreviewShowsTheCountdownToTheLiveClass() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);

        new PreviewClassFinishServiceImpl(container).handleClassViewComplete();
        // Runs posted work on the main looper, so the page is in place before its views are looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("距离直播课开始", ((TextView) container.findViewById(R.id.tv_title)).getText().toString());
        // isShown is false if the button or any of its parents is not visible, so this passes
        // whether the button itself or its parent is hidden.
        assertFalse(container.findViewById(R.id.btn_review).isShown());
    }
}
