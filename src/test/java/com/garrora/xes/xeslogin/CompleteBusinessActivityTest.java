/*
 * Opens the business modules' complete-information screen through its ARouter route and checks
 * that it offers no skip, only a close button. Closing must post one CompleteInfoCancelSubscriber
 * event on the default EventBus and finish the screen. The test registers itself as a subscriber
 * before each test and collects those events in a list. It unregisters afterwards, so later tests
 * do not deliver events to a finished test instance.
 */
package com.garrora.xes.xeslogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elbevio.business.completeinfo.CompleteInfoCancelSubscriber;
import com.garrora.xes.xeslogin.view.activity.CompleteBusinessActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The business modules' complete-information screen, opened by its route: it has no skip, and closing it tells the
 * business modules the user gave up completing.
 */
@RunWith(RobolectricTestRunner.class)
public class CompleteBusinessActivityTest {
    /**
     * Filled by onCancel; the test expects exactly one entry after the close tap.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * Uses the default posting thread mode, so the event is delivered during the close click and
     * can be counted right after it without waiting.
     */
    @Subscribe
    public void onCancel(CompleteInfoCancelSubscriber event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        LoginServer.start();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering keeps later posts from reaching this instance after its test has ended.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void closingTellsTheBusinessModulesAndFinishes() {
        Application app = RuntimeEnvironment.getApplication();
        // Uses the application as context; ARouter starts the screen, and the test then builds it
        // from the intent it recorded.
        ARouter.getInstance().build("/xeslogin/CompleteBusinessActivity").withString("token", "tok-biz-1").navigation(app);
        Intent[] started = new Intent[1];
        LoginServer.waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull(started[0]);
        CompleteBusinessActivity activity = Robolectric.buildActivity(CompleteBusinessActivity.class, started[0]).setup().get();
        // The business variant hides the skip button and shows the close button.
        assertEquals(View.GONE, activity.findViewById(R.id.xes_complete_jump_tv).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.xes_complete_close_iv).getVisibility());

        activity.findViewById(R.id.xes_complete_close_iv).performClick();

        // One tap posts exactly one cancel event, and the screen finishes.
        assertEquals(1, events.size());
        assertTrue(activity.isFinishing());
    }
}
