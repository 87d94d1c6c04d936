/*
 * Tests the screenshot path. CaptureImgHolder.captureImg adds a MediaProjectionScaptureFragment to
 * the activity, and that fragment starts a screen-share request for a result, which each test then
 * answers. When the request is accepted, a ScreenRecorderService is started with the result code
 * and a callback token. The capture callback then fires only when MediaCallbackManager is notified
 * with that token. When it is refused, the callback reports false with a null path, no service
 * starts and the fragment is removed. The last test starts the service on its own and checks that
 * it runs in the foreground.
 */
package com.tormetra.lele.basic_business.online.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.tormetra.lele.basic_business.online.projection.MediaCallbackManager;
import com.tormetra.lele.basic_business.online.projection.MediaProjectionScaptureFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScreenCaptureTest {
    /**
     * Each entry is the {ok, path} pair from one capture callback.
     */
    private final List<Object[]> results = new ArrayList<>();
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The callback manager is a shared singleton, so tokens left by earlier tests are cleared;
        // the final isEmpty check then concerns only this test's token.
        MediaCallbackManager.INSTANCE.clear();
    }

    @After
    public void tearDown() {
        OnlineStart.restore();
    }

    /**
     * Starts a capture and runs pending main-thread work so the fragment is attached and makes its
     * request. It checks that the fragment is present under its tag and returns the intent it
     * started for a result, so a test can answer it.
     */
    private Intent askForTheScreen() {
        CaptureImgHolder.getInstance().captureImg(activity, (ok, path) -> results.add(new Object[]{ok, path}));
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(MediaProjectionScaptureFragment.Companion.getTAG()));
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("the fragment asks the user to share the screen", asked);
        return asked.intent;
    }

    @Test
    public void anAcceptedScreenShareStartsTheRecorderServiceWhichAnswersThroughItsToken() {
        Intent asked = askForTheScreen();
        // Any intent serves as the grant data here; the test only needs the service to be started
        // with it.
        Intent grant = new Intent("granted");
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, grant);
        ShadowLooper.idleMainLooper();

        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ScreenRecorderService.class.getName(), service.getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, service.getIntExtra("code", 0));
        String token = service.getStringExtra("CALLBACK_TOKEN");
        assertNotNull(token);
        // Nothing is reported yet: the callback waits for the service to answer through the token.
        assertTrue(results.isEmpty());

        // Acts as the service finishing: a single callback is expected with true and the path, and
        // the token is removed after that one answer.
        MediaCallbackManager.INSTANCE.notifyResult(token, true, "/sdcard/shot.png");
        assertEquals(1, results.size());
        assertEquals(true, results.get(0)[0]);
        assertEquals("/sdcard/shot.png", results.get(0)[1]);
        assertTrue("a token answers once", MediaCallbackManager.INSTANCE.isEmpty());
    }

    @Test
    public void aRefusedScreenShareReportsFailureAndStartsNothing() {
        Intent asked = askForTheScreen();
        // A refusal carries no data intent.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();

        assertEquals(1, results.size());
        assertEquals(false, results.get(0)[0]);
        assertNull(results.get(0)[1]);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        // After a refusal the fragment is expected to remove itself.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(MediaProjectionScaptureFragment.Companion.getTAG()));
    }

    @Test
    public void theServiceRunsInTheForegroundWhileItTakesTheShot() {
        // Uses the same extra keys that the first test reads from the service the fragment starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScreenRecorderService.class)
                .putExtra("code", Activity.RESULT_OK)
                .putExtra("data", new Intent("granted"))
                .putExtra("CALLBACK_TOKEN", "t");
        // Creates the service and delivers one start command, with flags 0 and start id 1.
        ScreenRecorderService service = Robolectric.buildService(ScreenRecorderService.class, intent).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        // The service must still be running right after the start command.
        assertFalse(shadowOf(service).isStoppedBySelf());
    }
}
