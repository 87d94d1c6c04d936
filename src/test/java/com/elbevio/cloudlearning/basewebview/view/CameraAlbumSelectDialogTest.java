/*
 * Opens the choice sheet on a bare Activity, clicks its camera row, and checks that the listener
 * gets that very row and the sheet closes.
 */
package com.elbevio.cloudlearning.basewebview.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;

import com.elbevio.cloudlearning.basewebview.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

/** The web pages' camera/file choice sheet. */
@RunWith(RobolectricTestRunner.class)
public class CameraAlbumSelectDialogTest {

    @Test
    public void choosingTheCameraClosesTheSheetAndHandsOnTheCameraRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<View> chosen = new AtomicReference<>();
        // chosen::set is the listener, so whatever view the sheet passes on is kept for the
        // identity check below.
        CameraAlbumSelectDialog dialog = new CameraAlbumSelectDialog(activity, chosen::set);
        dialog.show();

        View camera = dialog.findViewById(R.id.tv_camera);
        camera.performClick();
        // Runs any work the click posted to the main thread before the sheet's state is read.
        ShadowLooper.idleMainLooper();

        assertSame(camera, chosen.get());
        assertFalse(dialog.isShowing());
    }
}
