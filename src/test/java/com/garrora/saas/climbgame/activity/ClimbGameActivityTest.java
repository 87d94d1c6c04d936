/*
 * Drives ClimbGameActivity under Robolectric against the run's local API server, whose default
 * handler logs each request URI and answers 500. Each test opens the page through its ARouter
 * route, waits for the started intent, and then builds the activity up to resume without drawing
 * it. setUp saves the release host, points the app at the local server and runs the app's start
 * with the policy agreed. tearDown undoes the start, lets APM calls finish and puts the host back.
 * The evaluation test installs its own handler, which also keeps the body of the word-evaluation
 * request so the test can check what was uploaded.
 */
package com.garrora.saas.climbgame.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.AppApiServer;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xes.xesapm.ApmTestDevice;
import com.garrora.saas.SaasTestServer;
import com.garrora.saas.climbgame.R;
import com.garrora.saas.climbgame.viewmodel.VoiceUploadAndEvalLogic;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The climb game opened by its route: it asks the game server (here on this machine) for its navigation config
 * before downloading the game; when that fails the download page shows its retry bar. The page's photo requests open
 * the camera and (from the camera-or-album sheet) the album picker, which their own close buttons close.
 */
@RunWith(RobolectricTestRunner.class)
public class ClimbGameActivityTest {
    /**
     * This is the same static list the server handler appends to, and it lives for the whole run.
     * Checks therefore search it for a matching entry instead of comparing its full contents.
     */
    private static final List<String> asked = SaasTestServer.ASKED;
    private String hostBefore;

    @Before
    public void setUp() throws Exception {
        // The host is saved before the server switch so tearDown can restore it, and a host set
        // for one test does not carry into the next.
        hostBefore = XesApplicationUtil.INSTANCE.getHOST_RELEASE();
        SaasTestServer.pointTheAppHere();
        OnlineStart.agreePolicy();   // the app's start, the policy agreed (the APM among what it starts)
    }

    @After
    public void tearDown() throws Exception {
        // The start state is undone before the host is restored, so nothing the app started keeps
        // running while the host changes underneath it.
        OnlineStart.restore();
        ApmTestDevice.settle(); // the page's APM calls are done before the next test binds its own
        XesApplicationUtil.INSTANCE.setHOST_RELEASE(hostBefore);
    }

