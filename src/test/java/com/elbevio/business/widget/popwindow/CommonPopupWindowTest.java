/*
 * Builds a popup from a layout through the builder and checks three things. First, create hands
 * the inflated content view and its layout id to the view listener before the popup is shown.
 * Second, the outside-touchable flag is kept. Third, showing the popup sets the activity window's
 * alpha to the background level, and dismissing it sets the alpha back to 1.
 */
package com.elbevio.business.widget.popwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elbevio.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonPopupWindowTest {

    @Test
    public void theBuiltPopupSetsUpItsViewAndDimsTheScreenWhileShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout anchor = new FrameLayout(activity);
        activity.setContentView(anchor);
        // One-element arrays hold what the listener receives, since a Java lambda can only capture
        // effectively final locals.
        View[] setUp = new View[1];
        int[] layout = new int[1];

        CommonPopupWindow popup = new CommonPopupWindow.Builder(activity)
                .setView(R.layout.commonbusiness_item_label)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener((view, layoutResId) -> {
                    setUp[0] = view;
                    layout[0] = layoutResId;
                })
                .setOutsideTouchable(true)
                .create();

        // The listener has already run during create, before any show.
        assertSame(popup.getContentView(), setUp[0]);
        assertEquals(R.layout.commonbusiness_item_label, layout[0]);
        assertTrue(popup.isOutsideTouchable());

        popup.showAsDropDown(anchor);
        assertTrue(popup.isShowing());
        assertEquals(0.5f, activity.getWindow().getAttributes().alpha, 0.001f);

        popup.dismiss();
        assertFalse(popup.isShowing());
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0.001f);
    }
}
