/*
 * Calls NimToastDialog's shared instance on a Robolectric activity and inspects the latest toast
 * through ShadowToast: the text in toast_tips, the size of the dialog_layout box and the toast's
 * vertical offset. The three-argument call with true must yield the fixed box at offset -20. The
 * two-argument call must leave the box wrapping its content at offset -50.
 */
package com.garrora.xes.app.message.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.garrora.xes.plugin.classgroup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The chat's toast: a single-line tip sits in the fixed 195x98 dp box, a plain tip wraps its text. */
@RunWith(RobolectricTestRunner.class)
public class NimToastDialogTest {

    @Test
    public void singleLineTipShowsInTheFixedBox() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        NimToastDialog.getInstance().showSimpleTextToast(activity, "Evaluation sent", true);

        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(toast);
        View view = toast.getView();
        assertEquals("Evaluation sent", ((TextView) view.findViewById(R.id.toast_tips)).getText().toString());
        // Expected pixels follow dp rounding, px = (int)(dp * density + 0.5); at density 2.0, 195
        // dp gives (int)390.5 = 390 px and 98 dp gives 196 px.
        float density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
        ViewGroup.LayoutParams box = view.findViewById(R.id.dialog_layout).getLayoutParams();
        assertEquals((int) (195 * density + 0.5f), box.width);
        assertEquals((int) (98 * density + 0.5f), box.height);
        assertEquals(-20, toast.getYOffset());
    }

    @Test
    public void plainTipWrapsItsText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The overload without the flag is the plain tip: no fixed box and a different offset.
        NimToastDialog.getInstance().showSimpleTextToast(activity, "Network error");

        Toast toast = ShadowToast.getLatestToast();
        View view = toast.getView();
        assertEquals("Network error", ((TextView) view.findViewById(R.id.toast_tips)).getText().toString());
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, view.findViewById(R.id.dialog_layout).getLayoutParams().width);
        assertEquals(-50, toast.getYOffset());
    }
}
