/*
 * Calls XesPermissionUtils.requestPermission with a callback that appends each result to a list,
 * then idles the main looper and inspects the latest dialog through ShadowDialog. When the camera
 * permission is missing, a PermissionRequestDialog shows the camera description, and pressing skip
 * closes it and reports a single false. When RECORD_AUDIO is granted, the callback gets true and
 * no showing dialog is left. A third test maps permission names to their types, with null for a
 * permission that has none.
 */
package com.tormetra.lele.lib_base.business.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.tormetra.lele.lib_base.R;
import com.tormetra.lele.lib_base.business.utility.XesPermissionUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestDialogTest {

    @Test
    public void aMissingCameraPermissionIsExplainedAndSkippingReportsARefusal() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> results = new ArrayList<>();

        XesPermissionUtils.requestPermission(activity, PermissionRequestDialog.PermissionType.CAMERA, results::add);
        // The dialog may be shown from posted work, so the looper is drained before it is looked
        // up.
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionRequestDialog);
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tv_content);
        // The explanation must be exactly the camera string resource, which shows that the CAMERA
        // type picked its text.
        assertEquals(activity.getString(R.string.lele_permission_camera_desc), content.getText().toString());

        dialog.findViewById(R.id.bt_skip).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isShowing());
        // Exactly one false: skipping reports a refusal once.
        assertEquals(List.of(false), results);
    }

    @Test
    public void aHeldPermissionIsReportedWithoutADialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Granting through the shadow application makes the permission read as held.
        org.robolectric.Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        List<Boolean> results = new ArrayList<>();

        XesPermissionUtils.requestPermission(activity, PermissionRequestDialog.PermissionType.MIKE, results::add);
        ShadowLooper.idleMainLooper();

        assertEquals(List.of(true), results);
        // Passes if no dialog was ever created or the latest one isn't showing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void permissionNamesMapToTheirTypes() {
        assertEquals(PermissionRequestDialog.PermissionType.MIKE, XesPermissionUtils.getPermissionType(Manifest.permission.RECORD_AUDIO));
        assertEquals(PermissionRequestDialog.PermissionType.STORAGE, XesPermissionUtils.getPermissionType(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // READ_CONTACTS has no matching type, so the lookup returns null.
        assertEquals(null, XesPermissionUtils.getPermissionType(Manifest.permission.READ_CONTACTS));
    }
}
