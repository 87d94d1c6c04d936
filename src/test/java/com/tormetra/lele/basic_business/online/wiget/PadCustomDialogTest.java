/*
 * Builds dialogs with PadCustomDialog.Builder and checks how they are laid out and how they
 * behave. On a pad, a dialog with only a positive button hides the negative one, and tapping
 * positive closes the dialog and calls the listener with BUTTON_POSITIVE. With the device type
 * left by setUp, the window is 280 dp wide, and the title and the button row are hidden when none
 * are set. OnlineApplication.deviceType is a static field, so each test depends on the value in
 * force when its dialog is built.
 */
package com.tormetra.lele.basic_business.online.wiget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.global.DeviceType;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PadCustomDialogTest {

    @Before
    public void setUp() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them: the phone's
    }

    @After
    public void tearDown() {
        OnlineStart.restore();
    }

    @Test
    public void thePositiveButtonClosesTheDialogAndAnswersItsListener() {
        // Set after setUp so that it overrides the device type start-up leaves.
        OnlineApplication.deviceType = DeviceType.PAD;
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Integer> clicks = new ArrayList<>();

        CustomDialog dialog = new PadCustomDialog.Builder(activity)
                .setTitle("Leave the class?")
                .setMessage("The lesson is still running.")
                .setPositiveButton("Leave", (d, which) -> clicks.add(which))
                .create();
        dialog.show();
        // Idling lets the work posted by show() finish before the views are inspected.
        ShadowLooper.idleMainLooper();

        assertTrue(dialog.isShowing());
        assertEquals("Leave the class?", ((TextView) dialog.findViewById(R.id.dialog_tv_title)).getText().toString());
        // No negative button was configured, so that button is GONE.
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_bt_negative).getVisibility());
        dialog.findViewById(R.id.dialog_bt_positive).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE), clicks);
    }

    @Test
    public void onAPhoneTheDialogIsNarrowerAndWithoutButtonsTheirRowIsHidden() {
        // deviceType is not set here, so this test relies on the value setUp leaves.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        CustomDialog dialog = new PadCustomDialog.Builder(activity).setMessage("Only a note").create();

        float density = activity.getResources().getDisplayMetrics().density;
        // The width is 280 dp converted to pixels. At density 1.0 it is 280 px and at 2.0 it is
        // 560 px; the delta of 1 absorbs rounding.
        assertEquals(Math.round(280 * density), dialog.getWindow().getAttributes().width, 1);
        // Neither a title nor any button was set, so both the button wrapper and the title view
        // are GONE.
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_ll_bt_wrapper).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_tv_title).getVisibility());
    }
}
