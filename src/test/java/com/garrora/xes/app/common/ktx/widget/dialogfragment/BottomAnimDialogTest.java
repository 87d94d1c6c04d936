/*
 * Shows the teacher list sheet in an activity created with a Material theme. It checks the sheet's
 * root view height against the device's real screen size and its title against the string
 * resource. It also checks that the close icon removes the sheet and fires the dismiss listener
 * exactly once.
 */
package com.garrora.xes.app.common.ktx.widget.dialogfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garrora.xes.app.common.ktx.R;
import com.garrora.xes.app.common.ktx.mvvm.teacher.dialog.TeacherListMoreDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicInteger;

/** The bottom sheets of the course screens: their height, title and close button. */
@RunWith(RobolectricTestRunner.class)
public class BottomAnimDialogTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        // The theme is set before setup, so the activity is created with it.
        activity = controller.setup().get();
    }

    @Test
    public void teacherListSheetTakesItsShareOfTheScreenAndItsCloseButtonDismissesIt() {
        TeacherListMoreDialog sheet = TeacherListMoreDialog.Companion.showDialog(activity.getSupportFragmentManager(), null, true, "");
        AtomicInteger dismissed = new AtomicInteger();
        // Counting dismiss callbacks catches both a missing call and a repeated one.
        sheet.setOnFragmentDialogDismissListener(dismissed::incrementAndGet);
        shadowOf(Looper.getMainLooper()).idle();

        Point screen = new Point();
        // The expected height is a share of the full real screen height. For 800 px, (int) (800 *
        // 0.88f) = 704, truncated by the int cast.
        activity.getWindowManager().getDefaultDisplay().getRealSize(screen);
        assertEquals((int) (screen.y * 0.88f), sheet.requireView().getLayoutParams().height);
        assertEquals(activity.getString(R.string.common_ktx_title_teacher_list_more),
                ((TextView) sheet.requireView().findViewById(R.id.title)).getText().toString());

        sheet.requireView().findViewById(R.id.ivClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isAdded());
        assertEquals(1, dismissed.get());
    }
}
