/*
 * Robolectric test of the chat camera against a shadow camera. setUp registers one back camera as
 * id 0 and starts the IM; tearDown clears the camera list so later tests see none. The test opens
 * the activity with a folder to save into, creates the preview surface by hand, presses the
 * shutter with raw touch events, confirms, and checks the file path in the result intent. Controls
 * on the capture bar are found by their label through the child helper.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.camera.activity;

import static com.garrora.xes.plugin.classgroup.ClassGroupServer.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.xeslaunchstarter.NimStart;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.imbuild.im.camera.CaptureLayout;
import com.garrora.xes.plugin.classgroup.imbuild.im.camera.JCameraView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;

/**
 * The chat's camera as the "拍摄" action opens it (with the path to save to): the back camera's preview runs once its
 * surface is there; a tap on the shutter takes a picture, which is shown with "重拍" and "确定"; confirmed, it is
 * saved and its path goes back to the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    @Before
    public void setUp() throws Exception {
        // Robolectric reports no cameras until one is added; this back-facing camera at id 0 is
        // the one the preview should open.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        NimStart.start(); // the IM as the home screen starts it
        idle();
    }

    @After
    public void tearDown() {
        ShadowCamera.clearCameraInfo();
    }

    @Test
    public void aPictureTakenAndConfirmedGoesBackSaved() {
        Application app = RuntimeEnvironment.getApplication();
        Intent open = new Intent(app, CameraActivity.class);
        // The folder to save into, passed under the extra name the activity reads.
        open.putExtra("file_path", app.getCacheDir().getPath());
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class, open).setup();
        CameraActivity activity = controller.get();
        JCameraView camera = activity.findViewById(R.id.jcameraview);
        SurfaceView preview = activity.findViewById(R.id.video_preview);
        // Robolectric never creates the SurfaceView's surface, so the callback is called by hand
        // to start the preview.
        camera.surfaceCreated(preview.getHolder());
        idle();
        // 0 means the back camera added in setUp was the one opened.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());

        CaptureLayout bar = activity.findViewById(R.id.capture_layout);
        View shutter = child(bar, "拍摄");
        // Down and up 100 ms apart, at the same point, make a short press on the shutter.
        long now = SystemClock.uptimeMillis();
        shutter.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shutter.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 10, 0));
        idle();

        // The confirm control is looked up after the shot and must be visible by now.
        View confirm = child(bar, "确定");
        assertEquals(View.VISIBLE, confirm.getVisibility());
        confirm.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(new File(result.getStringExtra("file_path")).isFile());
        // This controller is local to the test, so the test takes the activity down itself.
        controller.pause().stop().destroy();
    }

    /** The bar's child described or titled so. */
    private static View child(ViewGroup bar, String name) {
        // Only direct children are searched. String.valueOf turns a missing description into
        // "null", which matches none of the labels passed here.
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            if (name.contentEquals(String.valueOf(child.getContentDescription()))
                    || child instanceof TextView && name.contentEquals(((TextView) child).getText())) {
                return child;
            }
        }
        throw new AssertionError("no " + name);
    }
}
