/*
 * Puts the nav service on a FrameLayout in a FragmentActivity and clicks the section title to
 * check that OuterVm.dealExit turns true. It then toggles enableRefreshFunction and reads the
 * reload icon's visibility.
 */
package com.tormetra.lele.lele_sdk.introductory_class.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.introductory_class.vm.OuterVm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The trial class's top bar: its exit asks the class to end, and the finish page turns its reload button off. */
@RunWith(RobolectricTestRunner.class)
public class IntroductoryNavServiceImplTest {

    @Test
    public void exitAsksTheClassToEndAndTheReloadButtonFollowsTheFinishPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        IntroductoryNavServiceImpl nav = new IntroductoryNavServiceImpl(container);
        // Runs anything the constructor posted, so the views looked up below exist and have their
        // listeners.
        shadowOf(Looper.getMainLooper()).idle();

        container.findViewById(R.id.section_title).performClick();
        // getValue returns a Boolean that assertTrue unboxes, so a value never set fails with a
        // NullPointerException rather than an assertion message.
        assertTrue(ViewModelProviders.of(activity).get(OuterVm.class).dealExit.getValue());

        View reload = container.findViewById(R.id.iv_refresh);
        nav.enableRefreshFunction(false);
        // false maps to GONE, not INVISIBLE, so the icon also gives up its space.
        assertEquals(View.GONE, reload.getVisibility());
        nav.enableRefreshFunction(true);
        assertEquals(View.VISIBLE, reload.getVisibility());
    }
}
