/*
 * Builds a CommonMenuDialog with two menu entries and a listener that records each callback.
 * build() leaves the dialog showing once the looper is idled. The test taps the second row and
 * then cancel, and expects both events in that order.
 */
package com.garrora.saas.corebusiness.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.saas.corebusiness.R;
import com.garrora.xes.app.resource.dialog.BaseDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The web screens' bottom menu (the upload-answer choices): it lists its items and tells which one was tapped. */
@RunWith(RobolectricTestRunner.class)
public class CommonMenuDialogTest {

    @Test
    public void listsTheItemsAndTellsTheTappedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();
        // Each menu bean pairs a title with a type number. The listener records the type and the
        // position.
        CommonMenuDialog dialog = new CommonMenuDialog.Builder(activity)
                .setMenuList(Arrays.asList(new CommonMenuDialog.CommonMenuBean("拍摄视频", 1),
                        new CommonMenuDialog.CommonMenuBean("从相册选择", 2)))
                .setListener(new CommonMenuDialog.OnMenuItemListener() {
                    @Override
                    public void onMenuItemClick(BaseDialog d, CommonMenuDialog.CommonMenuBean bean, int position) {
                        heard.add(bean.type + ":" + position);
                    }

                    @Override
                    public void onMenuItemCancel(BaseDialog d) {
                        heard.add("cancel");
                    }
                }).build();
        // The looper is idled so the list lays out its rows before the children are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());

        RecyclerView list = dialog.findViewById(R.id.recyclerview);
        // There are two rows because two beans were given. The adapter does not add any extra
        // items.
        assertEquals(2, list.getChildCount());
        assertEquals("从相册选择", ((TextView) list.getChildAt(1).findViewById(R.id.tv_menu_title)).getText().toString());
        // Tapping the second row should report its type, 2, and its zero-based position, 1.
        list.getChildAt(1).performClick();
        dialog.findViewById(R.id.tv_menu_cancel).performClick();

        // The click comes before the cancel, so the list must match that order exactly.
        assertEquals(Arrays.asList("2:1", "cancel"), heard);
    }
}
