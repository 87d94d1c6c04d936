/*
 * Starts FullPhotoActivity from an intent that carries a MediaBean list under "beans" and a start
 * position under "index", then reads the view binding. The counter shows the one-based position
 * over the count and follows the pager as it pages. An index past the end opens the first photo.
 */
package com.garrora.xes.app.common.ktx.mvvm.fullphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.garrora.xes.app.common.ktx.entity.MediaBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/** The full-screen photo viewer: opens at the given photo, counts "n/total", swipes to the next, back closes it. */
@RunWith(RobolectricTestRunner.class)
public class FullPhotoActivityTest {

    /**
     * Only the URL is set on each bean.
     */
    private static MediaBean photo(String url) {
        MediaBean bean = new MediaBean();
        bean.setUrl(url);
        return bean;
    }

    @Test
    public void opensAtTheGivenPhotoAndCountsAsItPages() {
        ArrayList<MediaBean> beans = new ArrayList<>();
        beans.add(photo("https://example.test/a.png"));
        beans.add(photo("https://example.test/b.png"));
        beans.add(photo("https://example.test/c.png"));
        // Index 1 is zero-based, so the second of three photos opens: the counter shows 2/3 and
        // the pager sits at item 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullPhotoActivity.class)
                .putParcelableArrayListExtra("beans", beans)
                .putExtra("index", 1);
        ActivityController<FullPhotoActivity> controller = Robolectric.buildActivity(FullPhotoActivity.class, intent).setup();
        FullPhotoActivity activity = controller.get();

        TextView index = activity.getMBinding().tvIndex;
        ViewPager2 pager = activity.getMBinding().photoPager;
        assertEquals("2/3", index.getText().toString());
        assertEquals(1, pager.getCurrentItem());

        // Pages without animation, then idles the main looper so the page change can update the
        // counter to 3/3.
        pager.setCurrentItem(2, false);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/3", index.getText().toString());

        // The back icon finishes the activity.
        activity.getMBinding().ivBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anIndexOutOfRangeOpensTheFirstPhoto() {
        ArrayList<MediaBean> beans = new ArrayList<>();
        beans.add(photo("https://example.test/a.png"));
        beans.add(photo("https://example.test/b.png"));
        // Index 5 is out of range for two photos.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullPhotoActivity.class)
                .putParcelableArrayListExtra("beans", beans)
                .putExtra("index", 5);
        FullPhotoActivity activity = Robolectric.buildActivity(FullPhotoActivity.class, intent).setup().get();
        // Falls back to position 0, shown as 1/2.
        assertEquals("1/2", activity.getMBinding().tvIndex.getText().toString());
    }
}
