/*
 * Checks that the warning dialog appears only while logging is open. With logging open, the
 * message is the remind text and the detail joined by a newline, and the positive button dismisses
 * the dialog. With logging closed, no dialog is created.
 */
package com.tormetra.lele.lib_base.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.tormetra.lele.lib_base.business.utility.LogUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SafeWarnDialogTest {

    /**
     * The log switch is static and outlives the test, so it is turned off again here to keep it
     * from leaking into the next test's expectation.
     */
    @After
    public void closeLog() {
        LogUtil.setOpenLog(false);
    }

    @Test
    public void withLogOpenTheWarningShowsAndItsButtonClosesIt() {
        LogUtil.setOpenLog(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        SafeWarnDialog.show(activity, SafeWarnDialog.NET_CERT_REMIND, "host mismatch");
        // Runs the main looper's queued work, so a dialog that was posted rather than shown
        // directly is up before the assertions.
        ShadowLooper.idleMainLooper();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(SafeWarnDialog.NET_CERT_REMIND + "\nhost mismatch", message.getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withLogClosedNothingIsShown() {
        LogUtil.setOpenLog(false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        SafeWarnDialog.show(activity, SafeWarnDialog.WEB_HTTP_REMIND, "http://plain");
        ShadowLooper.idleMainLooper();

        // Null means no dialog was created at all in this test's environment, not merely that one
        // was hidden.
        assertNull(ShadowAlertDialog.getLatestDialog());
    }
}
