/*
 * Checks the microphone-refused dialog under Robolectric. A plain activity shows the dialog, and
 * the test reads its title and clicks its settings button. It then inspects the start-for-result
 * that the activity recorded. The dialog is taken as ShadowAlertDialog's latest dialog, so it must
 * be the newest dialog shown in the test.
 */
package com.evrirex.jiuzhang.modules.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.evrirex.ubiqask.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class QaRejectPermissionUtilsTest {

    /** The refused-microphone dialog names the permission and sends the user to this app's settings page. */
    @Test
    public void settingsButtonOpensTheAppDetailsPageAndCloses() {
        // setup() runs create, start and resume, so the activity is a live window that can host a
        // dialog.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QaRejectPermissionUtils.showMicPermission2Dialog(activity);

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        TextView title = dialog.findViewById(R.id.tv_title);
        assertEquals("AI答疑需要获取您的麦克风权限用于语音输入，请您到设置中开启权限。", title.getText().toString());
        dialog.findViewById(R.id.btn_settings).performClick();

        // The settings page must be started for a result; a plain startActivity records nothing
        // here, so the asserts below would fail on a null.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", started.intent.getAction());
        assertEquals("package:" + activity.getPackageName(), started.intent.getDataString());
        assertEquals(QaRejectPermissionUtils.REQUEST_CODE_SETTINGS, started.requestCode);
        // Clicking the button must also dismiss the dialog.
        assertFalse(dialog.isShowing());
    }
}
