/*
 * Shows KickoutPop over a Robolectric activity and inspects the dialog Robolectric recorded as the
 * latest one. The first test checks that only the text supplied is shown, and that OK runs the
 * listener once and closes the dialog. The second shows the same pop twice and checks that the
 * second showing carries the title set in between.
 */
package com.elbevio.business.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.elbevio.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class KickoutPopTest {

    @Test
    public void showsOnlyTheGivenPartsAndOkRunsTheListenerThenCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array, so the lambda can increment a count the test reads afterwards.
        int[] okClicks = {0};
        // The setters return the pop so they chain, and no cancel text is set.
        KickoutPop pop = new KickoutPop(activity).setTitle("Leave this module?").setMsg("Another device entered").setStrY("I see");
        pop.setOnOkListener(v -> okClicks[0]++);
        pop.show();

        // The pop is reached only through the latest dialog, so this must follow show() with no
        // other dialog opened in between.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(R.id.tv_kickout_dialog_title);
        assertEquals("Leave this module?", title.getText().toString());
        // no cancel text: the cancel button and the divider between the buttons are hidden
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_kickout_dialog_n).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.v_div).getVisibility());

        dialog.findViewById(R.id.tv_kickout_dialog_y).performClick();
        assertEquals(1, okClicks[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void showingTheSamePopAgainOpensANewDialogWithItsContent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KickoutPop pop = new KickoutPop(activity).setTitle("Leave this module?").setStrY("I see");
        pop.show();
        // Closed through OK before showing again, so the second show starts from a closed pop.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_kickout_dialog_y).performClick();
        assertFalse(pop.isShowing());

        // the second kickout reuses the pop, with new text
        pop.setTitle("Signed in elsewhere").show();

        // The latest dialog is now the second showing, which is why the new title is checked here.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(R.id.tv_kickout_dialog_title);
        assertEquals("Signed in elsewhere", title.getText().toString());
    }
}
