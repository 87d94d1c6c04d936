/*
 * Shows the library's text toast on a bare Activity and reads Robolectric's latest toast: its text
 * view, the classroom variant's box width and vertical offset, and the empty text for a null tip.
 */
package com.elbevio.cloudlearning.bcmpt.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elbevio.cloudlearning.bcmpt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The library's toast: its text, and the fixed box of the classroom variant. */
@RunWith(RobolectricTestRunner.class)
public class ToastDialogTest {

    @Test
    public void classroomToastShowsTheTipInAFixedBox() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ToastDialog.getInstance().showSimpleTextToast(activity, "Answer saved", true);

        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(toast);
        View view = toast.getView();
        assertEquals("Answer saved", ((TextView) view.findViewById(R.id.toast_tips)).getText().toString());
        float density = activity.getResources().getDisplayMetrics().density;
        // 195 dp converted to pixels and rounded: density 1.5 gives 195 × 1.5 + 0.5 = 293.0, so
        // 293; density 2 gives 390.
        assertEquals((int) (195 * density + 0.5f), view.findViewById(R.id.dialog_layout).getLayoutParams().width);
        // The classroom variant, chosen by the true flag, is expected to carry a y offset of -20.
        assertEquals(-20, toast.getYOffset());
    }

    @Test
    public void nullTipShowsAnEmptyToast() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ToastDialog.getInstance().showSimpleTextToast(activity, null);

        View view = ShadowToast.getLatestToast().getView();
        // A null tip is expected to give empty text, not a crash or the literal "null".
        assertEquals("", ((TextView) view.findViewById(R.id.toast_tips)).getText().toString());
    }
}
