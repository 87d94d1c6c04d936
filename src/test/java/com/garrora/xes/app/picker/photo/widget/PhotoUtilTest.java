/*
 * Calls previewPhoto with three paths and index 5, then builds ScannerActivity from the recorded
 * intent to check the page count and that the past-the-end index lands on the last page.
 */
package com.garrora.xes.app.picker.photo.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.garrora.xes.app.picker.R;
import com.garrora.xes.app.picker.imgscanner.ScannerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Previewing pictures: the viewer opens on the asked page; an index past the end shows the last picture. */
@RunWith(RobolectricTestRunner.class)
public class PhotoUtilTest {

    @Test
    public void previewOpensTheViewerAtTheAskedPicture() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Index 5 over three pictures must open on index 2, the last one.
        PhotoUtil.previewPhoto(caller, 5, Arrays.asList("/sdcard/a.png", "/sdcard/b.png", "/sdcard/c.png"));
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(ScannerActivity.class.getName(), intent.getComponent().getClassName());

        // The paths point at no real files; only the pager's count and current item are checked.
        ScannerActivity viewer = Robolectric.buildActivity(ScannerActivity.class, intent).setup().get();
        ViewPager pager = viewer.findViewById(R.id.vp_photo_scanner);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
    }
}
