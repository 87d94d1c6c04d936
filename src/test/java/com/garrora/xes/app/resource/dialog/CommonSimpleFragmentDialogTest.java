/*
 * Checks the two-button fragment dialog on a Robolectric activity. The test sets the title,
 * content, right button text and its action, shows the dialog through the activity's fragment
 * manager, and then reads the inflated views. Clicking the right button has visible effects only
 * after the main looper is idled: the action's count goes up and the fragment is removed.
 */
package com.garrora.xes.app.resource.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garrora.xes.app.common.ktx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

/** The simple two-button dialog: it shows its texts, and a button closes it and runs that button's action. */
@RunWith(RobolectricTestRunner.class)
public class CommonSimpleFragmentDialogTest {

    @Test
    public void theRightButtonClosesTheDialogAndRunsItsAction() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The lambda updates this counter and the test reads it later. A value of 1 after one
        // click shows the action ran exactly once.
        AtomicInteger confirmed = new AtomicInteger();
        CommonSimpleFragmentDialog dialog = new CommonSimpleFragmentDialog();
        dialog.setTitle("Leave the class?");
        dialog.setContent("Your answers are kept.");
        dialog.setRightItemText("Leave", v -> confirmed.incrementAndGet());
        dialog.show(activity.getSupportFragmentManager(), "leave");
        // show only queues a fragment transaction. Running it now inflates the dialog's view, so
        // requireView below finds it instead of throwing.
        activity.getSupportFragmentManager().executePendingTransactions();

        View root = dialog.requireView();
        assertEquals("Leave the class?", ((TextView) root.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Leave", ((TextView) root.findViewById(R.id.tv_right_btn)).getText().toString());
        assertTrue(dialog.getDialog().isShowing());

        root.findViewById(R.id.tv_right_btn).performClick();
        // Dismissing the dialog and removing the fragment go through the main looper. Without this
        // idle, isAdded would still be true.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, confirmed.get());
        assertFalse(dialog.isAdded());
    }
}
