/*
 * Opens the share board for a bean that asks for three target types, then checks the dialog's row
 * of entries. Under Robolectric the row holds two entries. Tapping the first reports the copy
 * platform with null media and closes the board.
 */
package com.garrora.xes.app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrora.xes.app.share.bean.Platform;
import com.garrora.xes.app.share.bean.SHARE_MEDIA;
import com.garrora.xes.app.share.bean.XesShareBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The share board: the bean's targets are offered (WeChat only when installed), a tap reports its entry. */
@RunWith(RobolectricTestRunner.class)
public class XesShareToolTest {

    @Test
    public void shareBoard_showsCopyAndSaveWithoutWeChat_andReportsTheTappedEntry() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // setWX is called with test values before the board is built. The row below still holds
        // fewer entries than the bean asks for.
        XesShareTool.setWX(activity, "wx-test-app", "secret");
        XesShareBean bean = new XesShareBean("title", null, "text", "https://example.test/");
        // Three type codes are requested, but the row holds two, so one of them is left out here.
        bean.shareTypes = new int[]{1, 3, 4};
        final List<Platform> tapped = new ArrayList<>();
        final List<SHARE_MEDIA> media = new ArrayList<>();

        XesShareTool.showShareBoard(activity, (platform, m) -> {
            tapped.add(platform);
            media.add(m);
        }, null, bean, null);

        // Returns the dialog Robolectric saw shown most recently, which is the board just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        LinearLayout row = dialog.findViewById(com.garrora.xes.app.share.R.id.ll_share);
        assertEquals(2, row.getChildCount());
        ViewGroup copy = (ViewGroup) row.getChildAt(0);
        assertEquals("复制链接", ((TextView) copy.findViewById(com.garrora.xes.app.share.R.id.tv_title)).getText().toString());
        assertEquals("保存图片", ((TextView) row.getChildAt(1).findViewById(com.garrora.xes.app.share.R.id.tv_title)).getText().toString());

        copy.performClick();

        assertEquals(XesShareTool.MEDIA_TYPE_COPY, tapped.get(0).mKeyword);
        // The copy entry passes null as the media argument.
        assertNull(media.get(0));
        // The tap dismisses the board as well as reporting the entry.
        assertFalse(dialog.isShowing());
    }
}
