/*
 * Builds the text dialog in its single-button form, sets its title and button label, and checks
 * that the only button reports ok through ItemClick and closes the dialog.
 */
package com.elbevio.cloudlearning.basewebview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.elbevio.cloudlearning.basewebview.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The web pages' text dialog: its one-button form answers ok. */
@RunWith(RobolectricTestRunner.class)
public class TxtCustomDialogTest {

    @Test
    public void singleButtonAnswersOkAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> answers = new ArrayList<>();
        TxtCustomDialog dialog = new TxtCustomDialog(activity);
        dialog.setTitle("Correction failed");
        // Set before show(); the test then expects the two-button row to be gone.
        dialog.hasCancel = false;
        dialog.setItemClick(new TxtCustomDialog.ItemClick() {
            @Override
            public void ok() {
                answers.add("ok");
            }

            @Override
            public void cancel() {
                answers.add("cancel");
            }
        });
        dialog.show();
        // Called after show(): a Dialog builds its content in onCreate on first show, so the
        // button exists to take the text.
        dialog.setOnlyBtnText("Retry");

        assertEquals(View.GONE, dialog.findViewById(R.id.ll_two_buttons).getVisibility());
        assertEquals("Correction failed", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        TextView only = dialog.findViewById(R.id.btn_only);
        assertEquals("Retry", only.getText().toString());
        only.performClick();

        // The list records every callback in order, so exactly ["ok"] shows that cancel was not
        // called as well.
        assertEquals(List.of("ok"), answers);
        assertFalse(dialog.isShowing());
    }
}
