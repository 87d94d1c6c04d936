/*
 * Opens WorkPictureDisplayActivity from a fragment hosted in a plain FragmentActivity, the way a
 * page does, then builds the screen from the intent that launch recorded. The local case shows the
 * action bar, and a delete click must finish with RESULT_OK and ACTION 2. The url case must keep
 * the bar hidden. Each test destroys its controller at the end.
 */
package com.garrora.xes.app.picker.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garrora.xes.app.picker.R;
import com.garrora.xes.app.picker.photo.activity.WorkPictureDisplayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/**
 * The homework answer's picture, as the homework page opens it: the student's own photo offers delete and take again,
 * and the choice goes back as the result's ACTION (2: delete) that the page reads; a net picture is only shown.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkPictureDisplayActivityTest {

    /**
     * Returns the intent recorded on the host when the fragment opens the screen; the
     * assertNotNull fails the test if nothing was started.
     */
    private Intent opened(boolean local) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = new Fragment();
        // commitNow attaches the fragment at once, so it has a host before the static helper
        // starts an activity from it.
        host.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        if (local) {
            // Request code 1001 and a path under the cache dir; the file itself is never written
            // in this test.
            WorkPictureDisplayActivity.showLocalPicture(page, 1001, new File(host.getCacheDir(), "answer.jpg").getPath());
        } else {
            // A loopback url on port 1; only the bar's visibility is checked, not the picture.
            WorkPictureDisplayActivity.showURLPicture(page, "http://127.0.0.1:1/answer.jpg");
        }
        // The launch from the fragment is read from the host activity's shadow.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull("the page opens the picture", started);
        return started;
    }

    @Test
    public void theOwnPictureIsDeletedThroughTheResult() {
        ActivityController<WorkPictureDisplayActivity> controller =
                Robolectric.buildActivity(WorkPictureDisplayActivity.class, opened(true)).setup();
        WorkPictureDisplayActivity screen = controller.get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.work_picture_bar).getVisibility());

        screen.findViewById(R.id.work_picture_delete).performClick();

        ShadowActivity shadow = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The default passed is 1, so this passes only if ACTION was set to 2.
        assertEquals(2, shadow.getResultIntent().getIntExtra("ACTION", 1));
        assertEquals(true, screen.isFinishing());
        controller.destroy();
    }

    @Test
    public void aNetPictureIsOnlyShown() {
        ActivityController<WorkPictureDisplayActivity> controller =
                Robolectric.buildActivity(WorkPictureDisplayActivity.class, opened(false)).setup();
        assertEquals(View.GONE, controller.get().findViewById(R.id.work_picture_bar).getVisibility());
        controller.destroy();
    }
}
