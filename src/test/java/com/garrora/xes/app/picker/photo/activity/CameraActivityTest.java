/*
 * Starts CameraActivity through its static requestCameraActivity from a plain activity, then
 * builds the screen from the recorded intent. In photo-only mode, a shutter click must finish with
 * RESULT_OK and a FILE_PATH naming a file that exists. In crop-only mode, a 100x400 PNG is passed
 * in, and submitting must return a file whose decoded size shows the framed part.
 */
package com.garrora.xes.app.picker.photo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import com.garrora.xes.app.picker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** The camera screen: a photo taken is handed back as a file; in crop-only mode the framed part is. */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    @Before
    public void setUp() {
        // Camera permission is granted before each test, since every test opens the camera screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Uses request code 9. setup() runs onCreate through onResume on the screen built from the
     * recorded intent.
     */
    private CameraActivity start(int mode, String path) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CameraActivity.requestCameraActivity(caller, 9, mode, path);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
    }

    @Test
    public void aPhotoTakenIsReturnedAsItsFile() {
        // No picture path is needed in photo-only mode, so null is passed.
        CameraActivity activity = start(CameraActivity.REQUEST_MODE_PHOTO_ONLY, null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.Camera).getVisibility());

        // The result is checked right after the click, so taking and saving the photo are expected
        // to be done within it.
        activity.findViewById(R.id.Camera_Photo).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        File photo = new File(shadowOf(activity).getResultIntent().getStringExtra(CameraActivity.FILE_PATH));
        assertTrue(photo.exists());
    }

    @Test
    public void cropOnlyReturnsTheFramedPartOfThePicture() throws Exception {
        // A 100x400 picture, a 1:4 ratio, is written as a PNG to the cache dir and passed in by
        // its path.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.png");
        Bitmap bitmap = Bitmap.createBitmap(100, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CameraActivity activity = start(CameraActivity.REQUEST_MODE_CROP_ONLY, picture.getPath());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.Crop).getVisibility());

        activity.findViewById(R.id.Crop_Submit).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra(CameraActivity.FILE_PATH);
        BitmapFactory.Options o = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight in o and loads
        // no pixels.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        // a 1:2 frame over a 1:4 picture: the full width, half the height
        assertEquals(100, o.outWidth);
        assertEquals(200, o.outHeight);
    }
}