    /**
     * Polls for up to 10 seconds. Each round sleeps 10 ms and then runs the main looper's queued
     * tasks, so results posted from network threads reach the page. On timeout it returns quietly,
     * and the assertions after it report the failure.
     */
    private static void waitFor(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            SystemClock.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The game opened by its route as the after-class dispatcher opens it: created and resumed. */
    private static ClimbGameActivity opened() {
        // The route is navigated from the application context, so the started intent is read from
        // the application's shadow rather than from an activity.
        Application app = RuntimeEnvironment.getApplication();
        // The data extra carries the class id as a JSON string, in the form the page reads from
        // its intent.
        ARouter.getInstance().build("/climbgame/ClimbGameActivity").withString("data", "{\"classId\":\"c9\"}").navigation(app);
        // A one-element array lets the polling lambda store the intent it finds.
        Intent[] started = new Intent[1];
        // Navigation can start the activity after it returns, so the shadow application's queue of
        // started intents is polled until one appears.
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull("the route starts the game", started[0]);
        // Checking the component confirms that the route resolved to this page and not to some
        // other registered screen.
        assertEquals(ClimbGameActivity.class.getName(), started[0].getComponent().getClassName());

        // created and resumed, not drawn: the page's looping animations would keep drawing frames
        return Robolectric.buildActivity(ClimbGameActivity.class, started[0])
                .create().start().postCreate(null).resume().get();
    }

    @Test
    public void theGameAsksForItsConfigAndShowsTheRetryBarWhenItFails() throws Exception {
        // With the default handler every request gets a 500, so the config request is expected to
        // fail.
        ClimbGameActivity activity = opened();
        View failBar = activity.findViewById(com.garrora.saas.climbgame.R.id.bottom_cons_fail_root);
        // The wait requires both the visible bar and a logged /dakuan-studio/ request, so the test
        // cannot pass on a bar shown before the config was asked for.
        waitFor(() -> failBar != null && failBar.getVisibility() == View.VISIBLE
                && asked.stream().anyMatch(u -> u.startsWith("/dakuan-studio/")));

        // The comma in the config key list is URL-encoded as %2C, so the query is matched in its
        // encoded form.
        assertTrue(asked.toString(), asked.stream().anyMatch(u -> u.startsWith("/dakuan-studio/config/client/navigation")
                && u.contains("configKey=leleSlides%2Cclimb")));
        assertNotNull(failBar);
        assertEquals(View.VISIBLE, failBar.getVisibility());
    }

    @Test
    public void thePagesTakePhotoOpensTheCameraWhichItsCloseButtonCloses() throws Exception {
        ClimbGameActivity activity = opened();
        // The camera permission is granted before the bridge call, so the camera opens directly
        // instead of asking first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        // This is the call the web page makes over the JS bridge, with an empty payload.
        activity.getJsToAndroid("lele_afterClass_takePhoto", new JSONObject());
        shadowOf(Looper.getMainLooper()).idle();
        View camera = activity.findViewById(R.id.class_take_photo);
        assertNotNull("the camera is shown", camera);
        assertEquals(View.VISIBLE, camera.findViewById(R.id.previewView).getVisibility());

        camera.findViewById(R.id.image_close_camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Closing removes the camera view from the hierarchy, so looking it up afterwards returns
        // null.
        assertNull("the camera is closed", activity.findViewById(R.id.class_take_photo));
    }

    @Test
    public void thePagesSelectImageOpensTheAlbumPickerFromItsSheet() throws Exception {
        ClimbGameActivity activity = opened();
        // Storage read permission is granted up front, so the album picker can open without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        // The request nests picNum inside a content object, in the shape the bridge call receives.
        activity.getJsToAndroid("selectImage", new JSONObject().put("content", new JSONObject().put("picNum", 3)));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("the camera-or-album sheet is shown", sheet != null && sheet.isShowing());
        // Tapping tv_photo on the sheet is the album choice, which opens the picker.
        sheet.findViewById(R.id.tv_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the picker lists the device's pictures (none here): nothing chosen, nothing to confirm
        TextView confirm = activity.findViewById(R.id.tv_confirm);
        assertNotNull("the picker is shown", confirm);
        // The label is polled because the picker fills in its count after loading. The count stays
        // at 0 because the test device holds no pictures.
        waitFor(() -> "完成 (0)".contentEquals(confirm.getText()));
        assertEquals("完成 (0)", confirm.getText().toString());
        // With nothing selected the confirm button stays disabled.
        assertFalse(confirm.isEnabled());
        activity.findViewById(R.id.iv_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("the picker is closed", activity.findViewById(R.id.tv_confirm));
    }

    @Test
    public void aRecordedAnswerGoesWholeToTheEvaluation() throws Exception {
        // Seven arbitrary bytes stand in for the recording. Only a byte-for-byte round trip is
        // checked.
        byte[] voice = {1, 2, 3, 4, 5, 6, 7};
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "answer.mp3");
        Files.write(file.toPath(), voice);
        String[] sent = new String[1];
        // This replaces the shared failing handler for this test. It still logs every request and
        // answers 500, but it keeps the body sent to the simple word-evaluation path.
        AppApiServer.use(exchange -> {
            asked.add(exchange.getRequestURI().toString());
            if (exchange.getRequestURI().getPath().equals("/dakuan-studio/storage/speech/eval/word/simple")) {
                sent[0] = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });

        VoiceUploadAndEvalLogic.upLoadAndEval(file.getPath(), "apple", "en", "s1", null);
        // The upload runs off the main thread, so the test waits until the handler has captured a
        // body.
        waitFor(() -> sent[0] != null);

        assertNotNull("the evaluation is asked", sent[0]);
        // The body is JSON. Its base64File field, decoded without line wrapping, must equal all
        // seven bytes, which shows the file was sent whole.
        assertArrayEquals(voice, Base64.decode(new JSONObject(sent[0]).getString("base64File"), Base64.NO_WRAP));
    }
}
