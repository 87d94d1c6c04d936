/*
 * Opens the gender picker on a bare Activity and records which ISexy callbacks fire. It checks
 * that tapping the title keeps the sheet open, while tapping the woman row calls only woman and
 * dismisses the sheet.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.ucenter.dialog.SexDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The user center's gender picker: a choice is told to its listener once and closes the sheet; the title row does
 * neither.
 */
@RunWith(RobolectricTestRunner.class)
public class SexDialogTest {

    @Test
    public void aChoiceIsToldAndClosesTheSheet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> told = new ArrayList<>();
        SexDialog dialog = new SexDialog(activity);
        // Each callback appends its own tag, so the list shows both which choice was reported and
        // how many times.
        dialog.setiSexy(new SexDialog.ISexy() {
            @Override
            public void man() {
                told.add("man");
            }

            @Override
            public void woman() {
                told.add("woman");
            }

            @Override
            public void unKnown() {
                told.add("unknown");
            }
        });
        dialog.show();
        ShadowLooper.idleMainLooper();

        TextView title = dialog.findViewById(R.id.select_user_sex);
        assertEquals("选择性别", title.getText().toString());
        // The title row is checked for its text, then tapped to show that it neither reports a
        // choice nor closes the sheet.
        title.performClick();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.select_woman).performClick();
        // Idling the looper lets the dismissal finish before isShowing is checked.
        ShadowLooper.idleMainLooper();
        // Exactly one entry means woman fired once, and neither man nor unKnown fired.
        assertEquals(List.of("woman"), told);
        assertFalse(dialog.isShowing());
    }
}
