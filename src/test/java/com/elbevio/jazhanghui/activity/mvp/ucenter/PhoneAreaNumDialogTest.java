/*
 * Drives the phone area picker dialog under Robolectric from a bare Activity. It opens the dialog
 * with "+86" as the current area, checks the rendered rows and their highlighting, then taps
 * another row and checks the code read in the dismiss listener.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.ucenter.dialog.PhoneAreaNumDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The address form's phone area picker: the areas are listed with the current one highlighted; a tapped area becomes
 * the dialog's answer, which the caller reads when the sheet closes (as AddressAddActivity does).
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneAreaNumDialogTest {

    @Test
    public void aTappedAreaIsTheAnswerWhenTheSheetCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PhoneAreaNumDialog dialog = new PhoneAreaNumDialog(activity, "+86");
        List<String> answers = new ArrayList<>();
        // The listener casts the dialog back to read its answer, so the value collected is what
        // getTargetAreaNum holds at dismissal, not at tap time.
        dialog.setOnDismissListener(d -> answers.add(((PhoneAreaNumDialog) d).getTargetAreaNum()));
        dialog.show();
        // Running the main looper lets the show and the list's first layout finish before its
        // children are read.
        ShadowLooper.idleMainLooper();

        RecyclerView list = dialog.findViewById(R.id.phone_area_num_list);
        // Four rows are laid out, one per listed area.
        assertEquals(4, list.getChildCount());
        TextView mainland = list.getChildAt(0).findViewById(R.id.tv_phone_area_num);
        TextView hongKong = list.getChildAt(1).findViewById(R.id.tv_phone_area_num);
        assertEquals("+86", mainland.getText().toString());
        assertEquals("中国香港", ((TextView) list.getChildAt(1).findViewById(R.id.tv_area)).getText().toString());
        // The row for the current "+86" is drawn in a different text color from the row after it,
        // which is how the current area stands out.
        assertNotEquals(mainland.getCurrentTextColor(), hongKong.getCurrentTextColor());

        list.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // One entry shows the listener ran once, and "+852" is the tapped second row's code,
        // replacing the "+86" given to the constructor.
        assertEquals(List.of("+852"), answers);
    }
}
