/*
 * Drives XesGuardianPermissionUtils.requestMikeAndCamera under Robolectric with the microphone
 * already granted, and checks that refusing the camera's guardian dialog reports exactly one
 * denial that names only the camera. OnlineStart.agreePolicy and OnlineStart.restore bracket the
 * test so that shared start-up state does not carry into other tests.
 */
package com.tormetra.lele.basic_business.online.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.tormetra.lele.basic_business.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class XesGuardianPermissionUtilsTest {

    @After
    public void tearDown() {
        OnlineStart.restore();
    }

    @Test
    public void refusingTheCameraInItsGuardianDialogReportsOnlyTheCameraAsDenied() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        // Granting the microphone up front lets that half of the request resolve without a prompt.
        // This leaves the camera's guardian dialog as the only question a tap has to answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Each callback appends here, so the asserts can check how many times each one fired and
        // with which list.
        List<String> granted = new ArrayList<>();
        List<List<String>> denied = new ArrayList<>();

        XesGuardianPermissionUtils.requestMikeAndCamera(activity, new XesGuardianPermissionUtils.PermissionRequestCallback() {
            @Override
            public void onAllPermissionsGranted() {
                granted.add("all");
            }

            @Override
            public void onSomePermissionsDenied(List<String> deniedPermissions) {
                denied.add(deniedPermissions);
            }
        });
        // Idling runs the posted work that shows the camera dialog; neither callback may have
        // fired yet, because the camera is still unanswered.
        ShadowLooper.idleMainLooper();
        assertTrue("only the microphone is answered yet", denied.isEmpty() && granted.isEmpty());

        Dialog cameraDialog = ShadowDialog.getLatestDialog();
        assertTrue(cameraDialog.isShowing());
        // The negative button is the refusal.
        cameraDialog.findViewById(R.id.dialog_bt_negative).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(cameraDialog.isShowing());
        assertTrue(granted.isEmpty());
        // Exactly one denial call, whose list holds the dialog's own camera label rather than a
        // Manifest permission constant; no grant call at all.
        assertEquals(List.of(List.of("相机权限")), denied);
    }
}
