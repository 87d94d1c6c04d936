/*
 * Builds a MessageDialog on a started Activity and adds one item whose listener records its tap,
 * then shows the dialog. The main looper is idled so the dialog's RecyclerView binds its row
 * before the count and the click are checked. The click goes to the row's image view, and the
 * recorded "[delete]" shows that the tap reached that item's listener.
 */
package com.garrora.xes.app.message.common.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.plugin.classgroup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The message action dialog shows one button per added item; a tap runs that item's action. */
@RunWith(RobolectricTestRunner.class)
public class MessageDialogTest {

    @Test
    public void tapRunsTheItemsAction() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> done = new ArrayList<>();
        MessageDialog dialog = new MessageDialog(activity);
        dialog.addItem(activity.getString(R.string.hk_msgstatus_delete), v -> done.add("delete"));
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.recycle);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.isShowing());
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.nim_message_item_imageview).performClick();
        assertEquals("[delete]", done.toString());
    }
}
