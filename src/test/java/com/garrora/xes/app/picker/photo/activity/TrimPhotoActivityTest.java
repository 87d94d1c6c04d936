/*
 * Starts TrimPhotoActivity with the extra code 1. It then checks that the screen asks for a
 * picture with GET_CONTENT under request code 100. A 40x30 red PNG is answered as the picked file.
 * After that the clip layout must be visible, and a click on use must finish with RESULT_OK and a
 * non-empty file in FILE_PATH.
 */
package com.garrora.xes.app.picker.photo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.garrora.xes.app.picker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** Trimming a photo picked from the gallery: the picked photo is shown under the clip frame and "use" returns the clipped file. */
@RunWith(RobolectricTestRunner.class)
public class TrimPhotoActivityTest {

    @Test
    public void pickedPhotoIsClippedAndItsFileReturned() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Camera permission is granted before start; after setup() the screen is expected to have
        // made the gallery request checked below.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TrimPhotoActivity.class).putExtra("code", 1);
        TrimPhotoActivity activity = Robolectric.buildActivity(TrimPhotoActivity.class, start).setup().get();

        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.intent.action.GET_CONTENT", pick.intent.getAction());
        assertEquals(100, pick.requestCode);

        // A 40x30 red PNG is written to the cache dir and sent back as a file Uri, as the
        // gallery's result.
        File photo = new File(activity.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Idling runs any work the result posted before the layout's visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.root_layout).getVisibility());

        activity.findViewById(R.id.text_use).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        File clipped = new File(shadowOf(activity).getResultIntent().getStringExtra("FILE_PATH"));
        // Only a non-empty file is required; the clipped size is not checked.
        assertTrue(clipped.length() > 0);
    }
}
