/*
 * Robolectric tests for the photo search main screen, started the way the app reaches it: a bare
 * host activity asks the service singleton to start the search, and the intent it records is used
 * to build the screen. setUp registers the singleton before each test and tearDown clears its
 * permission hook, so one test's stub does not reach the next. Each click comes after the emulated
 * clock is moved a second forward, keeping consecutive clicks a second apart.
 */
package com.garrora.photo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.garrora.photo.QZConfigOptions;
import com.garrora.photo.QZPhotoService;
import com.garrora.photo.R;
import com.garrora.photo.util.QZUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PhotoMainActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        QZPhotoService.getInstance().register(app, "key", "secret", new QZConfigOptions().setUserId("u1"));
    }

    @After
    public void tearDown() {
        // The singleton outlives a single test, so the permission stub set in a test has to be
        // removed here.
        QZPhotoService.getInstance().listner = null;
    }

    /** The app opens the photo search from one of its screens (the scheme screen). */
    private PhotoMainActivity startAsTheAppDoes() {
        // A plain activity stands in for the app screen that launches the search.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        QZPhotoService.getInstance().startQZActivity(host);
        // This takes the intent the service recorded, so the screen gets the extras the service
        // itself put in.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(PhotoMainActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(PhotoMainActivity.class, started).setup().get();
    }

    @Test
    public void mainScreenOpensTheSearchHistory() {
        // Checks the service host setting holds its expected value before the screen starts.
        assertEquals("http://127.0.0.1:8080", QZUrl.host());
        PhotoMainActivity activity = startAsTheAppDoes();
        assertEquals(View.GONE, activity.findViewById(R.id.banner).getVisibility());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.findViewById(R.id.history).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoSearchHistoryListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void photoButtonOpensTheCameraOnlyWithPermission() {
        // A one-element array lets the lambda read an answer that the test changes later, since a
        // lambda can only capture an effectively final local.
        final boolean[] grant = {true};
        // The stub answers the permission request at once: success while grant is true, failure
        // otherwise.
        QZPhotoService.getInstance().listner = (a, permissions, handler) -> {
            if (grant[0]) handler.onSuccess("success"); else handler.onFail("fail");
        };
        PhotoMainActivity activity = startAsTheAppDoes();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.findViewById(R.id.photo).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TakePhotoActivity.class.getName(), next.getComponent().getClassName());

        grant[0] = false;
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.findViewById(R.id.photo).performClick();
        // Runs the work posted to the main thread after the denied request, which is where the
        // screen finishes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
