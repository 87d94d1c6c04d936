/*
 * Opens the live take-photo fragment into a container inside a plain activity. It checks that the
 * fragment's view has the video frame and a clickable shutter, and that tapping the close button
 * removes the fragment from the container.
 */
package com.tormetra.lele.basic_business.online.live.takephoto.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.tormetra.lele.basic_business.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LiveTakePhotoFragmentTest {

    @After
    public void tearDown() {
        OnlineStart.restore();
    }

    @Test
    public void theCameraScreenOpensOverTheClassroomAndItsCloseButtonRemovesIt() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        // The camera permission is granted before the screen opens, so the test runs with the
        // camera already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        // The container needs an id, because the fragment is found afterwards with
        // findFragmentById on that id; generateViewId gives an id that does not clash with others.
        content.setId(View.generateViewId());
        activity.setContentView(content);

        LiveTakePhotoFragment.openLiveTakePhotoFragment(content, activity);
        // Runs the pending fragment transaction so the fragment is attached and its view exists.
        ShadowLooper.idleMainLooper();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(content.getId());
        assertTrue(shown instanceof LiveTakePhotoFragment);
        View root = shown.requireView();
        assertNotNull(root.findViewById(R.id.fl_take_photo_video));
        assertTrue(root.findViewById(R.id.iv_take_photo).isClickable());

        root.findViewById(R.id.iv_take_photo_closed).performClick();
        // The removal also runs through the main looper, so it is idled before the check.
        ShadowLooper.idleMainLooper();

        assertNull(activity.getSupportFragmentManager().findFragmentById(content.getId()));
    }
}
