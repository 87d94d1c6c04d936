/*
 * Drives VideoRecordActivity the way a caller would. startVideoRecordActivity on a plain host
 * activity records a launch intent, and that intent builds the recording screen. The screen's own
 * request to the camera app is then answered by hand through the shadow. The first test checks the
 * extras handed to the camera app and the FILE_PATH that comes back. The second recreates the
 * screen between the request and the answer, to show the chosen output file survives the restart.
 */
package com.garrora.xes.app.picker.album.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/** Recording a video: the camera app gets a file of the app to write to; a recording hands its path back. */
@RunWith(RobolectricTestRunner.class)
public class VideoRecordActivityTest {

    @Test
    public void recordingAsksTheCameraAppAndReturnsTheFilePath() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The assertions below expect the 30 to arrive as the duration limit and the 0 as the
        // video quality; the 7 is not checked here.
        VideoRecordActivity.startVideoRecordActivity(caller, 0, 30, 7);
        // The static starter only records the launch on the caller's shadow, and nothing runs
        // until that recorded intent is used to build the screen.
        Intent started = shadowOf(caller).getNextStartedActivity();

        ActivityController<VideoRecordActivity> controller = Robolectric.buildActivity(VideoRecordActivity.class, started).setup();
        VideoRecordActivity activity = controller.get();
        // setup() runs onCreate through onResume, by which point the screen has asked for the
        // camera app; the shadow keeps that request so it can be answered below.
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.intent.getAction());
        assertEquals(30, capture.intent.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, -1));
        assertEquals(0, capture.intent.getIntExtra(MediaStore.EXTRA_VIDEO_QUALITY, -1));
        // The camera app is given a content Uri under the app's own FileProvider authority, which
        // the next assertion checks.
        Uri out = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.elbevio.jazhanghui.activity.fileprovider", out.getAuthority());

        // Delivers a result to the screen as if the camera app had finished, with the same output
        // Uri as its data.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().setData(out));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra("FILE_PATH");
        // The result is a plain file path under the cache dir's Xes/cache folder with an .mp4
        // name, not the content Uri; the path is passed as the assertion message so a failure
        // shows it.
        assertTrue(path, path.startsWith(activity.getCacheDir() + "/Xes/cache/") && path.endsWith(".mp4"));
    }

    @Test
    public void aScreenRecreatedDuringTheRecordingReturnsTheFileTheCameraAppWrote() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Here the second argument is -1 in place of the 30 above; only the returned file name is
        // checked in this test.
        VideoRecordActivity.startVideoRecordActivity(caller, 1, -1, 7);
        ActivityController<VideoRecordActivity> controller =
                Robolectric.buildActivity(VideoRecordActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        ShadowActivity.IntentForResult capture = shadowOf(controller.get()).getNextStartedActivityForResult();
        Uri out = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        // recreate() destroys the screen and builds a new instance from saved state, so the result
        // below reaches an instance that did not make the request.
        VideoRecordActivity activity = controller.recreate().get();
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().setData(out));

        String path = shadowOf(activity).getResultIntent().getStringExtra("FILE_PATH");
        // Only names are compared: the last segment of the output Uri must equal the file name of
        // the returned path.
        assertEquals(out.getLastPathSegment(), new File(path).getName());
    }
}
